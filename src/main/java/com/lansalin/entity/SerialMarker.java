/*
 * An empty Serializable class with no fields or methods.
 */
package com.lansalin.entity;

import java.io.Serializable;

public final class SerialMarker implements Serializable {

}
