/*
 * Shows an order confirmation screen for one product variant and submits the order. initEvents
 * reads the variant, name, purchase limit, count and payType from the launching intent, then
 * shapes the layout for payType 4, 3 or 1 and asks the presenter for the config and the default
 * address. Presenter callbacks fill in the address and set addressId, postage and postageState.
 * Text watchers on the count and postage views recompute the displayed total through calcTotal.
 * submitOrder checks that state and either opens the cashier through Navigator with a computed
 * amount or, for payType 1 with free postage, calls the presenter's pay, whose outcome arrives in
 * payResult or payFailed.
 */
package com.telvito.qyyz.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.telvito.gdw.ui.widget.Icon2TextView;
import com.telvito.gdw.ui.widget.StyleTextView;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.ProcessContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.PayEntity;
import com.dtw.mw.R;

import java.math.BigDecimal;

import app.presenter.ProcessPresenter;

import util.PriceFormatter;
import util.ImageLoader;

import utils.CollectionUtils2;

/**
 * Order screen bound by BindView fields and driven by ProcessPresenter, which reports back through
 * the ProcessContract.View callbacks implemented below.
 */
public class ProcessActivity extends BaseActivity<ProcessPresenter> implements
        ProcessContract.View{
    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.tvHint)
    public TextView tvHint;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvContact)
    public TextView tvContact;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.ivCommodity)
    public ImageView ivCommodity;
    @BindView(R.id.tvProduct)
    public TextView tvProduct;
    @BindView(R.id.tvParams)
    public TextView tvParams;
    @BindView(R.id.tvUnit)
    public TextView tvUnit;
    @BindView(R.id.tvHalf)
    public TextView tvHalf;
    @BindView(R.id.tv_total_label)
    public TextView tvTotalLabel;
    @BindView(R.id.stv_note_total)
    public StyleTextView stvNoteTotal;
    @BindView(R.id.layoutCount)
    public View layoutCount;
    @BindView(R.id.tvDecrease)
    public TextView tvDecrease;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvIncrease)
    public TextView tvIncrease;
    @BindView(R.id.tvPostage)
    public TextView tvPostage;
    @BindView(R.id.layoutMethod)
    public View layoutMethod;
    @BindView(R.id.tvMethod)
    public TextView tvMethod;
    @BindView(R.id.layoutRemark)
    public View layoutRemark;
    @BindView(R.id.etRemark)
    public EditText etRemark;
    @BindView(R.id.tvReward)
    public TextView tvReward;
    @BindView(R.id.layoutPlus)
    public View layoutPlus;
    @BindView(R.id.tvRemind)
    public TextView tvRemind;
    @BindView(R.id.btnPay)
    public Button btnConfirm;
    @BindView(R.id.i2tv_price)
    public Icon2TextView i2tvPrice;
    @BindView(R.id.i2tv_point_coin)
    public Icon2TextView i2TvPointCoin;
    /**
     * addressId 0 means no address is chosen and blocks submission. postageState is 0 while
     * postage is unknown or failed, 1 for free postage and 2 when the postage field holds an
     * amount. purchaseLimit caps the count.
     */
    public int addressId, payType, purchaseLimit, postageState;
    /**
     * Set only by loadPostage, and read only when postageState is 2.
     */
    public String postage;
    /**
     * The variant read from the intent extra paySku; both the prices and the id sent with the
     * order come from it.
     */
    public AttributeEntity attribute;

    @Override
    public int getLayoutId() {
        return R.layout.activity_process;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Delegates to calcTotal on the given instance; the two watchers below call it with the
     * current texts of tvCount and tvPostage.
     */
    public static void refreshTotal(ProcessActivity instance, String count, String cost) {
        instance.calcTotal(count, cost);
    }

    @Override
    public void initEvents() {
        // Both watchers recompute from the full current texts of both views, whichever view
        // changed, so the total stays consistent when either the count or the postage updates.
        TextWatcher c = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshTotal(ProcessActivity.this, tvCount.getText().toString(), tvPostage.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        TextWatcher p = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshTotal(ProcessActivity.this, tvCount.getText().toString(), tvPostage.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watchers are attached before tvCount is first set below, so that first setText
        // already produces an initial total.
        tvCount.addTextChangedListener(c);
        tvPostage.addTextChangedListener(p);
        tvAction.setText(R.string.text_process);
        tvHint.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        attribute = (AttributeEntity) intent.getSerializableExtra("paySku");
        String product = intent.getStringExtra("payCommodity");
        purchaseLimit = intent.getIntExtra("payLimit", 0);
        int count = intent.getIntExtra("payCount", 0);
        payType = intent.getIntExtra("payType", 0);
        // Stop before any view setup, because every branch below reads prices or the icon from
        // attribute.
        if (attribute == null) {
            toast(R.string.text_commodity_error);
            finish();
            return;
        }
        ImageLoader.load(this, ivCommodity, attribute.getIcon(),
                R.mipmap.placeholder_small, SizeUtils.dp2px(88), SizeUtils.dp2px(88));
        tvProduct.setText(product);
        tvParams.setText(attribute.getAttrPath());
        // payType 4 prices in getPriceFb units, shows the count and method rows, hides the remark
        // and plus rows, and shows the price with an icon in place of the currency unit and
        // decimal views.
        if (payType == 4) {
            tvUnit.setVisibility(View.GONE);
            tvHalf.setVisibility(View.GONE);
            layoutCount.setVisibility(View.VISIBLE);
            layoutMethod.setVisibility(View.VISIBLE);
            layoutRemark.setVisibility(View.GONE);
            layoutPlus.setVisibility(View.GONE);
            int priceCoin = attribute.getPriceFb();
            i2tvPrice.setText(String.valueOf(priceCoin));
            i2tvPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.color_gdw_tv_font));
            Drawable indicator = ContextCompat.getDrawable(mActivity, R.drawable.gdw_icon_mall_gudou);
            i2tvPrice.setIcon(indicator, 1);
            tvMethod.setText(R.string.text_coin_buy);
            btnConfirm.setText(R.string.text_confirm_exchange);
        } else if (payType == 3 || payType == 1) {
            tvUnit.setVisibility(View.VISIBLE);
            tvHalf.setVisibility(View.VISIBLE);
            String price = attribute.getPriceCash();
            if (!TextUtils.isEmpty(price)) {
                // Going through BigDecimal gives a normalized numeric string before formatting;
                // text that is not a number makes the constructor throw NumberFormatException.
                BigDecimal decimal = new BigDecimal(price);
                price = decimal.toString();
                price = PriceFormatter.format(price, 2);
                i2tvPrice.setText(PriceFormatter.integerPart(price));
                tvHalf.setText(PriceFormatter.decimalPart(price));
            }
            // payType 1 hides the count and method rows and shows the remark field and reward
            // text; changeCount also ignores taps for this type, so the count from the intent
            // stays fixed.
            if (payType == 1) {
                layoutCount.setVisibility(View.GONE);
                layoutMethod.setVisibility(View.GONE);
                layoutRemark.setVisibility(View.VISIBLE);
                btnConfirm.setText(R.string.text_confirm_pick);
                tvReward.setVisibility(View.VISIBLE);
            } else if (payType == 3) {
                layoutCount.setVisibility(View.VISIBLE);
                layoutMethod.setVisibility(View.VISIBLE);
                layoutRemark.setVisibility(View.GONE);
                layoutPlus.setVisibility(View.GONE);
                tvMethod.setText(R.string.text_money_buy);
                btnConfirm.setText(R.string.text_confirm_pay);
                tvReward.setVisibility(View.GONE);
            }
        }
        // This setText fires the count watcher, which calculates the first total.
        tvCount.setText(String.valueOf(count));
        // A non-positive limit makes the item unpurchasable, so the screen closes with the error
        // toast.
        if (purchaseLimit <= 0) {
            toast(R.string.text_commodity_error);
            finish();
        } else {
            // The count is clamped to the limit; for example count 5 with limit 3 shows 3 and
            // disables increase, while count 1 disables decrease.
            tvDecrease.setEnabled(count > 1);
            if (count < purchaseLimit) {
                tvCount.setText(String.valueOf(count));
                tvIncrease.setEnabled(true);
            } else {
                tvCount.setText(String.valueOf(purchaseLimit));
                tvIncrease.setEnabled(false);
            }
        }
        // Config and address load asynchronously; their results come back through loadConfig,
        // loadDefaultAddress or loadFailed.
        mPresenter.getConfig();
        mPresenter.getDefaultAddress();
    }

    @Override
    public void loadConfig(ConfigEntity entity) {
        // The buyer agreement is HTML and is rendered as styled text in the reminder view.
        tvRemind.setText(Html.fromHtml(entity.getBuyerAgreement()));
    }

    @Override
    public void loadDefaultAddress(ManageEntity data) {
        tvHint.setVisibility(View.GONE);
        // The id is stored before the postage request so that submitOrder and later retries use
        // this address.
        addressId = data.getId();
        // 查询当前地址的邮费
        mPresenter.getPostageByAddress(addressId);
        tvName.setText(data.getContacts());
        tvContact.setText(data.getPhone());
        tvAddress.setText(data.getProvinceName() + data.getCityName()
                + data.getAreaName() + data.getAddress());
    }

    /**
     * Refreshes only the displayed details; unlike loadDefaultAddress it neither sets addressId
     * nor requests postage, so onRestart asks for postage separately.
     */
    @Override
    public void loadLocationData(ManageEntity data) {
        tvHint.setVisibility(View.GONE);
        tvName.setText(data.getContacts());
        tvContact.setText(data.getPhone());
        tvAddress.setText(data.getProvinceName() + data.getCityName()
                + data.getAreaName() + data.getAddress());
    }

    /**
     * type 0 decrements and type 1 increments. The count never goes below 1 and never above
     * purchaseLimit or 99; with a limit of 150 it stops at 99. Setting tvCount fires the watcher,
     * so the total follows each tap.
     */
    public final void changeCount(int type) {
        if (payType == 1) return;
        String text = tvCount.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            int integer = Integer.parseInt(text);
            switch (type) {
                case 0:
                    if (integer > 1) integer--;
                    break;
                case 1:
                    if (integer < purchaseLimit && integer < 99) integer++;
                    break;
            }
            tvDecrease.setEnabled(integer > 1);
            tvIncrease.setEnabled(integer < purchaseLimit);
            tvCount.setText(String.valueOf(integer));
        }
    }

    /**
     * Shows the total in stvNoteTotal from the count text and the postage text. A parse failure,
     * such as an empty count, is caught and leaves the previous total showing.
     */
    public final void calcTotal(String countText, String postageText) {
        try {
            // The tvPostage text may hold the unit prefix added in loadPostage or a non-numeric
            // message, so it is filtered before any parsing.
            postageText = CollectionUtils2.filterNumber(postageText);
            int count = Integer.parseInt(countText);
            // Coin total is unit price times count with no postage; for example 100 per item and a
            // count of 3 shows 300.
            if (payType == 4) {
                int productCoin = attribute.getPriceFb();
                int totalCoin = productCoin * count;
                i2TvPointCoin.setVisibility(View.VISIBLE);
                stvNoteTotal.setTxt(String.valueOf(totalCoin));
                stvNoteTotal.setTextColor(ContextCompat.getColor(mActivity, R.color.color_gdw_tv_font));
            } else if (payType == 3) {
                float p = Float.parseFloat(attribute.getPriceCash());
                float c = count;
                float d = CollectionUtils2.isEmpty(postageText) ? 0 : Float.parseFloat(postageText);
                String total = String.valueOf(p * c + d);
                total = PriceFormatter.format(total, 2);
                stvNoteTotal.formatText("￥%s", total);
            } else if (payType == 1) {
                String cost = CollectionUtils2.isEmpty(postageText) ? "0" : PriceFormatter.format(postageText, 2);
                stvNoteTotal.formatText("￥%s", cost);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: variant present, address chosen, postage known, then a count between 1
     * and purchaseLimit. The branches choose on the field this.payType, while the parameter is
     * what gets sent on; onViewClicked passes the field, so the two agree there.
     */
    public final void submitOrder(int payType) {
        if (attribute == null) {
            toast(R.string.text_commodity_error);
            finish();
        } else if (addressId == 0) {
            toast(R.string.hint_select_address);
        } else if (postageState == 0) {
            toast(R.string.error_postage_lost);
        } else {
            String temp = tvCount.getText().toString().trim();
            if (TextUtils.isEmpty(temp)) {
                toast(R.string.hint_input);
            } else {
                int count = Integer.parseInt(temp);
                if (count <= 0) {
                    toast(R.string.hint_input);
                } else {
                    if (count > purchaseLimit) {
                        toast(R.string.hint_input);
                    } else {
                        String remark = etRemark.getText().toString().trim();
                        if (this.payType == 1) {
                            if (postageState == 2) { // 获取到邮费价格
                                if (TextUtils.isEmpty(postage)) {
                                    toast(R.string.hint_postage_failed);
                                } else {
                                    // For payType 1 the cashier is given only the postage as the
                                    // amount to pay.
                                    Navigator.openCashierForOrder(this, postage, addressId, count,
                                            attribute.getId(), payType, remark, "");
                                    finish();
                                }
                            } else if (postageState == 1) { // 免运费
                                // The button stays disabled while the request runs; only payFailed
                                // re-enables it, and payResult navigates away.
                                btnConfirm.setEnabled(false);
                                mPresenter.pay(addressId, count, attribute.getId(), payType, remark);
                            }
                        } else if (this.payType == 3) {
                            String product = attribute.getPriceCash();
                            if (TextUtils.isEmpty(product)) {
                                toast(R.string.error_commodity_lost);
                            } else {
                                // BigDecimal is used here rather than float, so the amount sent to
                                // the cashier is exact; for example 12.50 times 2 plus 6 gives
                                // 31.00.
                                BigDecimal b1 = new BigDecimal(product);
                                String cost;
                                if (postageState == 2) { // 获取到邮费价格
                                    if (TextUtils.isEmpty(postage)) {
                                        toast(R.string.hint_postage_failed);
                                    } else {
                                        // 最终支付价格=原价格*份数+邮费
                                        BigDecimal b2 = new BigDecimal(count);
                                        // 乘法
                                        BigDecimal b3 = b1.multiply(b2);
                                        // 加法
                                        BigDecimal b4 = new BigDecimal(postage);
                                        b3 = b3.add(b4);
                                        // 格式化最终价格
                                        cost = PriceFormatter.format(b3.toString(), 2);
                                        Navigator.openCashierForOrder(this, cost, addressId, count,
                                                attribute.getId(), payType, remark, "");
                                        finish();
                                    }
                                } else if (postageState == 1) { // 免运费
                                    // 最终支付价格=原价格*份数
                                    BigDecimal b2 = new BigDecimal(count);
                                    // 乘法
                                    BigDecimal b3 = b1.multiply(b2);
                                    // 格式化最终价格
                                    cost = PriceFormatter.format(b3.toString(), 2);
                                    Navigator.openCashierForOrder(this, cost, addressId, count,
                                            attribute.getId(), payType, remark, "");
                                    finish();
                                }
                            }
                        } else if (this.payType == 4) {
                            // 计算出总价
                            BigDecimal b1 = new BigDecimal(attribute.getPriceFb());
                            BigDecimal b2 = new BigDecimal(count);
                            String totalCoin = b1.multiply(b2).toString();
                            if (postageState == 2) { // 获取到邮费价格
                                if (TextUtils.isEmpty(postage)) {
                                    toast(R.string.hint_postage_failed);
                                } else {
                                    Navigator.openCashierForOrder(this, PriceFormatter.format(postage, 2), addressId, count,
                                            attribute.getId(), payType, remark, totalCoin);
                                    finish();
                                }
                            } else if (postageState == 1) { // 免运费
                                Navigator.openCashierForOrder(this, "", addressId, count,
                                        attribute.getId(), payType, remark, totalCoin);
                                finish();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Code 0 is handled like free postage and code 1 as a failure that blocks submission; any
     * other code leaves postageState and the text unchanged.
     */
    @Override
    public void getPostFailed(int code) {
        if (code == 0) {
            postageState = 1;
            // Changing tvPostage fires its watcher, so the total is recalculated with no postage.
            tvPostage.setText("免运费");
        } else if (code == 1) {
            postageState = 0;
            tvPostage.setText(R.string.hint_postage_failed);
        }
    }

    @Override
    public void loadPostage(String data) {
        // An empty amount is treated as free postage. Otherwise the raw amount is kept for
        // submitOrder and shown with the unit prefix, which calcTotal filters out again.
        if (TextUtils.isEmpty(data)) {
            postageState = 1;
            tvPostage.setText("免运费");
        } else {
            postage = data;
            postageState = 2;
            tvPostage.setText(getString(R.string.text_unit) + data);
        }
    }

    /**
     * Clearing addressId makes submitOrder ask for an address again.
     */
    @Override
    public void loadFailed() {
        tvHint.setVisibility(View.VISIBLE);
        addressId = 0;
        tvName.setText("");
        tvContact.setText("");
        tvAddress.setText("");
    }

    /**
     * orderType 1 opens the payment screen with the order time and 4 opens it with the order id;
     * in both cases this screen closes. Any other order type leaves the screen open.
     */
    @Override
    public void payResult(PayEntity data) {
        String type = data.getOrderType();
        if (String.valueOf(1).equals(type)) {
            Navigator.openPaymentForOrder(this, data.getOrderTime());
            finish();
        } else if (String.valueOf(4).equals(type)) {
            Navigator.openPayment(this, 1, data.getId());
            finish();
        }
    }

    @Override
    public void payFailed() {
        btnConfirm.setEnabled(true);
    }

    /**
     * Request code 1 carries the chosen address in the launchData extra. A missing extra with a
     * successful result clears the address; a cancelled result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        ManageEntity address =
                                (ManageEntity) data.getSerializableExtra("launchData");
                        if (address != null) {
                            tvHint.setVisibility(View.GONE);
                            addressId = address.getId();
                            // The old postage no longer applies to the new address, so submission
                            // is blocked until the new request answers.
                            postageState = 0;
                            // 查询当前地址的邮费
                            mPresenter.getPostageByAddress(addressId);
                            tvName.setText(address.getContacts());
                            tvContact.setText(address.getPhone());
                            tvAddress.setText(address.getProvinceName()
                                    + address.getCityName() + address.getAreaName()
                                    + address.getAddress());
                        } else {
                            tvHint.setVisibility(View.VISIBLE);
                            addressId = 0;
                            tvName.setText("");
                            tvContact.setText("");
                            tvAddress.setText("");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * On returning to the screen, the stored address details and its postage are queried again;
     * with no address the fields are cleared and the hint is shown.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (addressId != 0) {
            mPresenter.getLocationData(addressId);
            mPresenter.getPostageByAddress(addressId);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            tvName.setText("");
            tvContact.setText("");
            tvAddress.setText("");
        }
    }

    /**
     * Single click handler for the back button, address row, count buttons, postage line and pay
     * button, told apart by view id.
     */
    @OnClick({R.id.ivBack, R.id.layoutAddress, R.id.tvDecrease,
            R.id.tvIncrease, R.id.tvPostage, R.id.btnPay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.layoutAddress) {
            // The chosen address comes back through onActivityResult.
            Navigator.openManageForResult(this);
        } else if (id == R.id.tvDecrease) {
            changeCount(0);
        } else if (id == R.id.tvIncrease) {
            changeCount(1);
        } else if (id == R.id.tvPostage) {
            // Tapping the postage line retries the fetch when an address is set.
            if (addressId != 0) {
                mPresenter.getPostageByAddress(addressId);
            }
        } else if (id == R.id.btnPay) {
            // Submits with the payType read from the intent in initEvents.
            submitOrder(payType);
        }
    }
}
