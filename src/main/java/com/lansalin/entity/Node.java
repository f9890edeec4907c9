/*
 * The base model of one addressed device. It holds the device's address, state, power state, type
 * number and icons, and defines onSelected, which subclasses override to react when the device is
 * picked. Subclasses set nodeType and icons in their constructors, and Area groups nodes by that
 * type number. Ten fields pass through a Parcel in a fixed order shared by the private constructor
 * and writeToParcel; the other fields come back at their defaults.
 */
package com.lansalin.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.lansalin.utils.Logger;

public class Node implements Parcelable{
	protected int address;
	protected int state;
	protected int group;
	protected int mode;
	protected String label;
	/**
	 * A value of 1 means on for isOn; every other value is treated as off.
	 */
	protected int powerState;
	protected Integer normalIcon;
	protected Integer activeIcon;
	protected Integer iconRes;
	private boolean active=false;
	private boolean sceneAssociated = false;
	protected int subsystem;
	protected boolean online;
	protected int level;
	/**
	 * Default type 21, which is kept by subclasses that do not assign their own.
	 */
	protected int nodeType = 21;
	protected int channel;

	private int scene1;
	private int scene2;
	
	
	@Override
	public int describeContents() {
		return 0;
	}

	

	public int getPowerState() {
		return powerState;
	}

	public void setPowerState(int powerState) {
		this.powerState = powerState;
	}
	public Node() {
		nodeType = 21;
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them; changing one side without the
	 * other shifts every later value.
	 */
	private Node(Parcel parcel) {
		address = parcel.readInt();
		state = parcel.readInt();
		group = parcel.readInt();
		mode = parcel.readInt();
		nodeType = parcel.readInt();
		label = parcel.readString();
		powerState = parcel.readInt();
		// Icons are read back as ints, so after unparcelling they are never null.
		normalIcon = parcel.readInt();
		activeIcon = parcel.readInt();
		iconRes = parcel.readInt();
	}

	/**
	 * A package-visible entry to the private parcel constructor; the marker byte is ignored.
	 */
	Node(Parcel parcel, byte marker) {
		this(parcel);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(address);
		dest.writeInt(state);
		dest.writeInt(group);
		dest.writeInt(mode);
		dest.writeInt(nodeType);
		dest.writeString(label);
		dest.writeInt(powerState);
		// The three icon fields are unboxed here, so each must be set before the node is
		// parcelled.
		dest.writeInt(normalIcon);
		dest.writeInt(activeIcon);
		dest.writeInt(iconRes);
	}

	public static final Parcelable.Creator<Node> CREATOR = new NodeCreator();

	/**
	 * Marks the node as tied to a scene and stores both scene values; it only logs and makes no
	 * host call.
	 */
	public final void associateScene(int s1, int s2) {
		Logger.log("Node", "setAssoScene");
		this.sceneAssociated = true;
		this.scene1 = s1;
		this.scene2 = s2;
		Logger.log("Node", "scene1:" + this.scene1);
		Logger.log("Node", "scene2:" + this.scene2);
	}

	public void onSelected(final Context context, HostManager hostManager, final int screenWidth) {
		// A state of 0 shows a short toast; subclasses that call super get this before their own
		// handling.
		if (state == 0) {
			Toast.makeText(context, "\u65b0\u8282\u70b9", Toast.LENGTH_SHORT).show();
		} 
	}

	public final void setIconRes(Integer iconRes) {
		this.iconRes = iconRes;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setOnline(boolean online) {
		this.online = online;
	}

	public final boolean isOnline() {
		return online;
	}

	public final Integer getIconRes() {
		return iconRes;
	}

	public final void setSubsystem(int subsystem) {
		this.subsystem = subsystem;
	}

	

	public final void setNormalIcon(Integer normalIcon) {
		this.normalIcon = normalIcon;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final void setChannel(int channel) {
		this.channel = channel;
	}

	

	public final boolean isOn() {
		return powerState == 1;
	}

	public final void setActiveIcon(Integer activeIcon) {
		this.activeIcon = activeIcon;
	}

	public final int getSubsystem() {
		return subsystem;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	

	public final int getLevel() {
		return level;
	}

	public final void setAddress(int address) {
		this.address = address;
	}

	

	public final Integer getNormalIcon() {
		return normalIcon;
	}

	

	public final void setGroup(int group) {
		this.group = group;
	}

	

	public final Integer getActiveIcon() {
		return activeIcon;
	}

	

	public final void setState(int state) {
		this.state = state;
	}

	

	public final int getAddress() {
		return address;
	}

	

	public final void setMode(int mode) {
		this.mode = mode;
	}

	

	public final String getLabel() {
		return label;
	}

	

	public final int getGroup() {
		return group;
	}

	

	public final int getState() {
		return state;
	}

	

	public final int getNodeType() {
		return nodeType;
	}

	

	public final boolean getActive() {
		return this.active;
	}

	public final boolean getSceneAssociated() {
		return this.sceneAssociated;
	}

	public final int getScene1() {
		return this.scene1;
	}
}
