/*
 * Carries the media flags of a call (status, mute, hold, active, speaker, microphone, video)
 * across process boundaries as a Parcelable. writeToParcel writes seven ints, with booleans as 1
 * or 0. The Parcel constructor sets the same defaults as the no-argument constructor and then
 * reads the values back in the same order.
 */
package com.lansalin.api;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaState implements Parcelable
{
  public int     status;

  public boolean muted;

  public boolean onHold;

  public boolean active;

  public boolean speakerOn;

  public boolean micOn;

  public boolean video;

  public MediaState()
  {
    status = -1;
    muted = false;
    onHold = false;
    active = false;
    speakerOn = true;
    micOn = true;
    video = false;
  }

  private MediaState(Parcel in)
  {
    status = -1;
    muted = false;
    onHold = false;
    active = false;
    speakerOn = true;
    micOn = true;
    video = false;

    status = in.readInt();
    // Any int other than 1 reads back as false.
    muted = in.readInt() == 1;
    onHold = in.readInt() == 1;
    active = in.readInt() == 1;
    speakerOn = in.readInt() == 1;
    micOn = in.readInt() == 1;
    video = in.readInt() == 1;
  }

  // Used by the creator; the byte only distinguishes the signature.
  MediaState(Parcel in, byte ignored)
  {
    this(in);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(status);
    dest.writeInt(muted ? 1 : 0);
    dest.writeInt(onHold ? 1 : 0);
    dest.writeInt(active ? 1 : 0);
    dest.writeInt(speakerOn ? 1 : 0);
    dest.writeInt(micOn ? 1 : 0);
    dest.writeInt(video ? 1 : 0);
  }

  public boolean equals(Object o)
  {
    // Null and any other class, subclasses included, fall back to identity comparison. status is
    // not compared, so two states that differ only in status are equal.
    if ((o == null) || (o.getClass() != MediaState.class))
      return super.equals(o);

    final MediaState st = (MediaState) o;

    return ((st.active == active) && (st.muted == muted) && (st.onHold == onHold)
        && (st.video == video) && (st.micOn == micOn) && (st.speakerOn == speakerOn));
  }

  public static final Parcelable.Creator CREATOR = new MediaStateCreator();
}
