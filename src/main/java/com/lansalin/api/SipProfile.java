/*
 * Maps one SIP account row of the provider onto public fields and names the provider's URIs.
 * PjSipBridge builds profiles from cursors over the accounts URI, and getProfileFromDbId looks one
 * up by row id. The column names read here must match the table that DBProvider creates.
 */
package com.lansalin.api;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * One SIP account row of the accounts provider (com.lansalin.db.DBProvider), with its content URIs.
 */
public class SipProfile
{
  public static final String AUTHORITY = "com.lansalin.db";

  public static final Uri ACCOUNT_URI = Uri.parse("content://" + AUTHORITY + "/accounts");

  public static final Uri ACCOUNT_ID_URI_BASE = Uri.parse("content://" + AUTHORITY + "/accounts/");

  public static final Uri ACCOUNT_STATUS_URI = Uri.parse("content://" + AUTHORITY + "/account_status");

  /**
   * -1 marks a profile that was not read from a row, which is what getProfileFromDbId returns when
   * nothing matches.
   */
  public long    id = -1L;

  public boolean active;

  public String  displayName;

  public String  wizard;

  public String  accId;

  public String  regUri;

  public String  username;

  public String  data;

  public boolean registered;

  public SipProfile()
  {
  }

  /**
   * Reads the columns the cursor holds; the others keep their defaults.
   */
  public SipProfile(Cursor c)
  {
    int i = c.getColumnIndex("id");
    if (i >= 0)
      id = c.getLong(i);
    i = c.getColumnIndex("active");
    // Flags are stored as integers, and only exactly 1 reads as true.
    if (i >= 0)
      active = c.getInt(i) == 1;
    i = c.getColumnIndex("display_name");
    if (i >= 0)
      displayName = c.getString(i);
    i = c.getColumnIndex("wizard");
    if (i >= 0)
      wizard = c.getString(i);
    i = c.getColumnIndex("acc_id");
    if (i >= 0)
      accId = c.getString(i);
    i = c.getColumnIndex("reg_uri");
    if (i >= 0)
      regUri = c.getString(i);
    i = c.getColumnIndex("username");
    if (i >= 0)
      username = c.getString(i);
    i = c.getColumnIndex("data");
    if (i >= 0)
      data = c.getString(i);
    i = c.getColumnIndex("registered");
    if (i >= 0)
      registered = c.getInt(i) == 1;
  }

  /**
   * The row of that id; an empty profile (id -1) when there is none.
   */
  public static SipProfile getProfileFromDbId(Context ctx, long accountId, String[] projection)
  {
    SipProfile profile = new SipProfile();
    // The row URI is accounts/<id>, which DBProvider turns into an id filter. A null cursor leaves
    // the empty profile.
    Cursor c = ctx.getContentResolver().query(ContentUris.withAppendedId(ACCOUNT_ID_URI_BASE, accountId), projection, null, null, null);
    if (c != null)
    {
      try
      {
        // Only the first row is read; id is the table's primary key, so there is at most one row.
        if (c.moveToFirst())
          profile = new SipProfile(c);
      }
      finally
      {
        c.close();
      }
    }
    return profile;
  }
}
