/*
 * Sends app broadcasts: an added-number event with a "number" extra, and a refresh signal.
 */
package com.misarel.callsblacklist;

import android.content.Context;
import android.content.Intent;

public class ListNotifier {
	static ListNotifier instance;
	final Context context;

	ListNotifier(Context context) {
		this.context = context;
	}

	static ListNotifier getInstance() {
		return instance;
	}

	/**
	 * Uses the context held in instance, so AppInitializer.initialize must run first, or this
	 * throws NullPointerException.
	 */
	static void numberAdded(String number) {
		instance.context.sendBroadcast(new Intent("com.misarel.callsblacklist.NUMBER_ADDED").putExtra("number", number));
	}

	static void refresh(Context context) {
		context.sendBroadcast(new Intent("com.misarel.callsblacklist.REFRESH"));
	}
}
