/*
 * Public interface that declares no methods, so implementing it requires nothing.
 */
package com.lansalin.ui;

public interface SeekBarPressListener {
}
