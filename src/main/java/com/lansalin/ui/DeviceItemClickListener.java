/*
 * Handles a tap on a room-device list row in the owning activity. It highlights the tapped row and
 * stores the row's mode as the activity's selected index. It then moves the activity's pager
 * according to the row's brightness value.
 */
package com.lansalin.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.lansalin.entity.RoomSettings;

public final class DeviceItemClickListener implements AdapterView.OnItemClickListener{

    final IrcControlActivity ownerActivity;

    public DeviceItemClickListener(IrcControlActivity irctrlActivity){
     ownerActivity=irctrlActivity;
    }
  
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		
		// Only the rows on screen have child views; child i shows position first visible + i.
		for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (position == parent.getFirstVisiblePosition() + i ) {
                view.setBackgroundColor(Color.CYAN);
            } else{
                v.setBackgroundColor(Color.TRANSPARENT);
            }
        }
		
		// The tapped entry's mode becomes selectedIndex. The IR selection listener passes this
		// value with every learn or send call.
		ownerActivity.selectedIndex = ((RoomSettings) ownerActivity.remoteDevices.get(position)).getMode();

		int bright = ((RoomSettings) ownerActivity.remoteDevices.get(position)).getBrightness();
		// Brightness 1, 3 and 8 select pages 0, 2 and 3. Any other value leaves the pager where it
		// is.
		if (bright == 1) {
			ownerActivity.viewPager.setCurrentItem(0);
		} else if (bright == 3) {
			ownerActivity.viewPager.setCurrentItem(2);
		} else if (bright == 8) {
			ownerActivity.viewPager.setCurrentItem(3);
		}
		System.out.println("设备id---" + ((RoomSettings) ownerActivity.ircRecords.get(position)).getBrightness());
	
   }
}
