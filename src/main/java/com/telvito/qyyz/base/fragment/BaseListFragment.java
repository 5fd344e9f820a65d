/*
 * Fragment form of BaseListActivity on the lazy-loading fragment: initView, reached through
 * initEvents(View) during onViewCreated, finds the list, refresh layout and empty views by id,
 * installs the adapter and registers as the refresh listener. Each refresh or load more sets
 * pagerNumber and calls initUrl. callBack takes the answer: it fills the adapter, stops the
 * indicators, steps the page back on empty or failed pages and toggles the empty view.
 */
package com.telvito.qyyz.base.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dtw.mw.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telvito.qyyz.base.mvp.BaseContract;

import java.util.ArrayList;

/**
 * A lazily loaded paged list: pull to refresh loads page 1, load more the next page. The
 * subclass requests page pagerNumber in initUrl and hands the answer to callBack.
 */
public abstract class BaseListFragment<T, P extends BaseContract.BasePresenter> extends BaseLazyLoadFragment<P>
        implements OnRefreshLoadMoreListener {

    public RecyclerView list;

    public RefreshLayout refreshLayout;

    public ImageView emptyImage;

    public TextView emptyText;

    public TextView emptyEnter;

    public BaseQuickAdapter listAdapter;

    /**
     * Only onRefresh resets it, so a recreated view keeps the page reached before.
     */
    public int pagerNumber = 1;

    /**
     * An inner-class instance, so it reads and changes this fragment's pagerNumber and
     * listAdapter.
     */
    public final CallBack callBack = new CallBack();

    public abstract BaseQuickAdapter getListAdapter();

    public abstract int getEmptyImage();

    public abstract int getEmptyText();

    public abstract void initUrl();

    public RecyclerView.LayoutManager getLayoutLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /** Text of the button under the empty view; none when empty. */
    public String getNextText() {
        return "";
    }

    public void onEmptyClick() {
    }

    public CallBack getCallBack() {
        return callBack;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // All five ids are looked up in the fragment's root view, so the layout must contain them.
        list = view.findViewById(R.id.list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        emptyImage = view.findViewById(R.id.empty_image);
        emptyText = view.findViewById(R.id.empty_text);
        emptyEnter = view.findViewById(R.id.empty_enter);
        // getContext is available here because the fragment is attached while its view is being
        // created.
        list.setLayoutManager(getLayoutLayoutManager());
        listAdapter = getListAdapter();
        list.setAdapter(listAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyImage.setImageResource(getEmptyImage());
        emptyText.setText(getEmptyText());
        emptyEnter.setText(getNextText());
        emptyEnter.setOnClickListener(v -> onEmptyClick());
        showEmpty(false);
    }

    public void showEmpty(boolean empty) {
        int visibility = empty ? View.VISIBLE : View.GONE;
        emptyImage.setVisibility(visibility);
        emptyText.setVisibility(visibility);
        // Unlike BaseListActivity, this decides from getNextText rather than from the view's
        // current text.
        emptyEnter.setVisibility(empty && !TextUtils.isEmpty(getNextText()) ? View.VISIBLE : View.GONE);
    }

    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1.
        pagerNumber = 1;
        initUrl();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; CallBack lowers it again if the page comes back empty or
        // fails.
        pagerNumber++;
        initUrl();
    }

    /** Stops the refresh and load-more indicators. */
    public void closeLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * showDialog and dismiss simply call onShow and onDismiss.
     */
    public void showDialog() {
        onShow();
    }

    public void dismiss() {
        onDismiss();
    }

    /** Takes one page of the list: page 1 replaces the rows, later pages add to them. */
    public class CallBack {
        @SuppressWarnings("unchecked")
        public void onNext(ArrayList<T> data) {
            if (data == null) {
                data = new ArrayList<>();
            }
            closeLoading();
            if (pagerNumber == 1) {
                listAdapter.setList(data);
                // Reopens load more in case an earlier empty page had closed it.
                refreshLayout.setNoMoreData(false);
            } else {
                listAdapter.addData(data);
            }
            // An empty later page ends the list: at page 3 the counter falls back to 2 and load
            // more is marked as having no more data.
            if (data.isEmpty() && pagerNumber > 1) {
                pagerNumber--;
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            showEmpty(listAdapter.getData().isEmpty());
        }

        public void onError(Throwable throwable) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            // If page 3 fails, pagerNumber falls back to 2, so the next load more asks for 3
            // again; a failed refresh keeps the old rows.
            if (pagerNumber > 1) {
                pagerNumber--;
            }
            // The empty view shows only if no rows remain after this answer.
            showEmpty(listAdapter.getData().isEmpty());
        }
    }
}
