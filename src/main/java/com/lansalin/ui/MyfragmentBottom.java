/*
 * Bottom strip of the home screen, showing room tiles in a grid. onCreateView copies the host's
 * HostManager locations into rooms and appends an add-room tile. It then binds a ShortcutAdapter
 * sized from the screen dimensions exposed by MyFragment. The fragment must be hosted by
 * MyFragment, since it casts getActivity() to that class.
 */
package com.lansalin.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.lansalin.R;
import com.lansalin.adapter.ShortcutAdapter;
import com.lansalin.entity.Area;
import com.lansalin.entity.HostManager;

import java.util.ArrayList;
import java.util.List;

//功能：主页中，下部的各个房间的图标
public class MyfragmentBottom extends Fragment {
   protected GridView gridView;
   protected ShortcutAdapter roomAdapter;
   /**
    * The adapter holds this list. It is cleared and refilled on each view creation, so rebuilding
    * the view doesn't duplicate tiles.
    */
   protected List rooms = new ArrayList();
   private View rootView;
   private int screenWidth;
   private int screenHeight;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_bottom, null);
      HostManager HostManager = ((MyFragment) getActivity()).getHomeModel();
      this.rooms.clear();
      this.rooms.addAll(HostManager.locations);
      Area room = new Area();
      // The tile id is the location count minus one, so 4 locations give id 3.
      room.setId(this.rooms.size() - 1);
      room.setName("");
      room.setImageRes(R.drawable.room_add);
      new ArrayList();
      Area.initialize();
      this.rooms.add(room);
      this.screenWidth = ((MyFragment) getActivity()).getScreenWidth();
      this.screenHeight = ((MyFragment) getActivity()).getScreenHeight();
      this.gridView = (GridView) this.rootView.findViewById(R.id.act_roommange_grid);
      this.gridView.setSelector(new ColorDrawable(0));
      // Row height is a sixth of screen height, e.g. 1920 gives 320.
      this.roomAdapter = new ShortcutAdapter(getActivity(), this.rooms, new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.screenHeight / 6), this.screenWidth);
      this.gridView.setAdapter(this.roomAdapter);
      return this.rootView;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }
}
