/*
 * When the page changes, tells the activity to update the soft keyboard for the newly selected
 * page.
 */
package com.misarel.callsblacklist;

import android.support.v4.view.ViewPager;

public class TabSelectListener extends ViewPager.SimpleOnPageChangeListener {
	final AddActivity activity;

	TabSelectListener(AddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.updateKeyboard(position);
	}
}
