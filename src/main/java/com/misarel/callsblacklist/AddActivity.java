/*
 * Android screen for adding phone numbers, either to the blacklist or, in import mode, to a list
 * of imported numbers. onCreate reads two intent flags. In file mode it builds a single-tab pager
 * from numbers passed in the intent; otherwise it builds three tabs: recent, contacts and manual
 * entry. The add button gets a click listener built from the selected tab and the import flag, and
 * page-change listeners are attached to the pager. Numbers are stored through Blacklist (plain
 * numbers or "?" patterns) or ImportedNumbers, and ListNotifier is told only when its instance
 * exists.
 */
package com.misarel.callsblacklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneNumberUtils;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.ArrayList;

public class AddActivity extends AppCompatActivity {

	ViewPager pager = null;
	/**
	 * Set from the intent in onCreate; decides whether added numbers go to Blacklist or
	 * ImportedNumbers.
	 */
	boolean importMode = false;

	android.support.v4.app.FragmentPagerAdapter pagerAdapter;

	final void setupAddButton(int showFragmentNumber, boolean importMode) {
		findViewById(R.id.buttonAdd).setOnClickListener(
				new AddClickListener(this, showFragmentNumber, importMode));
	}

	// The manual page (index 2) shows the keyboard, the other pages hide it
	void updateKeyboard(int page) {
		if (page == 2) {
			EditText editView = (EditText) this.findViewById(R.id.editNumberManual);
			InputMethodManager imm = (InputMethodManager) editView.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else {
			hideKeyboard();
		}
	}

	void addManualNumber(boolean importMode) {
		CheckBox alphanumericBox = (CheckBox) this.findViewById(R.id.checkBoxAlphanumeric);
		String input = ((EditText) this.findViewById(R.id.editNumberManual)).getText().toString();
		String number;
		// Unless alphanumeric is checked, separators are stripped, e.g. "555-123 45" becomes
		// "55512345"; alphanumeric input is only trimmed.
		if (!alphanumericBox.isChecked()) {
			number = PhoneNumberUtils.stripSeparators(input);
		} else {
			number = input.trim();
		}
		CheckBox startsWithBox = (CheckBox) this.findViewById(R.id.checkBoxStartsWith);
		// Input that is empty after stripping or trimming is silently ignored.
		if (number.length() > 0) {
			if (!importMode) {
				String entry;
				if (startsWithBox.isChecked()) {
					// A trailing "?" marks a "starts with" pattern
					entry = number + "?";
					Blacklist.addPattern(this, entry);
				} else {
					// The normalized form is both stored and sent to the notifier, so the two stay
					// consistent.
					entry = Blacklist.normalizeNumber(this, number);
					Blacklist.addNumber(this, entry);
				}
				if (ListNotifier.getInstance() != null) {
					ListNotifier.numberAdded(entry);
				}
			} else {
				// Import mode stores the number without normalization or a "?" suffix, so the
				// starts-with box has no effect here.
				ImportedNumbers.add(this, number);
				if (ListNotifier.getInstance() != null) {
					ListNotifier.refresh(this);
				}
			}
		}
	}

	void addSelectedNumbers(int page, boolean importMode) {
		ArrayList items = ((NumbersFragment) pagerAdapter.getItem(page)).getSelectedItems();
		if (!importMode) {
			for (int i = 0; i < items.size(); i++) {
				NumberItem item = (NumberItem) items.get(i);
				for (int j = 0; j < item.numbers.size(); j++) {
					String number = (String) item.numbers.get(j);
					// A "?" anywhere in the number selects the pattern store, matching the
					// trailing "?" the manual path adds.
					if (!number.contains("?")) {
						Blacklist.addNumber(this, number);
					} else {
						Blacklist.addPattern(this, number);
					}
				}
				// The notifier is told about each number of an item after all of that item's
				// numbers are stored.
				if (ListNotifier.getInstance() != null) {
					ArrayList numbers = item.numbers;
					for (int j = 0; j < numbers.size(); j++) {
						ListNotifier.numberAdded((String) numbers.get(j));
					}
				}
			}
		} else {
			for (int i = 0; i < items.size(); i++) {
				ArrayList numbers = ((NumberItem) items.get(i)).numbers;
				for (int j = 0; j < numbers.size(); j++) {
					ImportedNumbers.add(this, (String) numbers.get(j));
				}
			}
			// In import mode the list is refreshed once, after every selected number is added.
			if (ListNotifier.getInstance() != null) {
				ListNotifier.refresh(this);
			}
		}
	}

	final void hideKeyboard() {
		// The recent tab's field is tried first, then the contacts field; it is only needed for a
		// window token.
		EditText editView = (EditText) this.findViewById(R.id.editNumberRecent);
		if (editView == null) {
			editView = (EditText) this.findViewById(R.id.editNumberContacts);
		}

		InputMethodManager imm = (InputMethodManager)editView.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
	}

	public final boolean isImportMode () {
		return importMode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.add_activity);

		Intent intent = getIntent();
		// Both flags default to false, so a plain launch shows three tabs and writes to the
		// blacklist.
		boolean fileMode = intent.getBooleanExtra(IntentKeys.EXTRA_FILE_MODE, false);
		importMode = intent.getBooleanExtra(IntentKeys.EXTRA_IMPORT_MODE, false);

		pager = (ViewPager) this.findViewById(R.id.pager);
		TabLayout tabLayout = (TabLayout)this.findViewById(R.id.tabs);

		if (!fileMode) {
			pagerAdapter = new ManualPagerAdapter(this.getSupportFragmentManager());
			pager.setAdapter(pagerAdapter);
			tabLayout.setupWithViewPager(pager);

			tabLayout.getTabAt(0).setText(R.string.recent);
			tabLayout.getTabAt(1).setText(R.string.contacts);
			tabLayout.getTabAt(2).setText(R.string.manually);

			pager.addOnPageChangeListener(new TabSelectListener(this));
		} else {
			// Unchecked cast: a file-mode caller must put an ArrayList of strings under
			// EXTRA_FILE_NUMBERS.
			ArrayList<String> numbers =
				(ArrayList<String>) intent.getSerializableExtra(IntentKeys.EXTRA_FILE_NUMBERS);
			pagerAdapter = new FilePagerAdapter(this.getSupportFragmentManager(), numbers);
			pager.setAdapter(pagerAdapter);
			tabLayout.setupWithViewPager(pager);

			tabLayout.getTabAt(0).setText(R.string.file);
		}

		// The listener receives the tab position that is selected when the activity is created.
		setupAddButton(tabLayout.getSelectedTabPosition(), importMode);
		pager.addOnPageChangeListener(new PageScrollListener(this));

		getSupportActionBar().setTitle(getString(R.string.add));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setElevation(0.0F);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				hideKeyboard();
				// Leaving through the home button reports RESULT_CANCELED with an empty intent.
				this.setResult(RESULT_CANCELED, new Intent());
				this.finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
