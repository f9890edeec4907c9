/*
 * Filters the control screen's device grid by page: each page picks a gridMode,
 * activity.remoteDevices is rebuilt from ircRecords with the records whose brightness value equals
 * it, and the grid adapter is told to redraw.
 */
package com.lansalin.ui;

import com.lansalin.entity.RoomSettings;

import java.util.List;

// //////////////////////////////////
//
// 页面切换监听
//
// ///////////////////////////////////

final class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final IrcControlActivity activity;
	
	PageChangeListener(IrcControlActivity activity) {
		this.activity = activity;
	}

	// 按所选页面筛选显示的设备
	@Override
	public void onPageSelected(int position) {

		// Pages 0 and 1 both give 1, page 2 gives 3 and page 3 gives 8; any other page keeps the
		// previous gridMode and filters by it again.
		if (position == 0 || position == 1) {
			activity.gridMode = 1;
		} else if (position == 2) {
			activity.gridMode = 3;
		} else if (position == 3) {
			activity.gridMode = 8;
		}
		// adapter中的数据要重新变化
		if (activity.remoteDevices != null) {
			activity.remoteDevices.clear();
		}
		for (RoomSettings d : (List<RoomSettings>) activity.ircRecords) {
			if (d.getBrightness() == activity.gridMode) {
				System.out.println("sldkfsdjfsldjflsjdf>>>>>>"
						+ d.getBrightness());
				activity.remoteDevices.add(d);
			}
		}
		// Tells the adapter its data changed so the grid redraws from the refilled list.
		activity.gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
