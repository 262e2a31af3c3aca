/*
 * Sets the shared ListNotifier instance, which its static numberAdded method needs before any
 * call.
 */
package com.misarel.callsblacklist;

import android.content.Context;

public class AppInitializer {
	public void initialize(Context context) {
		ListNotifier.instance = new ListNotifier(context);
	}
}
