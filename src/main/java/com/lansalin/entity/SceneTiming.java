/*
 * A Scene subclass that adds nothing to Scene.
 */
package com.lansalin.entity;

public class SceneTiming extends Scene {
	
}
