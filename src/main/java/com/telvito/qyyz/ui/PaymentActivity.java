/*
 * Shows the result after a payment, pickup or sale. The "sourceState" extra chooses the title, the
 * state text and which buttons and info rows become visible. Every open posts an EventBus message
 * with code 3 and asks the presenter for first-level info, which may come back through
 * setFirstLevel as a dialog. Buttons are handled in onClicks after the base class, ivBack is bound
 * to onViewClicked, and openSuccess moves on to the box-opening screen.
 */
package com.telvito.qyyz.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.PaymentContract;
import com.telvito.qyyz.entity.EventBusMessage;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.dtw.mw.R;

import kotlin.Unit;

import app.presenter.PaymentPresenter;

import util.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public class PaymentActivity extends BaseActivity<PaymentPresenter> implements PaymentContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.layoutInformation)
    public View layoutInformation;
    @BindView(R.id.tvState)
    public TextView tvState;
    @BindView(R.id.layoutGet)
    public View layoutGet;
    @BindView(R.id.tvGet)
    public TextView tvGet;
    @BindView(R.id.ivOpen)
    public TextView ivOpen;
    @BindView(R.id.ivHome)
    public TextView ivHome;
    @BindView(R.id.ivOrder)
    public TextView ivOrder;
    @BindView(R.id.tvStock)
    public TextView tvStock;
    @BindView(R.id.tvMall)
    public TextView tvMall;
    @BindView(R.id.tvBuild)
    public TextView tvBuild;
    /**
     * Set once in initEvents from the intent, default 0; the open button checks it again before
     * acting.
     */
    public int sourceState;
    @BindView(R.id.tvHome)
    public TextView tvHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        sourceState = intent.getIntExtra("sourceState", 0);
        // Posted before the state check, so state 0, which closes the screen, still sends it.
        EventBus.getDefault().post(new EventBusMessage(3));
        switch (sourceState) {
            case 0:
                // finish() does not end this method, so the presenter call after the switch still
                // runs; values outside 0..4 keep the layout's default texts and visibility.
                this.finish();
                break;
            case 1:
                tvAction.setText(R.string.text_pay_success);
                tvState.setText(R.string.text_pay_complete);

                ivOrder.setVisibility(View.VISIBLE);
                tvMall.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvAction.setText(R.string.text_pay_success);
                tvState.setText(R.string.text_pay_complete);

                ivOpen.setVisibility(View.VISIBLE);
                tvStock.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvAction.setText(R.string.text_pick_success);
                tvState.setText(R.string.text_pick_success);

                ivOrder.setVisibility(View.VISIBLE);
                tvStock.setVisibility(View.VISIBLE);
                tvHome.setVisibility(View.VISIBLE);

                layoutInformation.setVisibility(View.VISIBLE);
                String orderGet = intent.getStringExtra("orderGet");
                tvBuild.setText(orderGet);
                break;
            case 4:
                tvAction.setText(R.string.text_sale_success);
                tvState.setText(R.string.text_sale_success);

                ivHome.setVisibility(View.VISIBLE);
                layoutGet.setVisibility(View.VISIBLE);

                String orderGet1 = intent.getStringExtra("orderGet");
                // A missing extra prints as "null" before the fixed suffix, by Java string
                // concatenation.
                tvGet.setText(orderGet1 + "奇豆");
                break;
        }
        mPresenter.getFirstLevel();
    }

    @Override
    public void setFirstLevel(FreeExtractEntity freeExtractEntity) {
        // The dialog appears only when the entity says it can open, and onDialogResult discards
        // its button result.
        if (freeExtractEntity.getCanOpen()) {
            new ConfirmDialog().show(this, "恭喜", freeExtractEntity.getMsg(), "知道了", integer -> onDialogResult(integer));
        }
    }

    // The dialog's result needs no handling.
    public static Unit onDialogResult(Integer integer) {
        return null;
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void openSuccess(OrderBoxEntity orderBoxEntity) {
        Navigator.openOpenBox(this, orderBoxEntity);
        finish();
    }

    @Override
    public void onErrors() {
        onDismiss();
    }

    @Override
    public void onClicks(View view) {
        // The base class sees the click first; after that, only the ids below act here.
        super.onClicks(view);
        switch (view.getId()) {
            case R.id.ivHome:
            case R.id.tvHome:
                // Home opens the main screen with launch mode 2 and leaves this one open, unlike
                // the order, stock and mall buttons, which finish it.
                Navigator.openMainWithLaunchMode(this, 2);
                break;
            case R.id.ivOrder:
                Navigator.openOrderList(this, 0);
                this.finish();
                break;
            case R.id.tvMall:
                this.finish();
                break;
            case R.id.ivOpen:
                // Opening a box needs state 2 and a nonzero "orderId"; box count and box id are
                // read from the intent as strings.
                if (sourceState != 2) {
                    return;
                }
                Intent intent = getIntent();
                int orderId = intent.getIntExtra("orderId", 0);
                if (orderId == 0) {
                    return;
                }
                Navigator.openBoxRouted(this,
                        intent.getBooleanExtra("multipleOpen", false),
                        intent.getStringExtra("boxCount"),
                        orderId,
                        intent.getStringExtra("boxId"));
                // The finish waits 200 ms on a handler for the current thread, and is skipped if
                // the activity has been destroyed by then.
                new Handler().postDelayed(this::finishSafely, 200);
                break;
            case R.id.tvStock:
                Navigator.openStock(this, 1);
                this.finish();
                break;
            default:
                break;
        }
    }

    private void finishSafely() {
        if (!isDestroyed()) {
            finish();
        }
    }
}
