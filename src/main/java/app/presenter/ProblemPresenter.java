/*
 * Loads the problem list from the server, mirrors it into the LitePal ProblemEntity table, and
 * falls back to that local copy when the request fails. On success the stored rows are replaced on
 * the io thread before the list reaches setListData on the main thread. On failure a second chain
 * reads every stored ProblemEntity on io and either shows those rows or reports the request's
 * error.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ProblemContract;
import com.telvito.qyyz.entity.ProblemEntity;

import java.util.List;

import org.litepal.LitePal;

import app.net.SuccessObserver;
import app.net.ResponseTransformer;

public class ProblemPresenter extends BasePresenter<ProblemContract.View> implements ProblemContract.Presenter {

    @Override
    public void getListData() {
        dataManager.getProblems().compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<List<ProblemEntity>>() {
                    @Override
                    public void accept(List<ProblemEntity> problemEntities) throws Throwable {
                        // An empty response leaves the stored rows in place, so the local copy is
                        // replaced only by a non-empty list. deleteAll runs before the saves so
                        // rows from an older response are not kept alongside the new ones.
                        if (problemEntities.size() > 0) {
                            LitePal.deleteAll(ProblemEntity.class);
                            for (ProblemEntity problem : problemEntities) {
                                problem.save();
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<ProblemEntity>>() {
                    @Override
                    public void onSuccess(List<ProblemEntity> problemEntities) {
                        if (mView != null) mView.setListData(problemEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the view is gone nothing happens, because this override does not
                        // call the base onError and no error is reported.
                        if (mView != null) {
                            // Fall back to the locally cached list
                            Observable.just("")
                                    .subscribeOn(Schedulers.io())
                                    .map(new Function<String, List<ProblemEntity>>() {
                                        @Override
                                        public List<ProblemEntity> apply(String s) throws Throwable {
                                            return LitePal.findAll(ProblemEntity.class);
                                        }
                                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessObserver<List<ProblemEntity>>() {
                                        @Override
                                        public void onSuccess(List<ProblemEntity> problemEntities) {
                                            if (mView != null) {
                                                // Inside this anonymous observer, super refers to
                                                // its own SuccessObserver base. With an empty table
                                                // the request's error e is reported; with stored
                                                // rows the view gets them first, then a Throwable
                                                // with an empty message goes to the base onError.
                                                if (problemEntities.size() == 0) {
                                                    super.onError(e);
                                                } else {
                                                    mView.setListData(problemEntities);
                                                    super.onError(new Throwable(""));
                                                }
                                            } else {
                                                super.onError(e);
                                            }
                                        }
                                    });

                        }
                    }
                });
    }
}
