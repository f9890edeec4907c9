/*
 * A scene model made of an id, a type, a name, a list of node states as items, a list of targets
 * and an enabled flag. Only the id, type and name pass through a Parcel, so items, targets and
 * enabled come back at their defaults when a scene is unparcelled.
 */
package com.lansalin.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Scene implements Parcelable,Serializable {
	private int sceneId;
	private int sceneType;
	private String sceneName;
	private List items = new ArrayList();
	private List targets = new ArrayList();
	private boolean enabled = false;
	@Override
	public int describeContents() {
		return 0;
	}

	
	public Scene() {

	}

	
	/**
	 * Reads in the same order that writeToParcel writes: id, type, then name.
	 */
	private Scene(Parcel in) {
		sceneId = in.readInt();
		sceneType = in.readInt();
		sceneName = in.readString();

	}

	Scene(Parcel in, byte marker) {
		this(in);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(sceneId);
		dest.writeInt(sceneType);
		dest.writeString(sceneName);
	}

	public static final Parcelable.Creator<Scene> CREATOR = new SceneCreator();

	public final int getSceneId() {
		return this.sceneId;
	}

	public final void setSceneId(int sceneId) {
		this.sceneId = sceneId;
	}

	public final void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

	/**
	 * Replaces the list reference, so findItem then searches the caller's list.
	 */
	public final void setItems(List items) {
		this.items = items;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final String getSceneName() {
		return this.sceneName;
	}

	public final void setSceneType(int sceneType) {
		this.sceneType = sceneType;
	}

	public final int getSceneType() {
		return this.sceneType;
	}

	/**
	 * A linear search that returns the first item whose node address equals addr, or null when
	 * none matches. Each item must be a NodeState whose getNode returns a node.
	 */
	public final NodeState findItem(int addr) {		 
		NodeState item = null;
		for (Iterator i = this.items.iterator(); i.hasNext();) {
			item = (NodeState) i.next();
			if (addr == item.getNode().getAddress()) {
				return item;
			}
		}
		return null;
	}

	public final List getItems() {
		return this.items;
	}

	public final List getTargets() {
		return this.targets;
	}

	public final boolean getEnabled() {
		return this.enabled;
	}
}
