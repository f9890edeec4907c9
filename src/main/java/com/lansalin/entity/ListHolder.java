/*
 * Holds one public raw ArrayList of entries, created empty with the object.
 */
package com.lansalin.entity;

import java.util.ArrayList;

public final class ListHolder {
    public ArrayList entries = new ArrayList();
}
