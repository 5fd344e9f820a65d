/*
 * Loads the menu types cache-first. It reads all MenuEntity rows from LitePal and shows copies of
 * them, then requests menus from dataManager and rewrites the table from the response. The cache
 * size read at the start decides whether the response and any error reach the view.
 */
package app.presenter;

import android.text.TextUtils;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MenuContract;
import com.telvito.qyyz.entity.MenuEntity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import io.reactivex.rxjava3.core.Observable;
import app.net.SuccessObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.android.scheduler.MainThreadScheduler;
import io.reactivex.rxjava3.functions.Consumer;
import com.google.gson.Gson;

public class MenuPresenter extends BasePresenter<MenuContract.View> implements MenuContract.Presenter {

    @Override
    public void getAllType() {
        // The emitted value 1 is unused. Because doOnNext sits upstream of observeOn, the block
        // below, including the LitePal read, runs on the io scheduler.
        Observable.just(1).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer i) throws Throwable {
                        // 先显示本地缓存的菜单，再从网络刷新并更新缓存
                        List<MenuEntity> cacheMenuList = LitePal.findAll(MenuEntity.class);
                        if (cacheMenuList.size() > 0) {
                            // The cached list shown is made of new MenuEntity objects built from
                            // each row's name and sunTypes, not the stored rows themselves.
                            ArrayList<MenuEntity> menus = new ArrayList<>();
                            for (MenuEntity cache : cacheMenuList) {
                                MenuEntity menu = new MenuEntity(0);
                                menu.setName(cache.getName());
                                menu.setSunTypes(cache.getSunTypes());
                                menus.add(menu);
                            }

                            if (mView != null)
                                mView.setAllType(menus);
                        }

                        addObservable(dataManager.getMenus(), new SuccessObserver<List<MenuEntity>>(mView, false) {
                            @Override
                            public void onSuccess(List<MenuEntity> data) {
                                // When cached rows were already shown, the response only rewrites
                                // the cache for the next call. For example, with 3 cached rows and
                                // 5 fetched entries, the view keeps showing 3.
                                if (cacheMenuList.size() == 0 && mView != null)
                                    mView.setAllType(data);
                                // deleteAll runs before saving, so afterwards the table holds only
                                // the saved entries. Entries whose name is null or empty are
                                // skipped, so 5 fetched entries with one unnamed leave 4 rows.
                                LitePal.deleteAll(MenuEntity.class);
                                for (MenuEntity entity : data) {
                                    if (TextUtils.isEmpty(entity.getName()))
                                        continue;
                                    MenuEntity menu = new MenuEntity();
                                    menu.setJson(entity.getJson());
                                    menu.setName(entity.getName());
                                    menu.setJson(new Gson().toJson(entity.getSunTypes()));
                                    menu.save();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error is swallowed when cached menus exist. Only with an
                                // empty cache do the default error handling and the view's
                                // onErrors run.
                                if (cacheMenuList.size()>0)
                                    return;
                                super.onError(e);
                                if (mView != null)
                                    mView.onErrors();
                            }
                        });
                    }
                })
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe();
    }
}
