/*
 * Feeds a fixed list of prebuilt views to a ViewPager, adding a page's view when the pager asks
 * for it and removing it on destroy.
 */
package com.lansalin.adapter;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

/**
 * Viewpager适配器
 */
public final class ViewPagerAdapter extends PagerAdapter {

	private List pages;
	private final static String TAG = null;

	public ViewPagerAdapter(List views) {
		this.pages = views;
	}

	@Override
	public final int getCount() {
		return pages.size();
	}

	/**
	 * The page view itself is returned as the key object, which is why isViewFromObject only needs
	 * an identity check.
	 */
	@Override
	public final Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) pages.get(position));
		return pages.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		if (object == view) {
			return true;
		}
		return false;
	}

	/**
	 * Removes by position from the same list, so the list must keep its order while pages are
	 * shown.
	 */
	@Override
	public final void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View) pages.get(position));
	}

}
