package com.lansalin.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;

/**
 * Stores the type id of the selected 433 node type in selectedTypeId.
 */
final class DeviceOrder433ItemSelectListener implements AdapterView.OnItemSelectedListener {
    DeviceOrder433ItemSelectListener(final DeviceOrder433Activity activity){
        super();
        this.activity = activity;
    }
    final DeviceOrder433Activity activity;

	@Override
	public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {
        final TextView spinnerTextView = (TextView) arg1;
        spinnerTextView.setTextColor(activity.getResources().getColor(R.color.black));
        // Pixel size from screen width. For example, 720 / 45 gives 16 px.
        spinnerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceOrder433Activity.screenWidth / 45);
        // If no type name matches, selectedTypeId keeps its previous value. If several match, the
        // last one wins.
        for (int j = 0; j < activity.nodeTypes433.size(); j++)
            if (activity.typeNames.get(arg2) == activity.nodeTypes433.get(j).getTypeName())
                activity.selectedTypeId = Integer.parseInt(new StringBuilder().append( activity.nodeTypes433.get(j).getTypeId()).toString());
    }

    @Override
    public void onNothingSelected(final AdapterView<?> arg0) {
    }
}
