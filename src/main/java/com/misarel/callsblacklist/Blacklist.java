/*
 * Stores blacklist entries as string sets in the private "blacklist" preferences file, one key per
 * kind, and converts numbers to E.164 form using the SIM's country.
 */
package com.misarel.callsblacklist;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import java.util.HashSet;

public class Blacklist {
	static void addNumber(Context context, String number) {
		add(context, "numbers", number);
	}

	static void addPattern(Context context, String pattern) {
		add(context, "patterns", pattern);
	}

	static void add(Context context, String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences("blacklist", Context.MODE_PRIVATE);
		// The set returned by getStringSet should not be edited in place, so a copy is changed and
		// written back; adding an existing value leaves the set unchanged.
		HashSet<String> values = new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
		values.add(value);
		preferences.edit().putStringSet(key, values).apply();
	}

	static String normalizeNumber(Context context, String number) {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String e164 = PhoneNumberUtils.formatNumberToE164(number, telephony.getSimCountryIso());
		// formatNumberToE164 returns null when it cannot parse the number for that country, so the
		// input is then returned unchanged.
		return e164 != null ? e164 : number;
	}
}
