/*
 * A pager with one page, page 0, whose list shows the given file numbers instead of the call log.
 */
package com.misarel.callsblacklist;

import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class FilePagerAdapter extends ManualPagerAdapter {
	FilePagerAdapter(FragmentManager manager, ArrayList<String> numbers) {
		super(manager, NumbersFragment.create(0, numbers));
	}
}
