/*
 * A Node subclass that adds nothing and keeps base type 21.
 */
package com.lansalin.entity;

public class Sensor extends Node {
	
	public Sensor(){
	}
}
