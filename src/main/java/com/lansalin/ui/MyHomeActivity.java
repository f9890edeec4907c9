/*
 * Shows the device-control layout and records in hasNodeList whether it contains a node_item_list
 * view, a flag that refresh checks.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lansalin.R;

//功能：家居设备控制的界面
public class MyHomeActivity extends FragmentActivity implements Refreshable  {
   private boolean hasNodeList;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.myhome_control);
      if (findViewById(R.id.node_item_list) != null) {
         this.hasNodeList = true;
      }
   }

   @Override
   public final void refresh() {
      if (this.hasNodeList) {
         new Bundle();
      }
   }
}
