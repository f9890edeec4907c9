/*
 * Shows the stored devices in a grid. onCreate loads the entries from DeviceListStore into the
 * inherited deviceList, hands that list to ShortcutAdapter and sizes the grid from the entry count
 * and screen density, and the Tv listeners handle clicks and long clicks.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lansalin.R;
import com.lansalin.adapter.ShortcutAdapter;
import com.lansalin.entity.Area;
import com.lansalin.entity.DeviceListStore;

public class TvActivity extends CommonOnclickActivty {
	private GridView gridView;
	ShortcutAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener = new TvItemClickListener(this);

	AdapterView.OnItemLongClickListener itemLongClickListener = new TvItemLongClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_tv);
		super.onCreate(savedInstanceState);
		bindLightButtons();

		gridView = (GridView) findViewById(R.id.act_roommange_grid);
		configStore = new DeviceListStore(this);
		deviceList.clear();
		deviceList.addAll(configStore.loadDevices());

		adapter = new ShortcutAdapter(this,
				this.deviceList);
		gridView.setAdapter(adapter);

		int allLength = deviceList.size();
		// 计算gridView的宽度

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		// The width grows by 110 dp per entry plus 1000 px, e.g. 4 entries at density 2 give 1880
		// px; columns are 100 dp plus 50 px (250 px here), and NO_STRETCH keeps them at that
		// width.
		int gridviewWidth = (int) ((allLength) * (100 + 10) * density + 1000);
		int itemWidth = (int) (100 * density + 50);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(itemWidth);
		gridView.setHorizontalSpacing(5); // 间距
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setOnItemClickListener(itemClickListener);
		gridView.setOnItemLongClickListener(itemLongClickListener);

	}

	View addBlowView;

	/** True when an entry of deviceList already has this name. */
	final boolean hasEntryNamed(String name) {
		// Each entry is cast to Area; the match is exact and case-sensitive, and an empty list
		// gives false.
		for (Object entry : deviceList) {
			if (((Area) entry).getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Inflates without a parent, and each call replaces addBlowView with a new view.
	 */
	public final View inflateAddBlowView() {
		addBlowView = LayoutInflater.from(this).inflate(R.layout.act_addblow,
				null);
		return addBlowView;

	}

}
