/*
 * A Node with no added members that is also marked Serializable.
 */
package com.lansalin.entity;

import java.io.Serializable;

public class Appliance extends Node implements Serializable {

}
