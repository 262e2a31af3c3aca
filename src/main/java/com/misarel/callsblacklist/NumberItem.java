/*
 * One list row: the label shown through toString and the numbers it groups, such as a contact's
 * several phones.
 */
package com.misarel.callsblacklist;

import java.util.ArrayList;

public class NumberItem {
	final String label;
	final ArrayList<String> numbers = new ArrayList<>();

	NumberItem(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
