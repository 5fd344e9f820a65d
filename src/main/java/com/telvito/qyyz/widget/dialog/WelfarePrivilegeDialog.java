/*
 * Shows a paged carousel of welfare privilege entries, opened at a chosen entry. setData must
 * supply the list and position before the views are set up; initEvents then builds the banner, or
 * closes the dialog at once when the list is null or empty.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.entity.response.WelfarePrivilegeEntity;
import com.telvito.qyyz.ui.adapter.WelfarePrivilegeDialogBannerAdapter;
import com.dtw.mw.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import util.ActivityStack;

import logging.Logger;

/**
 * 福利特权
 */

public class WelfarePrivilegeDialog extends BaseDialog {

    @BindView(R.id.dwp_banner)
    public Banner banner;

    @BindView(R.id.dwp_indicator)
    public CircleIndicator circleIndicator;

    private List<WelfarePrivilegeEntity> dataList;

    private int selectPos;

    @Override
    public int getLayout() {
        return R.layout.dialog_welfare_privilege;
    }

    @Override
    public void initEvents() {
        Logger.log("--WelfarePrivilegeDialog--initEvents---" + selectPos);
        if (dataList != null && dataList.size() > 0) {
            // The start position is selectPos plus one, e.g. selectPos 0 gives start position 1.
            banner.setStartPosition(selectPos+1);
            // Auto-looping is turned off, so pages change only when the user swipes.
            banner.setAdapter(new WelfarePrivilegeDialogBannerAdapter(getActivity(), dataList)).isAutoLoop(false);
            banner.setIndicator(circleIndicator, false);
            // Normal and selected indicator widths use the same 7dp converted to pixels, e.g. 21
            // px on a 3x screen.
            int indicatorWidth = ActivityStack.dpToPx(getActivity(), 7.0f);
            banner.setIndicatorWidth(indicatorWidth, indicatorWidth);
            banner.setIndicatorSelectedColorRes(R.color.color_gdw_theme_bg);
        } else {
            dismiss();
        }
    }

    public void setData(List<WelfarePrivilegeEntity> dataList, int selectPos) {
        this.dataList = dataList;
        this.selectPos = selectPos;
    }

    /**
     * The close button only dismisses; no callback is notified.
     */
    @OnClick({R.id.dwp_close_btn})
    public void OnClick(View view) {
        dismiss();
    }
}
