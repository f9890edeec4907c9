/*
 * Right-hand display pane of the home screen. It only inflates its layout; MyFragment.onValue
 * later sets the text of a textview_1 view found through the host activity.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansalin.R;

//功能：主页，右侧的显示区域，没有响应
public class MyfragmentRight extends Fragment {
   private View rootView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_right, null);
      return this.rootView;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }
}
