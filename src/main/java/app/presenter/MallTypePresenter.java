/*
 * Presenter that loads the mall's category tabs and keeps a JSON copy in SPUtils under "MALL_TAB"
 * as an offline fallback. A successful fetch updates the view and then overwrites the cache. A
 * failed fetch restores the tabs from the cache. The view's onErrors runs only when nothing is
 * cached.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import android.text.TextUtils;

import app.net.SuccessObserver;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MallContract;
import com.telvito.qyyz.entity.response.MallListTypeEntity;

import java.util.List;

public class MallTypePresenter extends BasePresenter<MallContract.View> implements MallContract.Presenter {

    @Override
    public void setTypeList() {
        addObservable(dataManager.getMallListTypes(), new SuccessObserver<List<MallListTypeEntity>>(mView,true) {
            @Override
            public void onSuccess(List<MallListTypeEntity> o) {
                if(mView!=null){
                    mView.getTypeList(o);
                }
                // The list is serialised with GsonUtils. The true argument makes SPUtils commit
                // synchronously rather than apply, so the copy is on disk before the callback
                // returns.
                SPUtils.getInstance().put("MALL_TAB", GsonUtils.toJson(o), true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Nothing is stored under "MALL_TAB" until a fetch has succeeded at least once, so
                // the first run offline falls through to onErrors.
                String json = SPUtils.getInstance().getString("MALL_TAB");
                if (!TextUtils.isEmpty(json)) {
                    if (mView != null) {
                        // The anonymous TypeToken subclass keeps the generic
                        // List<MallListTypeEntity> type, so Gson builds entities instead of
                        // untyped maps.
                        List<MallListTypeEntity> mallListTypes = new Gson().fromJson(json, new TypeToken<List<MallListTypeEntity>>() {
                        }.getType());
                        // A cache that parses to null or an empty list updates nothing. The
                        // onErrors branch is skipped too, because the JSON string itself was
                        // non-empty.
                        if (mallListTypes != null && mallListTypes.size() > 0) {
                            mView.getTypeList(mallListTypes);
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(json) && mView != null) {
                        mView.onErrors();
                    }
                }
            }
        });
    }
}
