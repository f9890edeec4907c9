/*
 * Static holders for HostManager instances shared across the app.
 */
package com.lansalin.entity;

import java.util.ArrayList;

public final class ServiceHolder {
    public static ArrayList services;
    public static HostManager activeService = null;

    public static HostManager getFirstService() {
        // Throws NullPointerException while services is null and IndexOutOfBoundsException when it
        // is empty.
        return (HostManager) services.get(0);
    }
}
