/*
 * Round-trips Area names through one preference string. Saving joins the names with newlines, and
 * loading splits them back and rebuilds the Areas in order.
 */
package com.lansalin.entity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the TV screen's list of entries (Area names) on the device, in the preferences file
 * "device_list", one name per line. Before anything is saved the list holds the two fixed entries
 * "返回主界面" and "添加" that TvItemClickListener reacts to.
 */
public final class DeviceListStore {
	private final SharedPreferences preferences;

	public DeviceListStore(Context context) {
		preferences = context.getSharedPreferences("device_list", Context.MODE_PRIVATE);
	}

	public final List loadDevices() {
		List list = new ArrayList();
		String saved = preferences.getString("names", "返回主界面\n添加");
		String[] names = saved.split("\n");
		for (int i = 0; i < names.length; i++) {
			Area area = new Area();
			// Ids are positions in this load, not stored values. They shift when an entry is
			// removed and the list is saved again; the default list gives ids 0 and 1.
			area.setId(i);
			area.setName(names[i]);
			list.add(area);
		}
		return list;
	}

	public final void saveDevices(List devices) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < devices.size(); i++) {
			if (i > 0) {
				names.append('\n');
			}
			names.append(((Area) devices.get(i)).getName());
		}
		// commit writes synchronously.
		preferences.edit().putString("names", names.toString()).commit();
	}
}
