/*
 * Holds a snapshot of one SIP call's state (ids, a state code, the remote party, flags and timing)
 * and moves it between processes as a Parcelable. The copy constructor and the Parcel constructor
 * both set defaults and then fill the fields through the same read routine. Equality depends on
 * callId alone. isActive and isInProgress classify the integer state code.
 */
package com.lansalin.api;

import android.os.Parcel;
import android.os.Parcelable;

public class SipCallSession implements Parcelable
{
  public int             sessionId;

  public static int      TYPE_NONE = 0;

  public static int      TYPE_AUDIO = 1;

  public static int      TYPE_VIDEO = 2;
  
  protected long         connectTime;

  protected int          callId;

  /**
   * Integer call state code; it is -1 until set and is interpreted by isActive and isInProgress.
   */
  protected int          state;

  protected int          mediaState;

  protected long         duration;

  protected int          callStatus;

  protected String       remoteNumber;

  protected boolean      incoming;

  protected boolean      muted;

  protected int          videoState;

  protected boolean      held;

  protected long         lastUpdate;

  protected int          reason;

  protected String       displayName;

  protected String       remoteDisplay;

  protected boolean      recording;

  protected boolean      ringing;

  protected boolean      ended;

  protected boolean      encrypted;

  /**
   * The initializer runs before every constructor body, and no constructor resets accId, so it
   * stays -1 until readFromParcel fills it.
   */
  protected int          accId = -1;

  public final int getCallId()
  {
    return callId;
  }

  public final int getState()
  {
    return state;
  }

  public final int getAccId()
  {
    return accId;
  }

  public final int getCallStatus()
  {
    return callStatus;
  }

  public final String getRemoteNumber()
  {
    return remoteNumber;
  }

  public int describeContents()
  {
    return 0;
  }

  public final boolean isIncoming()
  {
    return incoming;
  }

  /**
   * True for state codes 1 to 5; the default -1, 0, and anything above 5 give false.
   */
  public final boolean isActive()
  {
    return state == 2 || state == 3 || state == 1 || state == 5 || state == 4;
  }

  public SipCallSession(SipCallSession src)
  {
    sessionId = -1;
    connectTime = 0L;
    callId = -1;
    state = -1;
    mediaState = -1;
    duration = -1L;
    callStatus = 0;
    remoteNumber = null;
    incoming = false;
    muted = false;
    videoState = 0;
    held = false;
    lastUpdate = 0L;
    reason = 0;
    displayName = "";
    remoteDisplay = "";
    recording = false;
    ringing = false;
    ended = false;
    encrypted = false;
    // Copies by writing src into a temporary Parcel, rewinding to position 0 so reading starts at
    // the first value, and reading it back. Every value except connectTime is copied; connectTime
    // keeps 0. recycle returns the Parcel to its pool, so it must come after the read.
    Parcel source = Parcel.obtain();
    src.writeToParcel(source, 0);
    source.setDataPosition(0);
    readFromParcel(source);
    source.recycle();
  }

  public SipCallSession()
  {
    sessionId = -1;
    connectTime = 0L;
    callId = -1;
    state = -1;
    mediaState = -1;
    duration = -1L;
    callStatus = 0;
    remoteNumber = null;
    incoming = false;
    muted = false;
    videoState = 0;
    held = false;
    lastUpdate = 0L;
    reason = 0;
    displayName = "";
    remoteDisplay = "";
    recording = false;
    ringing = false;
    ended = false;
    encrypted = false;
  }

  public boolean equals(final Object o)
  {
    // A session equals itself. Otherwise the other object must be a SipCallSession (null fails
    // instanceof) with the same callId, whatever its other fields; two freshly built sessions both
    // have callId -1 and compare equal.
    if (o != this)
    {
      if (!(o instanceof SipCallSession))
        return false;
      if (((SipCallSession) o).callId != callId)
        return false;
    }
    return true;
  }

  public final long getDuration()
  {
    return duration;
  }

  public final boolean isInProgress()
  {
    // Codes 1 to 4 count as in progress; code 5 is active but not in progress.
    return state == 1 || state == 2 || state == 3 || state == 4;
  }

  private SipCallSession(final Parcel in)
  {
    sessionId = -1;
    connectTime = 0L;
    callId = -1;
    state = -1;
    mediaState = -1;
    duration = -1L;
    callStatus = 0;
    remoteNumber = null;
    incoming = false;
    muted = false;
    videoState = 0;
    held = false;
    lastUpdate = 0L;
    reason = 0;
    displayName = "";
    remoteDisplay = "";
    recording = false;
    ringing = false;
    ended = false;
    encrypted = false;
    readFromParcel(in);
  }

  // Used by the creator; the byte only distinguishes the signature.
  SipCallSession(final Parcel in, final byte ignored)
  {
    this(in);
  }

  /**
   * Reads 20 values in the exact order writeToParcel writes them, so any change to one side must
   * be made to the other.
   */
  private void readFromParcel(final Parcel in)
  {
    sessionId = in.readInt();
    callId = in.readInt();
    state = in.readInt();
    callStatus = in.readInt();
    remoteNumber = in.readString();
    incoming = in.readInt() == 1;
    mediaState = in.readInt();
    duration = in.readInt();
    reason = in.readInt();
    remoteDisplay = in.readString();
    // lastUpdate is the only value carried as a long.
    lastUpdate = in.readLong();
    muted = in.readInt() == 1;
    displayName = in.readString();
    held = in.readInt() == 1;
    recording = in.readInt() == 1;
    ringing = in.readInt() == 1;
    encrypted = in.readInt() == 1;
    ended = in.readInt() == 1;
    videoState = in.readInt();
    accId = in.readInt();
  }

  /**
   * @return the reason
   */
  public final int getReason()
  {
    return reason;
  }

  /**
   * @return the displayName
   */
  public final String getDisplayName()
  {
    return displayName;
  }

  /**
   * @return the ringing
   */
  public final boolean isRinging()
  {
    return ringing;
  }

  /**
   * connectTime is neither written to nor read from the parcel, so a session built from a Parcel
   * or by copying reports 0.
   */
  public final long getConnectTime()
  {
    return connectTime;
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(sessionId);
    dest.writeInt(callId);
    dest.writeInt(state);
    dest.writeInt(callStatus);
    // writeString accepts null, so the default null remoteNumber round-trips as null.
    dest.writeString(remoteNumber);
    dest.writeInt((incoming) ? 1 : 0);
    dest.writeInt(mediaState);
    // The cast keeps only the low 32 bits of duration, so a long beyond int range comes back
    // changed, while the default -1 round-trips unchanged.
    dest.writeInt((int) duration);
    dest.writeInt(reason);
    dest.writeString(remoteDisplay);
    dest.writeLong(lastUpdate);
    dest.writeInt((muted) ? 1 : 0);
    dest.writeString(displayName);
    dest.writeInt((held) ? 1 : 0);
    dest.writeInt((recording) ? 1 : 0);
    dest.writeInt((ringing) ? 1 : 0);
    dest.writeInt((encrypted) ? 1 : 0);
    dest.writeInt((ended) ? 1 : 0);
    dest.writeInt(videoState);
    dest.writeInt(accId);
  }

  public static final Parcelable.Creator CREATOR = new SipCallSessionCreator();
}
