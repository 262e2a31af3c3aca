/*
 * Handles the add button: page 2 adds the typed manual number, other pages add the checked list
 * rows, then it hides the keyboard and closes the screen with an OK result.
 */
package com.misarel.callsblacklist;

import android.view.View;

public class AddClickListener implements View.OnClickListener {
	final AddActivity activity;
	final int page;
	final boolean importMode;

	AddClickListener(AddActivity activity, int page, boolean importMode) {
		this.activity = activity;
		this.page = page;
		this.importMode = importMode;
	}

	@Override
	public void onClick(View view) {
		if (page == 2) {
			activity.addManualNumber(importMode);
		} else {
			activity.addSelectedNumbers(page, importMode);
		}
		activity.hideKeyboard();
		activity.setResult(AddActivity.RESULT_OK);
		activity.finish();
	}
}
