/*
 * Robolectric tests drive AddActivity through its add button. One test types a manual number and
 * checks the title, tabs, broadcast and result code; the other checks a file number in import mode
 * and checks the stored preferences.
 */
package com.misarel.callsblacklist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class AddActivityTest {
	@Test
	public void startsAndAddsManualNumber() {
		AddActivity activity = Robolectric.buildActivity(AddActivity.class).setup().get();
		((CallsBlacklistApplication) activity.getApplication()).initialize();
		TabLayout tabs = activity.findViewById(R.id.tabs);
		ActionBar bar = activity.getSupportActionBar();
		assertEquals("Add true Recent Contacts Manually", bar.getTitle() + " "
				+ ((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) + " " + tabs.getTabAt(0).getText()
				+ " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
		activity.pager.setCurrentItem(2);
		((EditText) activity.findViewById(R.id.editNumberManual)).setText("(650) 555-1234");
		activity.findViewById(R.id.buttonAdd).performClick();
		// The typed "(650) 555-1234" is expected back as "6505551234" in the number extra of the
		// first broadcast.
		assertEquals("6505551234", shadowOf(activity).getBroadcastIntents().get(0).getStringExtra("number"));
		assertEquals(AddActivity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void importsCheckedFileNumber() {
		AddActivity activity = Robolectric.buildActivity(AddActivity.class, new Intent()
				.putExtra(IntentKeys.EXTRA_FILE_MODE, true).putExtra(IntentKeys.EXTRA_IMPORT_MODE, true)
				.putExtra(IntentKeys.EXTRA_FILE_NUMBERS, new java.util.ArrayList<>(java.util.List.of("5")))).setup().get();
		((NumbersFragment) activity.pagerAdapter.getItem(0)).list.setItemChecked(0, true);
		activity.findViewById(R.id.buttonAdd).performClick();
		// In import mode only the "imported" set should be stored, so the whole preferences map
		// prints as a single key.
		assertEquals("{imported=[5]}",
				activity.getSharedPreferences("blacklist", AddActivity.MODE_PRIVATE).getAll() + "");
	}
}
