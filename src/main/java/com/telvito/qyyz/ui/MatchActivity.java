/*
 * Shows a paged list of notices, using the list, paging and empty-state handling of
 * BaseListActivity. initEvents sets the action label and requests the first page; the presenter's
 * result comes back through loadHistoryNotice, which passes the entries to the base class's
 * callback. Tapping a notice may open a notice dialog, depending on the entry's flags.
 */
package com.telvito.qyyz.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.base.activity.BaseListActivity;
import com.telvito.qyyz.contract.MatchContract;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.MatchEntity;
import com.telvito.qyyz.ui.adapter.MatchAdapter;
import com.telvito.qyyz.widget.dialog.NoticeDialog;
import com.telvito.qyyz.widget.dialog.NoticeLargeImageDialog;
import com.dtw.mw.R;

import java.util.ArrayList;
import java.util.List;

import app.presenter.MatchPresenter;

public class MatchActivity extends BaseListActivity<MatchEntity, MatchPresenter> implements MatchContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;

    @Override
    public void initEvents() {
        // The base class must set up its list first, because initUrl and the result callback
        // depend on it.
        super.initEvents();
        tvAction.setText("公告栏");
        initUrl();
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.default_noorder;
    }

    @Override
    public int getEmptyText() {
        return R.string.text_empty_notice;
    }

    @Override
    public BaseQuickAdapter getListAdapter() {
        // Taps open a dialog only when showNotice is "2" and the content is not empty; any other
        // entry is ignored.
        return new MatchAdapter(entity -> {
            String showNotice = entity.getShowNotice();
            if ("2".equals(showNotice)) {
                String content = entity.getContent();
                if (TextUtils.isEmpty(content)) {
                    return null;
                }
                // sizeType "1" shows the content in a NoticeDialog; any other size type goes to
                // NoticeLargeImageDialog.checkShow.
                if ("1".equals(entity.getSizeType())) {
                    NoticeDialog
                            .getInstance(content)
                            .show(getSupportFragmentManager(), "NoticeDialog");
                    return null;
                }
                NoticeLargeImageDialog.checkShow(getSupportFragmentManager(), content, null);
            }
            return null;
        });
    }

    @Override
    public void initUrl() {
        // Requests the page number kept by the base list class, 20 entries per page.
        mPresenter.getHistoryNotice(pagerNumber, 20);
    }

    @Override
    public void loadHistoryNotice(Paging<MatchEntity> paging) {
        List<MatchEntity> historyList = paging.getData();
        // An empty or absent page is handed on as a fresh empty ArrayList, so the list callback
        // still receives a result and can show the empty state.
        if (historyList == null || historyList.size() == 0) {
            historyList = new ArrayList<>();
        }
        getCallBack().onNext((ArrayList) historyList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match;
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }


}
