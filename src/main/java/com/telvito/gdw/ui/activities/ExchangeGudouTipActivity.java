/*
 * Shows the result screen after an exchange: the count from the "gudouCount" intent extra, a fixed
 * success caption, and a request through the presenter for the user's current treasure. One button
 * closes the screen and the other opens the main screen through Navigator.
 */
package com.telvito.gdw.ui.activities;

import android.view.View;
import android.widget.TextView;

import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.dtw.mw.R;

import treasure.TreasurePresenter;

import utils.CollectionUtils2;

public class ExchangeGudouTipActivity extends BaseActivity<TreasurePresenter> implements View.OnClickListener {


    public TextView exchangeCountView;

    public TextView actionText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_gudou_tip;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        this.initView();
    }

    /**
     * Looks up views by id, so it needs the layout from getLayoutId to be set already; a missing
     * or empty extra leaves the count blank.
     */
    public final void initView() {
        exchangeCountView = this.findViewById(R.id.tv_exchange_count);
        actionText = this.findViewById(R.id.tvAction);
        this.findViewById(R.id.btn_continue_exchange).setOnClickListener(this);
        this.findViewById(R.id.btn_goto_mall).setOnClickListener(this);
        String gudouCount = this.getIntent().getStringExtra("gudouCount");
        if(CollectionUtils2.isEmpty(gudouCount)) {
            exchangeCountView.setText("");
        } else {
            exchangeCountView.setText(String.format("%s",gudouCount));
        }
        actionText.setText("兑换成功");
        // Requests treasure data each time the screen opens; the presenter handles the result.
        this.mPresenter.getUserTreasure();

    }

    @Override
    public void onClicks(View view) {
        // Continue just closes this screen, returning to whatever started it; the mall button
        // calls Navigator with argument 3.
        switch (view.getId()) {
            case R.id.btn_continue_exchange:
                this.finish();
                break;
            case R.id.btn_goto_mall:
                Navigator.openMainWithLaunchMode(this,3);
                break;
        }
    }

}
