/*
 * Sends address add, edit and remove requests and area lookups to dataManager, and reports each
 * result to the NewContract view. Every method builds the same Rx chain: lifecycle binding from
 * the view, shared response handling, subscription on the io scheduler and delivery on the Android
 * main thread. Each success callback checks mView for null before touching the view.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.NewContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.entity.response.AreaEntity;

import java.util.List;

public class AddressPresenter extends BasePresenter<NewContract.View> implements NewContract.Presenter {

    @Override
    public void addNewAddress(AddressEntity addressEntity) {
        // The order matters: the request subscribes on Schedulers.io(), and observeOn switches to
        // the main thread so that onSuccess can call the view.
        dataManager.addNewAddress(addressEntity)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<ManageEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(ManageEntity data) {
                        if (mView != null) {
                            mView.handleSuccessful();
                        }
                    }
                });
    }

    @Override
    public void editAddress(AddressEntity addressEntity) {
        // Same chain as addNewAddress, with the edit endpoint. On success the view gets the same
        // handleSuccessful callback, so the view cannot tell an edit from an add.
        dataManager.editAddress(addressEntity)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<ManageEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(ManageEntity data) {
                        if (mView != null) {
                            mView.handleSuccessful();
                        }
                    }
                });
    }

    @Override
    public void getArea(int level, int id) {
        // Only id goes to the server. level is captured by the observer and returned to the view
        // with id, so the view can match the list to the request that produced it.
        dataManager.getAreas(id)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<AreaEntity>>(mView) {
                    @Override
                    public void onSuccess(List<AreaEntity> entity) {
                        if (mView != null) {
                            mView.loadAreaData(level, id, entity);
                        }
                    }
                });
    }

    @Override
    public void removeAddress(int id) {
        // The remove endpoint returns a String. Its content is ignored, and only handleSuccessful
        // is sent to the view.
        dataManager.removeAddress(id)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.handleSuccessful();
                        }
                    }
                });
    }
}
