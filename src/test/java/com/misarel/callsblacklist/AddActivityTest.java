package com.misarel.callsblacklist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {
	CallsBlacklistApplication app = (CallsBlacklistApplication) RuntimeEnvironment.getApplication();

	AddActivity start(Intent intent) {
		app.initialize();
		return Robolectric.buildActivity(AddActivity.class, intent).setup().get();
	}

	@Test
	public void startsAndAddsManualNumber() {
		AddActivity activity = start(new Intent());
		assertEquals("Add", activity.getSupportActionBar().getTitle());
		assertEquals("Manually", ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).getText());
		activity.pager.setCurrentItem(2);
		((EditText) activity.findViewById(R.id.editNumberManual)).setText("(650) 555-1234");
		activity.findViewById(R.id.buttonAdd).performClick();
		assertEquals("6505551234", shadowOf(app).getBroadcastIntents().get(0).getStringExtra("number"));
		assertEquals(AddActivity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void importsCheckedFileNumber() {
		AddActivity activity = start(new Intent().putExtra(IntentKeys.EXTRA_FILE_MODE, true)
				.putExtra(IntentKeys.EXTRA_IMPORT_MODE, true)
				.putExtra(IntentKeys.EXTRA_FILE_NUMBERS, new java.util.ArrayList<>(java.util.List.of("5"))));
		((NumbersFragment) activity.pagerAdapter.getItem(0)).list.setItemChecked(0, true);
		activity.findViewById(R.id.buttonAdd).performClick();
		assertEquals("{imported=[5]}", app.getSharedPreferences("blacklist", 0).getAll() + "");
	}
}
