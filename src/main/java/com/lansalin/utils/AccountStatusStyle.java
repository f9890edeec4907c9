/*
 * Mutable result holder filled by AccountStatusResolver; the colour is an ARGB int and the icon a
 * drawable id.
 */
package com.lansalin.utils;

/**
 * How an account's registration state is shown: text, colour of the name, indicator icon.
 */
public final class AccountStatusStyle {
	public String statusText;
	public int statusColor;
	public int indicatorIcon;
}
