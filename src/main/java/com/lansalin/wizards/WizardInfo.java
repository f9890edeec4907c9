/*
 * Immutable record whose package-private constructor lets only the wizards package, such as
 * WizardRegistry, create it.
 */
package com.lansalin.wizards;

/**
 * One account wizard: its id (the accounts' wizard column), label and icon.
 */
public final class WizardInfo {
	public final String id;
	public final String label;
	public final int icon;

	WizardInfo(String id, String label, int icon) {
		this.id = id;
		this.label = label;
		this.icon = icon;
	}
}
