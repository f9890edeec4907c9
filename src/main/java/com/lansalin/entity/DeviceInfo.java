package com.lansalin.entity;

/**
 * Display record for a device. Unlike Node, its address is a String. Setters store values without
 * any checks, and every String field accepts null.
 */
public final class DeviceInfo {
	
	private String name;
	private String title;
	/**
	 * Integer ordering key that defaults to 0 when never set.
	 */
	private int sortOrder;
	private String address;
	private int deviceType;
	private int status;
	private String description;
	private String imagePath;
	
	/**
	 * @return the name
	 */
	public final String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public final void setName(String name) {
		this.name = name;
	}
	/**
	 * @param sortOrder the sortOrder to set
	 */
	public final void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	/**
	 * @return the title
	 */
	public final String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public final void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @param deviceType the deviceType to set
	 */
	public final void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	/**
	 * @param description the description to set
	 */
	public final void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @param status the status to set
	 */
	public final void setStatus(int status) {
		this.status = status;
	}
	/**
	 * @return the sortOrder
	 */
	public final int getSortOrder() {
		return sortOrder;
	}
	/**
	 * @param address the address to set
	 */
	public final void setAddress(String address) {
		this.address = address;
	}
	/**
	 * @return the deviceType
	 */
	public final int getDeviceType() {
		return deviceType;
	}
	/**
	 * @param imagePath the imagePath to set
	 */
	public final void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	/**
	 * @return the description
	 */
	public final String getDescription() {
		return description;
	}
	/**
	 * @return the status
	 */
	public final int getStatus() {
		return status;
	}
	/**
	 * @return the address
	 */
	public final String getAddress() {
		return address;
	}
	/**
	 * @return the imagePath
	 */
	public final String getImagePath() {
		return imagePath;
	}

}
