/*
 * When the page changes, sets up the add button again for the new page while keeping the
 * activity's import mode.
 */
package com.misarel.callsblacklist;

import android.support.v4.view.ViewPager;

public class PageScrollListener extends ViewPager.SimpleOnPageChangeListener {
	final AddActivity activity;

	PageScrollListener(AddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.setupAddButton(position, activity.isImportMode());
	}
}
