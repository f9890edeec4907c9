/*
 * Hosts the home screen: left button, right display and bottom room fragments, plus a home button.
 * onCreate looks the fragments up, records the display size in pixels and sizes a header block. It
 * then registers itself as the left fragment's callback, so a left-button press comes back through
 * onValue and is written into a text view. The bottom fragment reads the screen size and the
 * shared HostManager through the getters.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.HostManager;

//功能：home界面，fragment结构的主界面即界面主体
public class MyFragment extends FragmentActivity implements ValueCallback {
   private MyfragmentRight rightFragment;
   private MyFragmentLeft leftFragment;
   private MyfragmentBottom bottomFragment;
   private int screenWidth;
   private int screenHeight;
   private HostManager homeModel = new HostManager();
   //对左侧fragment的点击做响应，在右侧显示所点击的数值
   @Override
   public final void onValue(int value) {
      // The text is the value followed by two colons, so a press giving 3 shows "3::". The view is
      // found through the right fragment's host activity, which is this activity.
      StringBuilder stringBuilder = new StringBuilder(String.valueOf(value));
      stringBuilder.append("::");
      ((TextView) this.rightFragment.getActivity().findViewById(R.id.textview_1)).setText(stringBuilder.toString());
   }

   public final int getScreenWidth() {
      return this.screenWidth;
   }

   public final int getScreenHeight() {
      return this.screenHeight;
   }

   public final HostManager getHomeModel() {
      return this.homeModel;
   }
//加载布局，得到手机分辨率，对于首页的按钮，要添加响应
   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.fragment_main);
      this.leftFragment = (MyFragmentLeft) getSupportFragmentManager().findFragmentById(R.id.framelayout_left);
      this.rightFragment = (MyfragmentRight) getSupportFragmentManager().findFragmentById(R.id.framelayout_right);
      this.bottomFragment = (MyfragmentBottom) getSupportFragmentManager().findFragmentById(R.id.framelayout_bottom);
      // Pixel sizes are read once here, and the getters return them afterwards.
      this.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
      this.screenHeight = getWindowManager().getDefaultDisplay().getHeight();
      final LinearLayout linear = (LinearLayout) findViewById(R.id.irc_i1);
      // A sixth of the width by a ninth of the height, so 1080x1920 gives 180x213 after integer
      // division.
      linear.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth / 6, this.screenHeight/ 9));
      // MyFragmentLeft.onClick calls this listener on every press, so it has to be set here first.
      this.leftFragment.setListener(this);
      ((Button) findViewById(R.id.btn01)).setOnClickListener(new HomeNavigateListener(this));
   }
}
