/*
 * Same flow as the all-devices light screen, but the control type code is mapped from
 * controll_node_light. Matching nodes come from group when one is set and from hostManager
 * otherwise, and DeviceListAdapter shows them in a grid.
 */
package com.lansalin.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import com.lansalin.R;
import com.lansalin.adapter.DeviceListAdapter;
import com.lansalin.entity.Area;
import com.lansalin.entity.HostManager;

import java.util.ArrayList;
import java.util.List;

public class FirstLightControlActivity2 extends CommonOnclickActivty implements View.OnClickListener {
	protected GridView contentGrid;
	private DeviceListAdapter gridAdapter;
	private int lightLabelRes = R.string.controll_node_light;
	protected List items = new ArrayList();
	private Area group = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.light_right_girdveiw);
		super.onCreate(savedInstanceState);
		this.items.clear();
		if (this.group == null) {
			this.items.addAll(this.hostManager.getNodes(HostManager.mapControlTypeCode(this.lightLabelRes)));
		} else {
			// A null result leaves items empty instead of failing in addAll.
			List tmpItems = group.getNodes(HostManager.mapControlTypeCode(lightLabelRes));
			if (tmpItems != null) {
				this.items.addAll(tmpItems);
			}
		}
		if(gridAdapter!=null) {
			gridAdapter.notifyDataSetChanged();
		}
		// Cells are a fifteenth of the width and a quarter of the height, for example 100 by 200
		// pixels on a 1500 by 800 screen.
		AbsListView.LayoutParams itemP = new AbsListView.LayoutParams(screenWidth / 15, screenHeight / 4);
		contentGrid = (GridView) findViewById(R.id.activity_content_gridcom);
		contentGrid.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		gridAdapter = new DeviceListAdapter(this, this.items, itemP, this.screenWidth);
		contentGrid.setAdapter(gridAdapter);
	}
}
