/*
 * Keeps the SIP accounts in one SQLite table behind a content provider. All four URI patterns
 * address that same table: the account list and single rows, and the status list and single status
 * rows. query, update and delete pass through whereOf, which turns a row URI into an id filter.
 * Successful writes notify observers, including SipService, which reloads its accounts when the
 * accounts URI changes.
 */
package com.lansalin.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.lansalin.api.SipProfile;

/**
 * The SIP accounts behind SipProfile's URIs, kept in SQLite. accounts and accounts/# hold the rows;
 * account_status and account_status/# the registration state the SIP service writes.
 */
public class DBProvider extends ContentProvider {

	/**
	 * Every column of the table. SipProfile reads columns by name, and status_code and status_text
	 * have no field there.
	 */
	public static final String[] ACCOUNT_FULL_PROJECTION = {
		"id", "active", "wizard", "display_name", "acc_id", "reg_uri", "username", "data",
		"registered", "status_code", "status_text" };

	private static final String TABLE = "accounts";
	private static final int ACCOUNTS = 1;
	private static final int ACCOUNTS_ID = 2;
	private static final int ACCOUNTS_STATUS = 3;
	private static final int ACCOUNTS_STATUS_ID = 4;
	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		MATCHER.addURI(SipProfile.AUTHORITY, "accounts", ACCOUNTS);
		MATCHER.addURI(SipProfile.AUTHORITY, "accounts/#", ACCOUNTS_ID);
		MATCHER.addURI(SipProfile.AUTHORITY, "account_status", ACCOUNTS_STATUS);
		MATCHER.addURI(SipProfile.AUTHORITY, "account_status/#", ACCOUNTS_STATUS_ID);
	}

	private static final class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// This is version 1 of sip_accounts.db. onUpgrade does nothing, so raising the version
			// keeps the table as it is.
			super(context, "sip_accounts.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// active defaults to 1, so a row inserted without it is registered on the next reload;
			// registered and status_code start at 0.
			db.execSQL("CREATE TABLE accounts (id INTEGER PRIMARY KEY AUTOINCREMENT, active INTEGER DEFAULT 1,"
					+ " wizard TEXT, display_name TEXT, acc_id TEXT, reg_uri TEXT, username TEXT, data TEXT,"
					+ " registered INTEGER DEFAULT 0, status_code INTEGER DEFAULT 0, status_text TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	private DatabaseHelper helper;

	@Override
	public boolean onCreate() {
		helper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Only accounts/# reports the item type; account_status/# and unmatched URIs report the
		// directory type.
		return MATCHER.match(uri) == ACCOUNTS_ID ? "vnd.android.cursor.item/vnd.lansalin.account"
				: "vnd.android.cursor.dir/vnd.lansalin.account";
	}

	/**
	 * Adds "id = ?" for the row URIs; the id goes in as a parameter.
	 */
	private static String[] whereOf(Uri uri, String selection, String[] selectionArgs, StringBuilder where) {
		// Fills the caller's builder with the WHERE clause and returns the arguments, with the row
		// id first so that it binds to the leading placeholder.
		int match = MATCHER.match(uri);
		if (match == UriMatcher.NO_MATCH) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		if (match == ACCOUNTS_ID || match == ACCOUNTS_STATUS_ID) {
			where.append("id = ?");
			String[] args = { String.valueOf(ContentUris.parseId(uri)) };
			// Example: accounts/7 with selection "active = ?" and args {"1"} gives "id = ? AND
			// (active = ?)" with args {"7", "1"}.
			if (!TextUtils.isEmpty(selection)) {
				where.append(" AND (").append(selection).append(')');
				if (selectionArgs != null) {
					String[] all = new String[selectionArgs.length + 1];
					all[0] = args[0];
					System.arraycopy(selectionArgs, 0, all, 1, selectionArgs.length);
					return all;
				}
			}
			// A selection without args binds only the id, so it must contain no placeholders of
			// its own.
			return args;
		}
		// List URIs pass the selection and args through unchanged. An empty builder later becomes
		// a null clause, which matches every row.
		if (selection != null) {
			where.append(selection);
		}
		return selectionArgs;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		StringBuilder where = new StringBuilder();
		String[] args = whereOf(uri, selection, selectionArgs, where);
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE);
		Cursor c = qb.query(helper.getReadableDatabase(), projection, where.length() == 0 ? null : where.toString(),
				args, null, null, sortOrder == null ? "id ASC" : sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (MATCHER.match(uri) != ACCOUNTS) {
			throw new IllegalArgumentException("Cannot insert into " + uri);
		}
		// A failed insert gives -1; in that case null is returned and nobody is notified.
		long rowId = helper.getWritableDatabase().insert(TABLE, null, values);
		if (rowId < 0) {
			return null;
		}
		notifyAccounts();
		return ContentUris.withAppendedId(SipProfile.ACCOUNT_ID_URI_BASE, rowId);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		StringBuilder where = new StringBuilder();
		String[] args = whereOf(uri, selection, selectionArgs, where);
		int count = helper.getWritableDatabase().update(TABLE, values, where.length() == 0 ? null : where.toString(), args);
		int match = MATCHER.match(uri);
		// Status writes notify only the status URI. Notifying the accounts URI instead would make
		// SipService reload and re-register, which writes status again.
		if (count > 0 && (match == ACCOUNTS_STATUS || match == ACCOUNTS_STATUS_ID)) {
			getContext().getContentResolver().notifyChange(SipProfile.ACCOUNT_STATUS_URI, null);
		} else if (count > 0) {
			notifyAccounts();
		}
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		StringBuilder where = new StringBuilder();
		String[] args = whereOf(uri, selection, selectionArgs, where);
		int count = helper.getWritableDatabase().delete(TABLE, where.length() == 0 ? null : where.toString(), args);
		if (count > 0) {
			notifyAccounts();
		}
		return count;
	}

	private void notifyAccounts() {
		// Account changes notify both URIs, so status watchers also refresh whenever rows are
		// added, edited or removed.
		getContext().getContentResolver().notifyChange(SipProfile.ACCOUNT_URI, null);
		getContext().getContentResolver().notifyChange(SipProfile.ACCOUNT_STATUS_URI, null);
	}
}
