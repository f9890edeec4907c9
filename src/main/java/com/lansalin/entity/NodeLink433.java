/*
 * Holds two node ids that are set through setters only; nothing here reads them back.
 */
package com.lansalin.entity;

/**
 * 433 节点关联：一对节点编号
 */
public class NodeLink433 {
	private int firstId;
	private int secondId;

	public final void setFirstId(int firstId) {
		this.firstId = firstId;
	}

	public final void setSecondId(int secondId) {
		this.secondId = secondId;
	}
}
