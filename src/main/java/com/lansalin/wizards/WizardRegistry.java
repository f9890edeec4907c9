/*
 * Static map from wizard id to WizardInfo, filled once in the static block with BASIC; getWizard
 * returns null for an unknown id.
 */
package com.lansalin.wizards;

import com.lansalin.R;

import java.util.HashMap;
import java.util.Map;

public final class WizardRegistry {
	private static Map wizardsById = new HashMap();

	static {
		register(new WizardInfo("BASIC", "Basic", R.drawable.ic_wizard_basic));
	}

	private static void register(final WizardInfo wizard) {
		wizardsById.put(wizard.id, wizard);
	}

	public static WizardInfo getWizard(String id) {
		return (WizardInfo) wizardsById.get(id);
	}
}
