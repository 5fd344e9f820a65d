/*
 * Requests the shipment tracking state for an order and flattens it into the list the
 * LogisticsContract view displays. The first entry is a summary built from the response's
 * top-level fields, followed by the traces in reversed order. Each trace is flagged as first or
 * last and, for some action codes, given a logo flag that depends on the previous trace's action.
 */
package app.presenter;

import com.google.gson.Gson;

import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.LogisticsContract;
import com.telvito.qyyz.entity.KdStateEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LogisticsPresenter extends BasePresenter<LogisticsContract.View> implements LogisticsContract.Presenter {

    @Override
    public void getListData(String orderId) {
        Map<String, String> params = getMap();
        params.put("orderId", orderId);
        // The request goes through the base class's addObservable with the LOADING flag. The list
        // is always built, and the view is only checked just before it is handed over.
        addObservable(dataManager.getKdState(params), new SuccessObserver<KdStateEntity>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(KdStateEntity data) {
                ArrayList<KdStateEntity.TracesBean> beans = new ArrayList<>();
                // first item (index 0) carries the shipment summary, the traces follow with index 1
                KdStateEntity.TracesBean tracesBean = new KdStateEntity.TracesBean();
                tracesBean.index = 0;
                tracesBean.setAddress(data.getAddress());
                tracesBean.setDeliveryMan(data.getDeliveryMan());
                tracesBean.setDeliveryManTel(data.getDeliveryManTel());
                tracesBean.setEbusinessID(data.getEbusinessID());
                tracesBean.setLocations(data.getLocation());
                tracesBean.setLogisticCode(data.getLogisticCode());
                tracesBean.setReason(data.getReason());
                tracesBean.setShipperName(data.getShipperName());
                tracesBean.setShipperCode(data.getShipperCode());
                tracesBean.setShipperPhone(data.getShipperPhone());
                tracesBean.setState(data.getState());
                tracesBean.setStateEx(data.getStateEx());
                tracesBean.setStateName(data.getStateName());
                tracesBean.setStation(data.getStation());
                tracesBean.setStationTel(data.getStationTel());
                beans.add(tracesBean);

                // Logs the whole response as JSON before the traces are reordered.
                logging.Logger.log(" -222--- \n" + new Gson().toJson(data));
                List<KdStateEntity.TracesBean> traces = data.getTraces();
                // Reverses the response's own list in place, so later reads of data.getTraces()
                // also see the new order. For example, [a, b, c] becomes [c, b, a].
                Collections.reverse(traces);
                for (int i = 0; i < traces.size(); i++) {
                    KdStateEntity.TracesBean traceObj = traces.get(i);
                    // Enter marks the first trace and last marks the final one. A single trace
                    // gets both flags set to true.
                    traceObj.setEnter(i == 0);
                    traceObj.setLast(i == traces.size() - 1);
                    // index 1 tells these rows apart from the summary row, which has index 0.
                    traceObj.index = 1;
                    int action = traceObj.getAction();
                    // Only actions 2 and 201 change showLogo. Other actions leave it as parsed. At
                    // position 0 the enter flag is cleared again and the logo is hidden.
                    if (action == 2 || action == 201) {
                        if (i == 0) {
                            traceObj.setEnter(false);
                            traceObj.setShowLogo(false);
                        } else {
                            KdStateEntity.TracesBean lastObj = traces.get(i - 1);
                            int lastAction = lastObj.getAction();
                            // The previous entry is the one before it in reversed order. For
                            // example, actions [3, 201] show the logo on the second entry, and [1,
                            // 2] hide it.
                            if (lastAction == 2 || lastAction == 3) {
                                traceObj.setShowLogo(true);
                            } else {
                                traceObj.setShowLogo(false);
                            }
                        }
                    }
                    beans.add(traceObj);
                }
                if (mView != null) {
                    mView.setListData(beans);
                }
            }
        });
    }
}
