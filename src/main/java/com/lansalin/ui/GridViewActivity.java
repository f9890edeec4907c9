/*
 * Adds nothing to GridView. It exposes the two-argument constructor that layout inflation calls
 * with XML attributes.
 */
package com.lansalin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The node grid of the scene editors, declared by class name in activity_scenemode_define.
 */
public class GridViewActivity extends GridView {

	public GridViewActivity(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
