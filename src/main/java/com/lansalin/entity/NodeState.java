/*
 * Mutable pairing of a Node with an integer state, set and read through accessors; neither value
 * is checked or defaulted.
 */
package com.lansalin.entity;

public final class NodeState {
	
	private int state;
	private Node node;
	
	public final Node getNode() {
		return this.node;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final void setNode(Node node) {
		this.node = node;
	}

	public final int getState() {
		return this.state;
	}
	
}
