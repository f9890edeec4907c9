/*
 * Serializable room settings: a label, an icon resource id, and integer mode, brightness, speed
 * and position values. The values are stored and returned as given, with no range checks.
 */
package com.lansalin.entity;

import com.lansalin.R;

import java.io.Serializable;

public final class RoomSettings implements Serializable {
	
    private String label;
    private int iconRes;
    private int mode;
    private int brightness;
    private int speed;
    private int position;
    
    public final int getBrightness() {
		return this.brightness;
	}

	public final void setBrightness(final int brightness) {
		this.brightness = brightness;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	/**
	 * The id comes from the generated R class, so a value serialized under one build need not
	 * match the same drawable under another build.
	 */
	public final void setDefaultIcon() {
		this.iconRes = R.drawable.room_addtwo;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final int getMode() {
		return this.mode;
	}

	public final void setSpeed(int speed) {
		this.speed = speed;
	}

	public final int getSpeed() {
		return this.speed;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final int getPosition() {
		return this.position;
	}

	public final String getLabel() {
		return this.label;
	}
	
}
