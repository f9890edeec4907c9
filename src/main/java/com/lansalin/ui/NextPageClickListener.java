/*
 * Next-page button handler for CallPoliceActivity. Below totalPages it advances currentPage, moves
 * the page spinner to the matching position and clears alarmList; on the last page it shows a
 * toast instead.
 */
package com.lansalin.ui;

import android.view.View;

final class NextPageClickListener implements View.OnClickListener {
    NextPageClickListener(final CallPoliceActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        System.out.println(String.valueOf(this.activity.startPage) + "::当前页");
        System.out.println(String.valueOf(this.activity.currentPage) + "::下一页");
        if (this.activity.currentPage < this.activity.totalPages) {
            this.activity.currentPage++;
            // Spinner positions are zero-based while pages start at 1, so page 3 selects position
            // 2.
            this.activity.pageSpinner.setSelection(this.activity.currentPage - 1);
            this.activity.spinnerAdapter.notifyDataSetChanged();
            this.activity.alarmList.clear();
        } else {
            this.activity.showToast("已是最后一页");
        }
    }

    final CallPoliceActivity activity;
}
