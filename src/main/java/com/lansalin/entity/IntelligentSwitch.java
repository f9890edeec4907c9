/*
 * A Node subclass that adds nothing and keeps every base default.
 */
package com.lansalin.entity;

public class IntelligentSwitch extends Node {

	public IntelligentSwitch() {

	}
}
