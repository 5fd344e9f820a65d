/*
 * Shows the home list of boxes. onResume and pull-to-refresh both call onReload, which asks the
 * presenter for the list with "1". loadBoxList ends the refresh, passes the entries to boxAdapter,
 * and attaches the adapter only when it holds data. Tapping a box sends a logged-out user to
 * login; a special box that cannot be opened shows the server's message, and any other box
 * requests its parameters. loadBoxParams then either shows an error toast for an empty result or
 * opens OpenBoxDialog, whose open callback navigates onward and whose show callback shows the
 * given text as a toast.
 */
package com.telvito.gdw.ui.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.prefs.UserSession;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.gdw.adapters.BoxListAdapter;
import com.telvito.gdw.ui.dialog.OpenBoxDialog;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.fragment.BaseFragment;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.dtw.mw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.telvito.qyyz.contract.BoxListView;

import app.presenter.BoxListPresenter;

import utils.CollectionUtils2;

public class BoxListFragment extends BaseFragment<BoxListPresenter> implements BoxListView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView boxRecycler;
    public BoxListAdapter boxAdapter;

    @Override
    public void initEvents(View view) {
        refreshLayout = view.findViewById(R.id.srl_gdw_home);
        boxRecycler = view.findViewById(R.id.rv_home_box_list);
        boxRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // All item animation durations are set to zero so that list updates from setEntities
        // redraw in place without animated moves or fades.
        RecyclerView.ItemAnimator itemAnimator = boxRecycler.getItemAnimator();
        if (itemAnimator != null){
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        boxAdapter = new BoxListAdapter() {
            @Override
            public void onItemClick(int position, BoxEntity entity) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    Navigator.openLoginInNewTask(mActivity);
                    return;
                }
                if (entity != null) {
                    // Ordinary boxes always proceed. Special boxes proceed only when isCanOpen is
                    // true; otherwise their level message is shown. A null entity is ignored.
                    boolean openFlag = entity.isSpecialBox() ? entity.isCanOpen() : true;
                    if (openFlag){
                        mPresenter.getBoxParams(entity);
                    }else{
                        BoxListFragment.this.toast(entity.getLevelReturnMsg());
                    }
                }

            }
        };
        // Load-more is turned off because the whole list arrives in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gdw_box_list;
    }

    @Override
    public void onReload() {
        mPresenter.getBoxList("1");
    }

    @Override
    public void onResume() {
        super.onResume();
        onReload();
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        onReload();
    }

    @Override
    public void loadBoxList(List<BoxEntity> boxList) {
        // Ending the refresh here also runs for reloads from onResume, when no pull is active.
        refreshLayout.finishRefresh();
        boxAdapter.setEntities(boxList);
        // The adapter is attached only when it holds entries, so an empty first response leaves
        // the list without an adapter. Each non-empty load sets it again.
        if (CollectionUtils2.isNotEmpty(boxAdapter.getData())){
            boxRecycler.setAdapter(boxAdapter);
        }
    }

    @Override
    public void loadBoxParams(BoxEntity entity, List<HomeBoxParamsEntity> paramsEntities) {
        // An empty or null parameter list shows the box error text instead of opening the dialog.
        if (CollectionUtils.isEmpty(paramsEntities)) {
            toast(getString(R.string.text_box_error));
        } else {
            // The dialog is shown on the child fragment manager under the tag "OpenBoxDialog".
            OpenBoxDialog.newInstance(entity).setParams(paramsEntities).setListener(new OpenBoxDialog.BoxOpenListener() {
                @Override
                public void onBoxOpen(BoxEntity entity, int unlockCondition, boolean isHistory) {
                    Navigator.openNoteWithoutCoupon(mActivity, 1, entity, unlockCondition,isHistory);
                }

                @Override
                public void onBoxShow(String addressChain) {
                    BoxListFragment.this.toast(addressChain);
                }
            }).show(getChildFragmentManager(), "OpenBoxDialog");
        }
    }
}
