/*
 * Shows a flash-sale checkout for one box, built from the RushEntity passed in the intent under
 * "secBoxData", and hands payment off to the seckill payment screen. initEvents fills in the icon,
 * name, a quantity of one and the price split into integer and decimal parts, then asks the
 * presenter for config. loadConfig later shows the buyer agreement. The pay button checks the
 * price again before navigating and finishing.
 */
package com.telvito.qyyz.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.SecContract;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.dtw.mw.R;

import java.math.BigDecimal;

import app.presenter.ConfigPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;
import util.PriceFormatter;

public class SecActivity extends BaseActivity<ConfigPresenter> implements SecContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.ivBox)
    public ImageView ivBox;
    @BindView(R.id.tvBox)
    public TextView tvBox;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvPositive)
    public TextView tvPositive;
    @BindView(R.id.tvNegative)
    public TextView tvNegative;
    @BindView(R.id.tvRemind)
    public TextView tvRemind;


    /**
     * Set once in initEvents from the intent extra; the pay button reads its price and IDs.
     */
    public RushEntity rushEntity;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sec;
    }

    @Override
    public void initEvents() {
        tvAction.setText(R.string.text_process);

        // Without box data there is nothing to show or pay for, so the screen closes, and the
        // return keeps the lines below from dereferencing null.
        rushEntity = (RushEntity) getIntent().getSerializableExtra("secBoxData");
        if (rushEntity==null) {
            finish();
            return;
        }

        ImageLoader.loadImage(this, ivBox, rushEntity.getBoxIcon(), AutoSizeUtils.dp2px(this, 88));
        tvBox.setText(rushEntity.getBoxName());
        tvCount.setText("x1");
        String seckillPrice = rushEntity.getSeckillPrice();
        if (!TextUtils.isEmpty(seckillPrice)) {
            // Both views take their text from the same price set to scale 2, so the integer and
            // decimal pieces always match; an empty price leaves both views as laid out.
            tvPositive.setText(PriceFormatter.integerPart(PriceFormatter.setScale(seckillPrice, 2)));
            tvNegative.setText(PriceFormatter.decimalPart(PriceFormatter.setScale(seckillPrice, 2)));
        }

        // Its answer arrives through loadConfig, and it is only requested once the box data is
        // present.
        mPresenter.getConfig();
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }


    @Override
    public void loadConfig(ConfigEntity configEntity) {
        // The agreement text is parsed as HTML markup, so its tags style the text rather than
        // appearing literally.
        tvRemind.setText(Html.fromHtml(configEntity.getBuyerAgreement()));
    }


    @OnClick({R.id.ivBack, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnPay:
                // The price is read again at click time; an empty one stops here with a toast
                // instead of reaching BigDecimal.
                String secAmount = rushEntity.getSeckillPrice();
                if (TextUtils.isEmpty(secAmount)) {
                    toast("商品价格出错");
                    return;
                }

                // A non-numeric string makes this constructor throw NumberFormatException; a zero
                // or negative value such as "0.00" is rejected with a toast. A valid amount is
                // passed on at scale 2 with the box, activity and segment IDs, and this screen
                // then finishes.
                BigDecimal amount = new BigDecimal(secAmount);
                if (amount.compareTo(BigDecimal.ZERO) <= 0) {
                    toast(getString(R.string.hint_amount_error));
                    return;
                }
                // 开始支付
                Navigator.openSeckillPay(this, PriceFormatter.setScale(amount.toString(), 2),
                        rushEntity.getBoxId(), rushEntity.getActivityId(), rushEntity.getSegmentId());
                // 关闭自己
                finish();
                break;
        }
    }

}
