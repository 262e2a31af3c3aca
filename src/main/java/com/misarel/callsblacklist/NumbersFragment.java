/*
 * Builds one page of the add screen in code: an EditText, then two checkboxes on page 2 or a
 * multiple-choice list on pages 0 and 1. List rows come from file numbers when given; otherwise
 * page 0 reads the call log and other pages read phone contacts, and the rows are grouped by a key
 * into NumberItem rows. getSelectedItems reads the checked rows back later, so onCreateView must
 * already have built the list.
 */
package com.misarel.callsblacklist;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class NumbersFragment extends Fragment {
	int page;
	ArrayList<String> fileNumbers;
	ListView list;

	static NumbersFragment create(int page, ArrayList<String> fileNumbers) {
		NumbersFragment fragment = new NumbersFragment();
		fragment.page = page;
		fragment.fileNumbers = fileNumbers;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		EditText edit = new EditText(getContext());
		// page indexes this three-entry array, so it must be 0, 1 or 2; each page's field gets its
		// own id so findViewById finds the right one.
		edit.setId(new int[] {R.id.editNumberRecent, R.id.editNumberContacts, R.id.editNumberManual}[page]);
		layout.addView(edit);
		if (page == 2) {
			layout.addView(checkBox(R.id.checkBoxAlphanumeric, "Alphanumeric"));
			layout.addView(checkBox(R.id.checkBoxStartsWith, "Starts with"));
		} else {
			list = new ListView(getContext());
			list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			list.setAdapter(new ArrayAdapter<>(getContext(),
					android.R.layout.simple_list_item_multiple_choice, loadItems()));
			layout.addView(list);
		}
		return layout;
	}

	CheckBox checkBox(int id, String text) {
		CheckBox box = new CheckBox(getContext());
		box.setId(id);
		box.setText(text);
		return box;
	}

	ArrayList<NumberItem> loadItems() {
		LinkedHashMap<String, NumberItem> items = new LinkedHashMap<>();
		if (fileNumbers != null) {
			for (String number : fileNumbers) {
				// The key is the current map size, which is new on every pass, so each file number
				// gets its own row even when repeated; for example, ["5","5"] gives keys "0" and
				// "1".
				items.computeIfAbsent("" + items.size(), key -> new NumberItem(number)).numbers.add(number);
			}
		} else {
			// Page 0 queries the call log with the number in both the label and number columns;
			// other pages query phone rows for contact id, display name and number.
			Cursor cursor = page == 0
					? getContext().getContentResolver().query(Calls.CONTENT_URI,
							new String[] {Calls._ID, Calls.NUMBER, Calls.NUMBER}, null, null, Calls.DEFAULT_SORT_ORDER)
					: getContext().getContentResolver().query(Phone.CONTENT_URI,
							new String[] {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// Column 0 groups the rows, so a contact with two phones becomes one row
					// labelled by name that holds both numbers, while each call-log id gets its
					// own row; LinkedHashMap keeps the order in which keys were first seen.
					items.computeIfAbsent(cursor.getString(0), key -> new NumberItem(cursor.getString(1)))
							.numbers.add(cursor.getString(2));
				}
				cursor.close();
			}
		}
		return new ArrayList<>(items.values());
	}

	ArrayList<NumberItem> getSelectedItems() {
		ArrayList<NumberItem> selected = new ArrayList<>();
		// list is only created on pages 0 and 1, so calling this on page 2 throws
		// NullPointerException.
		for (int i = 0; i < list.getCount(); i++) {
			if (list.isItemChecked(i)) {
				selected.add((NumberItem) list.getItemAtPosition(i));
			}
		}
		return selected;
	}
}
