package com.lansalin.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

/**
 * Spinner handler that makes the chosen position the current page and queries the alarms for it.
 */
final class PageSelectListener implements AdapterView.OnItemSelectedListener {
    PageSelectListener(final CallPoliceActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(final AdapterView<?> arg0, final View arg1,
            final int arg2, final long arg3) {
        this.activity.pageCountText = (TextView) arg1;
        // Styles the selected item's view. The text size is in pixels (unit 0) and is one 45th of
        // the screen width, so 1080 px gives 24 px.
        this.activity.pageCountText.setGravity(Gravity.CENTER);
        this.activity.pageCountText.setTextColor(this.activity.getResources()
                .getColor(R.color.black));
        this.activity.pageCountText.setTextSize(0,
                CallPoliceActivity.screenWidth / 45);
        System.out.println(this.activity.pageNumbers.length);
        if (this.activity.pageNumbers.length != 0) {
            for (int i = 0; i < this.activity.pageNumbers.length; i++) {
                System.out.println(String.valueOf(arg2) + "------------" + i);
                // Position i selects page i + 1.
                if (arg2 == i) {
                    this.activity.currentPage = i + 1;
                    try {
                        // Requests 20 alarms for the 1-based current page.
                        this.activity.hostManager.queryAlarmRecords(20,
                                this.activity.currentPage, "", "",
                                -1);
                    } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    System.out
                            .println(String.valueOf(this.activity.currentPage) + "::当前页");
                    break;
                }
            }
        } else {
            this.activity.showToast("页码数为空");
        }
    }

    public void onNothingSelected(final AdapterView<?> arg0) {
    }

    final CallPoliceActivity activity;
}
