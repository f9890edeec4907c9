/*
 * Lists the accounts from the accounts provider in two-line rows, display name over acc_id. The
 * cursor is queried again in every onResume, so changes saved in BasePrefsWizard show on return,
 * and the replaced cursor is closed. onDestroy detaches and closes the last cursor. A row tap
 * opens BasePrefsWizard with that row's id and wizard; the add button passes only BASIC and no id,
 * which the wizard takes as a new account.
 */
package com.lansalin.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.lansalin.R;
import com.lansalin.api.SipProfile;
import com.lansalin.wizards.BasePrefsWizard;

/**
 * The SIP accounts: tap one to edit it in its wizard, "add" opens the basic wizard.
 */
public class AccountsEditList extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private SimpleCursorAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accounts_edit_list);
		ListView list = (ListView) findViewById(R.id.accounts_list);
		// Starts with a null cursor, so rows appear only after onResume swaps one in.
		adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
				new String[] { "display_name", "acc_id" }, new int[] { android.R.id.text1, android.R.id.text2 }, 0);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		findViewById(R.id.accounts_add).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// id is aliased as _id because SimpleCursorAdapter needs a _id column; that value is the
		// id onItemClick receives.
		Cursor c = getContentResolver().query(SipProfile.ACCOUNT_URI,
				new String[] { "id AS _id", "id", "display_name", "acc_id", "wizard" }, null, null, null);
		Cursor old = adapter.swapCursor(c);
		if (old != null) {
			old.close();
		}
	}

	@Override
	protected void onDestroy() {
		Cursor old = adapter.swapCursor(null);
		if (old != null) {
			old.close();
		}
		super.onDestroy();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor c = (Cursor) adapter.getItem(position);
		Intent intent = new Intent(this, BasePrefsWizard.class);
		intent.putExtra("id", id);
		// The wizard column is read from the row under the tapped position, which the adapter's
		// cursor is moved to by getItem.
		intent.putExtra("wizard", c.getString(c.getColumnIndex("wizard")));
		startActivity(intent);
	}

	public void onClick(View v) {
		Intent intent = new Intent(this, BasePrefsWizard.class);
		intent.putExtra("wizard", "BASIC");
		startActivity(intent);
	}
}
