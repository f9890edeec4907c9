/*
 * Serializable pair of a text label and an integer level, set and read through plain accessors
 * with no range check on the level.
 */
package com.lansalin.entity;

import java.io.Serializable;

public final class LevelInfo implements Serializable {
	
    private String label;
    private int level;

	public final int getLevel() {
		return this.level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return this.label;
	}
	
}
