/*
 * Turns a mixed list of home-automation entities into rows for a list view, choosing the layout
 * and icon from each item's class. getView walks an ordered chain of instanceof tests; most device
 * types share the act_light_lv layout with an icon and a label, and the security sensors share one
 * builder, getViewByObject. Most device rows are tagged with their entity so code holding the row
 * can read it back. Label size and row layout params come from the four-argument constructor, and
 * setItems swaps the list and asks the view to rebuild.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.CarbonMonoxideSensor;
import com.lansalin.entity.CombustibleGasSensor;
import com.lansalin.entity.Curtain;
import com.lansalin.entity.Doorlock;
import com.lansalin.entity.GoodMovementSensor;
import com.lansalin.entity.IRC_node;
import com.lansalin.entity.IRSensor;
import com.lansalin.entity.Light;
import com.lansalin.entity.NullTypeNode;
import com.lansalin.entity.OneKeyResetSwitch;
import com.lansalin.entity.Scene;
import com.lansalin.entity.SceneSwitch;
import com.lansalin.entity.SceneTiming;
import com.lansalin.entity.SecurityDevice;
import com.lansalin.entity.SerialMarker;
import com.lansalin.entity.SmokeSensor;
import com.lansalin.entity.Socket;
import com.lansalin.entity.WindowsDoorSenor;

import java.util.List;

/**
 * 情景单独控制的适配器
 */
public final class DeviceListAdapter extends BaseAdapter {
	/**
	 * Builds one row per item by its runtime type. Rows are inflated fresh on each call, except
	 * for unmatched items, which keep the view passed in.
	 */
	private Context context;
	/**
	 * Read on every call without a copy; elements may be any of the entity classes tested in
	 * getView, mixed in one list.
	 */
	private List items;
	private Curtain curtain;
	private AbsListView.LayoutParams param;
	private ImageView curtainIcon;
	private int baseSize;
	private View.OnClickListener socketIconListener;

	/**
	 * This constructor leaves param null and baseSize 0, so the rows keep the list's cell size and
	 * the layouts' text size.
	 */
	public DeviceListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public DeviceListAdapter(Context context, List items,
			AbsListView.LayoutParams param, int baseSize) {
		this.context = context;
		this.items = items;
		this.param = param;
		// The pixel size is computed once here, so sizeLabel uses it as is: a baseSize of 1000
		// gives 1000 / 50 = 20 px, while anything under 50 gives 0 and leaves labels at the
		// layout's size.
		this.baseSize = baseSize / 50;
	}

	/**
	 * Sizes a row's label to baseSize; 0, which the two-argument constructor leaves, keeps the
	 * layout's size.
	 */
	private void sizeLabel(TextView label) {
		if (baseSize > 0) {
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize);
		}
	}

	/**
	 * Builds the shared act_light_lv row used by the security-device branches of getView. It casts
	 * the item to SecurityDevice, so every class routed here must be one; it picks the normal icon
	 * when the state is 1 and the active icon for any other state, and tags the row with the
	 * device.
	 */
	private View getViewByObject(int position) {

		View convertView = LayoutInflater.from(this.context).inflate(
				R.layout.act_light_lv, null);

		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.act_light_btn);
		TextView textView = (TextView) convertView
				.findViewById(R.id.act_light_textname);
		sizeLabel(textView);
		SecurityDevice info = (SecurityDevice) this.items.get(position);
		textView.setText(info.getLabel());

		if (info.getState() == 1) {
			imageView.setImageResource(info.getNormalIcon());
		} else {
			imageView.setImageResource(info.getActiveIcon());
		}

		// With the device as tag, code holding the row can read it back with getTag() instead of
		// looking up the position.
		convertView.setTag(info);

		return convertView;

	}

	/**
	 * Replaces the list reference rather than copying it, then notifies observers so the list view
	 * calls getCount and getView again for the new data.
	 */
	public final void setItems(List items) {
		this.items = items;
		super.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ImageView imageView;
		TextView textView;

		// The tests run top to bottom and the first match wins, so a class tested earlier takes
		// precedence over any later class the item also belongs to; reordering branches can change
		// which row an item gets.
		if (items.get(position) instanceof SceneTiming) {
			// a scene timing adds nothing to its scene, so it shows as a scene row
			view = LayoutInflater.from(context).inflate(R.layout.act_scene, null);
			TextView timingName = (TextView) view.findViewById(R.id.act_scene_textname);
			sizeLabel(timingName);
			timingName.setText(((Scene) items.get(position)).getSceneName());
		} else if (items.get(position) instanceof SerialMarker) {
			items.get(position);
			// A marker row shows the act_addscreen layout as inflated; nothing from the item is
			// bound to it and the row gets no tag.
			view = LayoutInflater.from(context).inflate(R.layout.act_addscreen,
					null);

			view.findViewById(R.id.imageView1);
			view.findViewById(R.id.textView1);
		} else if (items.get(position) instanceof com.lansalin.entity.Area) {
			items.get(position);
			// Area rows likewise show the bare act_area layout with no text, icon or tag from the
			// item.
			view = LayoutInflater.from(context).inflate(R.layout.act_area, null);
		} else if (items.get(position) instanceof Scene) {
			// Scene rows show only the scene name; unlike the device rows below, the row is not
			// tagged.
			Scene sceneInfo = (Scene) items.get(position);
			view = LayoutInflater.from(context).inflate(R.layout.act_scene,
					null);

			view.findViewById(R.id.act_scene_btn);
			TextView textView2 = (TextView) view
					.findViewById(R.id.act_scene_textname);
			sizeLabel(textView2);
			textView2.setText(sceneInfo.getSceneName());
		} else if (items.get(position) instanceof IRC_node) {
			IRC_node node = (IRC_node) items.get(position);
			view = LayoutInflater.from(context).inflate(R.layout.act_light_lv,
					null);
			imageView = (ImageView) view.findViewById(R.id.act_light_btn);
			textView = (TextView) view.findViewById(R.id.act_light_textname);
			sizeLabel(textView);
			textView.setText(node.getLabel());
			// The icon is set only while the node is online; otherwise the layout's default
			// picture stays.
			if (node.isOnline()) {
				// isOn true picks the normal icon and false the active icon; the same pairing
				// holds for the other on/off devices below.
				if (node.isOn()) {
					imageView.setImageResource(node.getNormalIcon());
				} else {
					imageView.setImageResource(node.getActiveIcon());
				}
			}

			view.setTag(node);
		} else if (items.get(position) instanceof Light) {

			Light info = (Light) items.get(position);
			view = LayoutInflater.from(context).inflate(R.layout.act_light_lv,
					null);

			imageView = (ImageView) view.findViewById(R.id.act_light_btn);
			textView = (TextView) view.findViewById(R.id.act_light_textname);
			sizeLabel(textView);
			textView.setText(info.getLabel());
			// As with IRC_node, only an online node picks an on or off icon.
			if (info.isOnline()) {
				if (info.isOn()) {
					imageView.setImageResource(info.getNormalIcon());
				} else {
					imageView.setImageResource(info.getActiveIcon());
				}
			}

			view.setTag(info);

		} else if (items.get(position) instanceof SceneSwitch) {
			SceneSwitch sceneSwitch = (SceneSwitch) items.get(position);
			view = LayoutInflater.from(context).inflate(R.layout.act_light_lv,
					null);

			imageView = (ImageView) view.findViewById(R.id.act_light_btn);
			textView = (TextView) view.findViewById(R.id.act_light_textname);
			sizeLabel(textView);
			textView.setText(sceneSwitch.getLabel());
			// A scene switch always shows the same scene picture, whatever its state.
			imageView.setImageResource(R.drawable.setting_scene_pic);

			view.setTag(sceneSwitch);
		} else if (items.get(position) instanceof Doorlock) {
			Doorlock info = (Doorlock) items.get(position);
			view = LayoutInflater.from(context).inflate(R.layout.act_light_lv,
					null);

			imageView = (ImageView) view.findViewById(R.id.act_light_btn);
			textView = (TextView) view.findViewById(R.id.act_light_textname);
			sizeLabel(textView);
			textView.setText(info.getLabel());

			// Door locks, one-key reset switches and sockets have no online check, so they always
			// get an on or off icon.
			if (info.isOn()) {
				imageView.setImageResource(info.getNormalIcon());
			} else {
				imageView.setImageResource(info.getActiveIcon());
			}

			view.setTag(info);
		} else if (items.get(position) instanceof OneKeyResetSwitch) {
			OneKeyResetSwitch info = (OneKeyResetSwitch) items.get(position);
			view = LayoutInflater.from(context).inflate(R.layout.act_light_lv,
					null);

			imageView = (ImageView) view.findViewById(R.id.act_light_btn);
			textView = (TextView) view.findViewById(R.id.act_light_textname);
			sizeLabel(textView);
			textView.setText(info.getLabel());

			if (info.isOn()) {
				imageView.setImageResource(info.getNormalIcon());
			} else {
				imageView.setImageResource(info.getActiveIcon());
			}

			view.setTag(info);
		} else if (items.get(position) instanceof Socket) {

			Socket info = (Socket) items.get(position);
			view = LayoutInflater.from(context).inflate(R.layout.act_light_lv,
					null);

			imageView = (ImageView) view.findViewById(R.id.act_light_btn);
			textView = (TextView) view.findViewById(R.id.act_light_textname);
			sizeLabel(textView);
			textView.setText(info.getLabel());

			if (info.isOn()) {
				imageView.setImageResource(info.getNormalIcon());
			} else {
				imageView.setImageResource(info.getActiveIcon());
			}

			if (socketIconListener != null) {

				imageView.setTag(info);
				imageView.setOnClickListener(socketIconListener);
			}

			view.setTag(info);

		} else if (items.get(position) instanceof Curtain) {

			// curtain and curtainIcon are fields, so they always hold the most recently bound curtain
			// row.
			curtain = (Curtain) items.get(position);
			view = LayoutInflater.from(context).inflate(R.layout.act_light_lv,
					null);

			curtainIcon = (ImageView) view.findViewById(R.id.act_light_btn);
			TextView textView2 = (TextView) view
					.findViewById(R.id.act_light_textname);
			sizeLabel(textView2);
			textView2.setText(curtain.getLabel());

			// Curtain power states map to icons: 1 gives the normal icon, 2 the curtain's own icon
			// resource and 0 the active icon; any other value only prints a message, and the
			// layout's default picture stays.
			if (curtain.getPowerState() == 1) {
				curtainIcon.setImageResource(curtain.getNormalIcon());
			} else if (curtain.getPowerState() == 2) {
				curtainIcon.setImageResource(curtain.getIconRes());
			} else if (curtain.getPowerState() == 0) {
				curtainIcon.setImageResource(curtain.getActiveIcon());
			} else {
				System.out.println("窗帘显示适配错误");
			}

			view.setTag(curtain);
		} else if (items.get(position) instanceof SecurityDevice) {

			// SecurityDevice is tested before the sensor classes below, so any sensor that is also
			// a SecurityDevice stops here; all of these branches build the same row anyway.
			view = this.getViewByObject(position);
		} else if (items.get(position) instanceof CombustibleGasSensor) {
			view = this.getViewByObject(position);
		} else if (items.get(position) instanceof CarbonMonoxideSensor) {
			view = this.getViewByObject(position);
		} else if (items.get(position) instanceof GoodMovementSensor) {
			view = this.getViewByObject(position);
		} else if (items.get(position) instanceof SmokeSensor) {
			view = this.getViewByObject(position);
		} else if (items.get(position) instanceof WindowsDoorSenor) {
			view = this.getViewByObject(position);
		} else if (items.get(position) instanceof IRSensor) {
			view = this.getViewByObject(position);
		} else if (items.get(position) instanceof NullTypeNode) {
			// A node of no known type gets the same icon-and-label row as getViewByObject builds,
			// with state 1 giving the normal icon and any other state the active one.
			view = LayoutInflater.from(context).inflate(R.layout.act_light_lv,
					null);

			imageView = (ImageView) view.findViewById(R.id.act_light_btn);
			textView = (TextView) view.findViewById(R.id.act_light_textname);
			sizeLabel(textView);
			final NullTypeNode info = (NullTypeNode) items.get(position);
			textView.setText(info.getLabel());

			if (info.getState() == 1) {
				imageView.setImageResource(info.getNormalIcon());
			} else {
				imageView.setImageResource(info.getActiveIcon());
			}

			view.setTag(info);
		}

		// param is applied to every row; rows inflated without a parent have no params of their
		// own. The two-argument constructor leaves it null, and the rows keep the list's own.
		if (param != null) {
			view.setLayoutParams(param);
		}

		// Can be null when no branch matched and the list passed in no view to reuse.
		return view;
	}
}
