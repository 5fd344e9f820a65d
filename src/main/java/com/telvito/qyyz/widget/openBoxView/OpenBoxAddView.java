/*
 * Builds the result panel shown after boxes are opened. It picks a grid child by entry count and
 * wires the stock, draw-again and card-banner controls. Each action is reported through
 * OpenBoxListener.onView with the back and bar views and an action code: 0 once during
 * construction, 1 for stock, 2 for draw again. The draw-again button starts disabled. The host
 * calls showRe to enable both buttons and, when there are more entries than openCount, to hide the
 * reCard banner on a timer.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvito.qyyz.entity.OrderBoxEntity;
import com.dtw.mw.R;

import rx.android.scheduler.MainThreadScheduler;

import app.net.SuccessObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class OpenBoxAddView extends LinearLayout {
    public Context context;

    public TextView again;
    public TextView myStock;
    public View reCard;

    /**
     * True when data holds more entries than openCount; showRe reads it to decide whether the
     * banner timer runs.
     */
    public boolean isShow = false;

    public OpenBoxAddView(Context context, ArrayList<OrderBoxEntity> data, Typeface typeface, boolean leftOppou, int openCount, OpenBoxListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_openbox_add_layout, this);
        FrameLayout addV = view.findViewById(R.id.addView);
        View line = view.findViewById(R.id.line);
        again = view.findViewById(R.id.again);
        myStock = view.findViewById(R.id.myStock);
        reCard = view.findViewById(R.id.reCard);
        addV.addView(getView(context, data));

        // Action code 0, with an empty id list and an empty card id, is sent once while the panel
        // is being built.
        listener.onView(view.findViewById(R.id.llBack), view.findViewById(R.id.bar), 0, new ArrayList<>(), "");

        //我的库存字体
        myStock.setTypeface(typeface);
        //再次抽取按钮
        if (leftOppou) {
            line.setVisibility(VISIBLE);
            again.setVisibility(VISIBLE);
            again.setTypeface(typeface);
        }
        //刮刮卡显示
        isShow = data.size() > openCount;
        // With 11 entries and an openCount of 10, isShow is true and the banner is shown. With 10
        // entries it stays hidden.
        if (data.size() > openCount) {
            reCard.setVisibility(View.VISIBLE);
        }
        //跳转我的库存
        myStock.setOnClickListener(view13 -> listener.onView(view.findViewById(R.id.llBack), view.findViewById(R.id.bar), 1, new ArrayList<>(), ""));
        //再次抽取
        again.setEnabled(false);
        // Disables itself first, so repeated taps send one request until setEnabled runs again.
        // Entries of type "4" give only their card id, and the last such entry wins. All other
        // entries have their goods id parsed to int, so a non-numeric id throws
        // NumberFormatException. Action code 2 carries both values.
        again.setOnClickListener(view14 -> {
            view14.setEnabled(false);
            ArrayList<Integer> data1 = new ArrayList<>();
            String cardID = "";
            for (OrderBoxEntity entity : data) {
                if (entity.getType().equals("4")) {
                    cardID = entity.getCardId();
                } else {
                    data1.add(Integer.parseInt(entity.getGoodsId()));
                }
            }
            listener.onView(view.findViewById(R.id.llBack), view.findViewById(R.id.bar), 2, data1, cardID);
        });
    }

    /**
     * Chooses the child by size: 2 gives OpenBoxTwoView, 3 gives OpenBoxThreeView, and any other
     * count, including 0, 1 or 11, gives OpenBoxMoreView's two-column grid.
     */
    public View getView(Context ctx, ArrayList<OrderBoxEntity> entities) {
        View view = null;
        switch (entities.size()) {
            case 2:
                view = new OpenBoxTwoView(ctx, entities);
                break;

            case 3:
                view = new OpenBoxThreeView(ctx, entities);
                break;

            default:
                view = new OpenBoxMoreView(ctx, entities);
        }
        return view;
    }

    public void setEnabled() {
        myStock.setEnabled(true);
        again.setEnabled(true);
    }

    /**
     * With enabled true, both buttons become clickable. When isShow is set, an interval emits
     * ticks 0 to 3 one second apart. time = 2 - tick drops below 1 at tick 2, so the banner is
     * hidden about two seconds after the call, and tick 3 repeats the GONE call.
     */
    public void showRe(boolean enabled) {
        if (enabled) {
            setEnabled();
        }
        if (isShow) {
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(new SuccessObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(Long tick) {
                            long time = 2 - tick;
                            if (time < 1) {
                                reCard.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }
}
