/*
 * Previous-page button handler for CallPoliceActivity. Above page 1 it decrements currentPage,
 * moves the page spinner to the matching zero-based position and clears alarmList; on page 1 it
 * shows a toast instead.
 */
package com.lansalin.ui;

import android.view.View;

final class PrevPageClickListener implements View.OnClickListener {
    PrevPageClickListener(final CallPoliceActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        System.out.println(String.valueOf(this.activity.startPage) + "::当前页");
        System.out.println(String.valueOf(this.activity.currentPage) + "::上一页");
        // Pages start at 1, so page 1 is the lower bound.
        if (this.activity.currentPage > 1) {
            this.activity.currentPage--;
            this.activity.pageSpinner.setSelection(this.activity.currentPage - 1);
            this.activity.spinnerAdapter.notifyDataSetChanged();
            this.activity.alarmList.clear();
        } else {
            this.activity.showToast("已是第一页");
        }
    }

    final CallPoliceActivity activity;
}
