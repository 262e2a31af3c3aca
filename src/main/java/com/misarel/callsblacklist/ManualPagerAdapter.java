/*
 * Supplies a fixed array of fragments to a ViewPager, and the pager position indexes that array
 * directly.
 */
package com.misarel.callsblacklist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ManualPagerAdapter extends FragmentPagerAdapter {
	final Fragment[] pages;

	/**
	 * The default pages are 0 (call log), 1 (contacts) and 2 (manual entry), and none of them is
	 * given file numbers.
	 */
	ManualPagerAdapter(FragmentManager manager) {
		this(manager, NumbersFragment.create(0, null), NumbersFragment.create(1, null),
				NumbersFragment.create(2, null));
	}

	ManualPagerAdapter(FragmentManager manager, Fragment... pages) {
		super(manager);
		this.pages = pages;
	}

	@Override
	public Fragment getItem(int position) {
		// Position must be below pages.length, which getCount reports.
		return pages[position];
	}

	@Override
	public int getCount() {
		return pages.length;
	}
}
