/*
 * An account form whose mode comes from the id extra: an absent id (-1) inserts a new active
 * account, and any other id updates that row. When editing, onCreate fills the fields from the
 * stored profile and strips a leading sip: from the registration URI. save rebuilds acc_id as
 * sip:user@server and reg_uri as sip:server, so the server field round-trips. Saving requires a
 * user and a server; cancel finishes without setting a result.
 */
package com.lansalin.wizards;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lansalin.R;
import com.lansalin.api.SipProfile;
import com.lansalin.db.DBProvider;

/**
 * Creates (no "id" extra) or edits (extra "id") one SIP account of the given wizard type: name,
 * user, SIP server and password, stored through the accounts provider.
 */
public class BasePrefsWizard extends Activity implements View.OnClickListener {

	private long accountId = -1L;
	private String wizard;
	private EditText nameEdit;
	private EditText userEdit;
	private EditText serverEdit;
	private EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wizard_prefs);
		wizard = getIntent().getStringExtra("wizard");
		if (wizard == null) {
			wizard = "BASIC";
		}
		accountId = getIntent().getLongExtra("id", -1L);
		nameEdit = (EditText) findViewById(R.id.wizard_display_name);
		userEdit = (EditText) findViewById(R.id.wizard_username);
		serverEdit = (EditText) findViewById(R.id.wizard_server);
		passwordEdit = (EditText) findViewById(R.id.wizard_password);
		findViewById(R.id.wizard_save).setOnClickListener(this);
		findViewById(R.id.wizard_cancel).setOnClickListener(this);
		if (accountId != -1L) {
			// The id must name an existing account, since the profile's fields are read directly.
			SipProfile profile = SipProfile.getProfileFromDbId(this, accountId, DBProvider.ACCOUNT_FULL_PROJECTION);
			nameEdit.setText(profile.displayName);
			userEdit.setText(profile.username);
			if (profile.regUri != null) {
				// sip:host shows as host; the ^ anchor makes replaceFirst remove the prefix only
				// at the start.
				serverEdit.setText(profile.regUri.replaceFirst("^sip:", ""));
			}
			passwordEdit.setText(profile.data);
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.wizard_save) {
			save();
		} else {
			finish();
		}
	}

	private void save() {
		String name = nameEdit.getText().toString().trim();
		String user = userEdit.getText().toString().trim();
		String server = serverEdit.getText().toString().trim();
		if (TextUtils.isEmpty(user) || TextUtils.isEmpty(server)) {
			Toast.makeText(this, R.string.wizard_fields_required, Toast.LENGTH_SHORT).show();
			return;
		}
		ContentValues values = new ContentValues();
		// An empty display name falls back to the user name, e.g. user 100 with no name is listed
		// as 100.
		values.put("display_name", TextUtils.isEmpty(name) ? user : name);
		values.put("wizard", wizard);
		values.put("acc_id", "sip:" + user + "@" + server);
		values.put("reg_uri", "sip:" + server);
		values.put("username", user);
		// The password is not trimmed like the other fields, so spaces typed into it are stored.
		values.put("data", passwordEdit.getText().toString());
		if (accountId == -1L) {
			// active is set only on insert; an update leaves the stored flag as it was.
			values.put("active", 1);
			getContentResolver().insert(SipProfile.ACCOUNT_URI, values);
		} else {
			getContentResolver().update(ContentUris.withAppendedId(SipProfile.ACCOUNT_ID_URI_BASE, accountId), values, null, null);
		}
		setResult(RESULT_OK);
		finish();
	}
}
