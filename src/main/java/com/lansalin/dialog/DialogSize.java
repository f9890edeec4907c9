/*
 * Three size choices for a dialog: default, full screen and quarter screen.
 */
package com.lansalin.dialog;

public enum DialogSize {

	Default, FullScreen, QuarterScreen
}
