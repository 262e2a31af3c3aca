/*
 * Records a number in the "imported" set of the same preferences file the blacklist uses.
 */
package com.misarel.callsblacklist;

import android.content.Context;

public class ImportedNumbers {
	static void add(Context context, String number) {
		Blacklist.add(context, "imported", number);
	}
}
