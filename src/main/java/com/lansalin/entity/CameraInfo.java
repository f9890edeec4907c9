/*
 * Plain Serializable holder for one camera entry: ids, names, location, icon and level. Each
 * getter returns what its setter stored.
 */
package com.lansalin.entity;

import com.lansalin.R;

import java.io.Serializable;

/**
 * Serializable camera entry; numbers start at 0 and strings at null until their setters run.
 */
public final class CameraInfo implements Serializable {

	/**
	 * Default Java serialization writes every field, since none is transient. No serialVersionUID
	 * is declared, so the runtime computes one from the class.
	 */
	private int sceneId;
    private String nickname;
    private String title;
    private String location;
    /**
     * iconUrl and iconRes are separate; setting one leaves the other unchanged.
     */
    private String iconUrl;
    private int iconRes;
    private int level;
    
    public final int getLevel() {
		return this.level;
	}

	public final void setLevel(final int level) {
		this.level = level;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setSceneId(int sceneId) {
		this.sceneId = sceneId;
	}

	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public final int getSceneId() {
		return this.sceneId;
	}

	public final void setLocation(String location) {
		this.location = location;
	}

	public final String getNickname() {
		return this.nickname;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final String getLocation() {
		return this.location;
	}

	public final String getIconUrl() {
		return this.iconUrl;
	}

	/**
	 * Always sets iconRes to the add-room drawable; nothing in this class reads iconRes back.
	 */
	public final void setDefaultIcon() {
		this.iconRes = R.drawable.room_addtwo;
	}

}
