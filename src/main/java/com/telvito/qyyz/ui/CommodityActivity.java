/*
 * Displays one box for sale, lets the user switch to other boxes, and starts the open flow. The
 * shared boxEntity field holds the shown box. It is filled by processIntent from the "boxData"
 * extra, or by a tap in either turn strip. Either path redraws the price area with refreshBoxInfo
 * and calls onReload. onReload sends presenter requests whose answers arrive in the load*
 * callbacks, which fill the adapters and can replace or patch boxEntity. initEvents must build the
 * adapters before processIntent runs, since the reload results are written into them. A scroll
 * listener fades the toolbar in and swaps the inline box-type bar for its floating copy.
 */
package com.telvito.qyyz.ui;

import app.prefs.AppPrefs;
import app.prefs.UserSession;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvito.gdw.ui.dialog.OpenBoxDialog;
import com.telvito.gdw.utils.ListSpaceItemDecoration;
import com.telvito.store.app.App;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.ProductContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.ui.adapter.CommodityBannerAdapter;
import com.telvito.qyyz.ui.adapter.ProductAdapter;
import com.telvito.qyyz.ui.adapter.TurnAdapter;
import com.telvito.qyyz.ui.adapter.TypeAdapter;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import listener.SimplePageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.presenter.ProductPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import per.goweii.anylayer.Layer;

import logging.Logger;

public class CommodityActivity extends BaseActivity<ProductPresenter> implements ProductContract.View {

    /**
     * The box now shown; null until an intent or a tap supplies one. loadAllBox can replace it
     * with an equal-id instance, and loadTargetBox patches its discount fields in place.
     */
    public BoxEntity boxEntity;
    /**
     * turnAdapter and turnAdapter2 use the same item layout and the same tap logic, and loadAllBox
     * gives both the same list; they back rvTurn and rvTurn2.
     */
    public TurnAdapter turnAdapter;
    public TurnAdapter turnAdapter2;
    public TypeAdapter typeAdapter;
    public ProductAdapter productAdapter;


    @BindView(R.id.rvTurn)
    public RecyclerView rvTurn;
    @BindView(R.id.rvType)
    public RecyclerView rvType;
    @BindView(R.id.rvTurn2)
    public RecyclerView rvTurn2;
    @BindView(R.id.rvProduct)
    public RecyclerView rvProduct;

    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.tvPopup)
    public TextView tvPopup;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvOriginal)
    public TextView tvOriginal;
    @BindView(R.id.tvCommodity)
    public TextView tvCommodity;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.ivArrow2)
    public ImageView ivArrow2;
    @BindView(R.id.tvTip)
    public TextView tvTip;
    @BindView(R.id.ivDiscount)
    public ImageView ivDiscount;

    /**
     * llyBoxType and llyBoxTypeFloat are shown one at a time, chosen by the scroll position in
     * initEvents.
     */
    @BindView(R.id.lly_box_type)
    public LinearLayout llyBoxType;
    @BindView(R.id.lly_box_type_float)
    public LinearLayout llyBoxTypeFloat;

    @BindView(R.id.layoutTip)
    public View layoutTip;
    @BindView(R.id.layoutTurn)
    public View layoutTurn;
    @BindView(R.id.layoutTurn2)
    public View layoutTurn2;

    @BindView(R.id.layoutNested)
    public NestedScrollView layoutNested;

    @BindView(R.id.preview_banner)
    public Banner mBanner;

    @BindView(R.id.layoutTool)
    public View layoutTool;

    @BindView(R.id.btnOpen)
    public SVGAImageView btnOpen;
    @BindView(R.id.btnDemo)
    public View btnDemo;
    @BindView(R.id.btnGet)
    public Button btnGet;
    @BindView(R.id.btnTurn)
    public ImageView btnTurn;
    @BindView(R.id.huaweilayout)
    public View huaweilayout;
    @BindView(R.id.huaweiRule)
    public TextView huaweiRule;

    @BindView(R.id.toggleAgree)
    public ImageView toggleAgree;

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * The two listeners index the given list by banner position, so the list must stay in the
     * order the adapter received it.
     */
    public final void setBannerAdapter(List<GiftEntity.GoodsVosBean> list) {

        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new CommodityBannerAdapter(list));
        mBanner.setBannerGalleryMZ(50);
        mBanner.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Logger.log("--setBannerAdapter--onPageSelected---  " + position);
                // Keeps the price and name under the banner in step with the page the user lands
                // on.
                GiftEntity.GoodsVosBean goodsVosBean = list.get(position);
                tvOriginal.setText("¥" + goodsVosBean.getPriceCash());
                tvCommodity.setText(goodsVosBean.getName());
            }
        });
        // A banner tap sends the same "box_Model" analytics event and opens the same preview as a
        // tap in the product list.
        mBanner.setOnBannerListener((data, position) -> {
            Logger.log("--setBannerAdapter--OnBannerClick---  " + position);
            GiftEntity.GoodsVosBean item = list.get(position);
            Map<String, Object> map = new HashMap<>();
            map.put("type", "点击盲盒奖品");
            map.put("name", item.getName());
            MobclickAgent.onEventObject(App.getInstance(), "box_Model", map);
            Navigator.openPreviewWithMode(mActivity, item.getId(), 2);
        });
    }


    /**
     * Needs a non-null boxEntity. An empty maxDiscount hides the discount texts and shows the
     * plain price. Otherwise the popup shows the highest discount. A special box also shows its
     * discount price with the struck-through original price. Example: price 39, discountPrice 29,
     * maxDiscount 10, special with no message gives popup "最高可优惠10元", amount "29/个" and "原价:39/个"
     * struck through.
     */
    @SuppressLint("SetTextI18n")
    public final void refreshBoxInfo() {

        if (TextUtils.isEmpty(boxEntity.getMaxDiscount())) {
            tvPopup.setVisibility(View.GONE);
            tvPopup.setVisibility(View.GONE);
            // Clears old popup and price text so that a box without a discount shows nothing left
            // over from the previous box.
            tvPopup.setText("");
            ivDiscount.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvAmount.setText(boxEntity.getPrice() + "/个");
            tvPrice.setText("");
        } else {
            tvPopup.setVisibility(View.VISIBLE);
            tvPopup.setVisibility(View.VISIBLE);
            if (boxEntity.isSpecialBox()) {
                // A null or empty special message becomes "", so the popup never starts with the
                // text "null".
                String msg = TextUtils.isEmpty(boxEntity.getSpecialBoxByMsg()) ? "" : boxEntity.getSpecialBoxByMsg();
                tvPopup.setText(msg + "最高可优惠" + boxEntity.getMaxDiscount() + "元");
                tvAmount.setText(boxEntity.getDiscountPrice() + "/个");
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPopup.setText("最高可优惠" + boxEntity.getMaxDiscount() + "元");
                tvPrice.setVisibility(View.GONE);
                tvAmount.setText(boxEntity.getPrice() + "/个");
            }
            ivDiscount.setVisibility(View.GONE);
            // Runs after the popup text is set, because the gradient width is measured from the
            // text length.
            applyGradient(tvPopup);
            // The struck-through original price is built in every discount case, while tvPrice is
            // made visible only for a special box.
            SpannableString spannableString = new SpannableString("原价:" + boxEntity.getPrice() + "/个");
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannableString);
        }

        String hadCardMessage = boxEntity.getHadCardMessage();
        if (TextUtils.isEmpty(hadCardMessage)) {
            layoutTip.setVisibility(View.GONE);
        } else {
            layoutTip.setVisibility(View.VISIBLE);
            tvTip.setText(hadCardMessage);
        }
    }

    /**
     * Sizes the gradient from the font size times the character count, not from the measured
     * width. Example: a 36px font and 10 characters span 0 to 360px, blue at both ends and purple
     * in the middle. CLAMP keeps the end colour past that width. The shader stays on the paint
     * until it is replaced.
     */
    public final void applyGradient(TextView text) {
        int[] colors = new int[]{Color.parseColor("#2871FA"), Color.parseColor("#6717CD"), Color.parseColor("#2871FA")};  // 渐变色数组
        float[] positions = new float[]{0f, 0.5f, 1f};  // 渐变色位置

        LinearGradient linearGradient = new LinearGradient(
                0, 0, text.getPaint().getTextSize() * text.getText().length(), 0,
                colors, positions, Shader.TileMode.CLAMP
        );
        text.getPaint().setShader(linearGradient);
        text.invalidate();  // 刷新 TextView
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initStatusBar() {

        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, true);
    }

    @Override
    public void initEvents() {
        // Makes the toolbar 44dp taller than the status bar and pads its top by the status bar
        // height, so its content sits below the transparent status bar.
        layoutTool.getLayoutParams().height = ScreenUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 44);
        layoutTool.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        layoutNested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 618dp is the scroll distance over which the toolbar fades in, and past which
                // btnGet appears.
                int dp2px = AutoSizeUtils.dp2px(mActivity, 618f);
                int py = Math.abs(scrollY);
                btnGet.setVisibility(scrollY < dp2px ? View.GONE : View.VISIBLE);
                if (py == 0) {
                    int color = Color.argb(0, 255, 255, 255);
                    layoutTool.setBackgroundColor(color);
                } else if (py >= dp2px) {
                    int color = Color.argb(255, 255, 255, 255);
                    layoutTool.setBackgroundColor(color);
                } else {
                    // The alpha rises linearly with scroll. Example: with a 1236px threshold,
                    // scrolling 618px gives 255*618/1236 = 127.5, and intValue makes that 127.
                    int color = Color.argb(Float.valueOf(255 * py / (float) dp2px).intValue(), 255, 255, 255);
                    layoutTool.setBackgroundColor(color);
                }

                // Once the scroll passes the inline bar's top, less the 44dp toolbar and the
                // action bar height, the inline bar is hidden and the floating copy is shown in
                // its place.
                if (py >= llyBoxType.getTop() - (AutoSizeUtils.dp2px(mActivity, 44) + BarUtils.getActionBarHeight())) {
                    llyBoxType.setVisibility(View.GONE);
                    llyBoxTypeFloat.setVisibility(View.VISIBLE);
                } else {
                    llyBoxType.setVisibility(View.VISIBLE);
                    llyBoxTypeFloat.setVisibility(View.GONE);
                }
            }
        });

        // Both turn strips scroll sideways with 20dp item spacing, and both edge flags are set.
        rvTurn.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTurn.addItemDecoration(new ListSpaceItemDecoration(AutoSizeUtils.dp2px(mActivity, 20)).setEdgeFlags(true, true));

        rvTurn2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTurn2.addItemDecoration(new ListSpaceItemDecoration(AutoSizeUtils.dp2px(mActivity, 20)).setEdgeFlags(true, true));

        turnAdapter = new TurnAdapter(R.layout.item_turn);

        turnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BoxEntity boxEntityNew = turnAdapter.getItem(position);
                // Tapping the box already shown does nothing, so its data is not reloaded.
                if (boxEntity != null && boxEntityNew.getId() == boxEntity.getId()) {
                    return;
                }
                boxEntity = boxEntityNew;
                if (boxEntity != null) {
                    tvAction.setText(boxEntity.getName());
                    // Redraws the price from the tapped item first. getTargetBox then fetches
                    // fresh discount data, which loadTargetBox writes back into boxEntity.
                    refreshBoxInfo();
                    onReload();
                    mPresenter.getTargetBox(boxEntity.getId());

                }
            }
        });
        turnAdapter2 = new TurnAdapter(R.layout.item_turn);

        turnAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same selection logic as the first strip, reading from turnAdapter2.
                BoxEntity boxEntityNew = turnAdapter2.getItem(position);

                if (boxEntity != null && boxEntityNew.getId() == boxEntity.getId()) {
                    return;
                }
                boxEntity = boxEntityNew;
                if (boxEntity != null) {
                    tvAction.setText(boxEntity.getName());
                    refreshBoxInfo();
                    onReload();
                    mPresenter.getTargetBox(boxEntity.getId());
                }
            }
        });

        rvTurn.setAdapter(turnAdapter);
        rvTurn2.setAdapter(turnAdapter2);
        // Nested scrolling is off so that the list scrolls with the enclosing NestedScrollView
        // instead of on its own.
        rvType.setNestedScrollingEnabled(false);
        // Starts at 5 columns; loadBoxList resets the span count to the number of shown entries.
        rvType.setLayoutManager(new GridLayoutManager(this, 5));


        typeAdapter = new TypeAdapter(R.layout.item_type);

        rvType.setAdapter(typeAdapter);

        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setLayoutManager(new LinearLayoutManager(this));

        productAdapter = new ProductAdapter(R.layout.item_product);
        // A product tap sends the "box_Model" event with the prize name and opens its preview by
        // id.
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GiftEntity.GoodsVosBean prizeWin = productAdapter.getItem(position);
                Map<String, Object> map = new HashMap<>();
                map.put("type", "点击盲盒奖品");
                map.put("name", prizeWin.getName());
                MobclickAgent.onEventObject(App.getInstance(), "box_Model", map);
                Navigator.openPreviewWithMode(mActivity, prizeWin.getId(), 2);
            }
        });
        rvProduct.setAdapter(productAdapter);
        btnOpen.startAnimation();
        // Both arrows and btnTurn start selected, so the toggleTurnArrows call at the end of this
        // method flips them to unselected and shows both turn strips.
        ivArrow.setSelected(true);
        ivArrow2.setSelected(true);
        btnTurn.setSelected(true);
        // toggleAgree starts selected; taps on layoutHeader or layoutBox flip it.
        toggleAgree.setSelected(true);
        // huaweilayout is shown only when AppPrefs reports test mode.
        huaweilayout.setVisibility(!AppPrefs.isTestMode() ? View.GONE : View.VISIBLE);
        huaweiRule.setText(AppPrefs.getHuaWeiRule());


        // Must follow the adapter setup, because the reload it starts fills those adapters.
        processIntent();
        toggleTurnArrows();
    }

    /**
     * 处理传递过来的Intent
     * 此方法用于从当前Activity的Intent中获取并处理传递的盲盒数据
     * 如果传递过来的盲盒数据不为空，则更新盲盒信息显示并重新加载数据
     */
    public final void processIntent() {
        // 从Intent中获取名为"boxData"的序列化对象，并将其转换为BoxEntity类型
        BoxEntity boxData = (BoxEntity) getIntent().getSerializableExtra("boxData");
        // 更新当前boxEntity对象
        boxEntity = boxData;
        // 检查boxEntity是否为空，避免空指针异常
        if (boxEntity != null) {
            // 更新UI显示当前盲盒的名称
            tvAction.setText(boxEntity.getName());
            // 刷新盲盒的额外信息
            refreshBoxInfo();
            // 重新加载盲盒相关数据
            onReload();
        }
    }


    /**
     * The old selected state of ivArrow decides the branch, and btnTurn copies ivArrow's new
     * state. If the arrow was unselected, the strips are hidden and both bars get transparent
     * backgrounds. If it was selected, the strips are shown and the bars get rounded white
     * backgrounds.
     */
    @SuppressLint("AnimatorKeep")
    public final void toggleTurnArrows() {
        boolean arrowSelected1 = ivArrow.isSelected();
        boolean arrowSelected2 = ivArrow2.isSelected();
        ivArrow.setSelected(!arrowSelected1);
        ivArrow2.setSelected(!arrowSelected2);
        btnTurn.setSelected(!arrowSelected1);

        if (!arrowSelected1) {
            rvTurn.setVisibility(View.GONE);
            rvTurn2.setVisibility(View.GONE);
            llyBoxTypeFloat.setBackgroundColor(0x00000000);
            llyBoxType.setBackgroundColor(0x00000000);
        } else {
            rvTurn.setVisibility(View.VISIBLE);
            rvTurn2.setVisibility(View.VISIBLE);
            llyBoxTypeFloat.setBackgroundResource(R.drawable.bg_white_right_cr8_tr91);
            llyBoxType.setBackgroundResource(R.drawable.bg_white_right_cr8_tr7f);
        }

    }


    /**
     * A single handler for every view bound through the annotation; it branches on the view id.
     */
    @OnClick({R.id.layoutBack, R.id.tvPlus, R.id.layoutTurn, R.id.layoutTurn2, R.id.layoutBox, R.id.layoutHeader, R.id.tvRule, R.id.btnOpen, R.id.btnGet, R.id.btnTurn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutBack) {
            finish();
        } else if (view.getId() == R.id.layoutTurn || view.getId() == R.id.layoutTurn2) {
            toggleTurnArrows();
        } else if (view.getId() == R.id.layoutHeader || view.getId() == R.id.layoutBox) {
            toggleAgree.setSelected(!toggleAgree.isSelected());
        } else if (view.getId() == R.id.tvRule) {
            Navigator.openWebWithMode(this, 0);
        } else if (view.getId() == R.id.btnOpen || view.getId() == R.id.btnGet) {
            // Opening a box requires a session; otherwise the login screen opens in a new task and
            // nothing else happens.
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openLoginInNewTask(mActivity);
                return;
            }
            if (boxEntity != null) {
                // When isCanOpen returns true, the box's level message is shown and no parameters
                // are requested.
                if (boxEntity.isCanOpen()) {
                    toast(boxEntity.getLevelReturnMsg());
                    return;
                }
                // The answer arrives in loadBoxParams, which shows the open dialog.
                mPresenter.getBoxParams(boxEntity);
            }
        } else if (view.getId() == R.id.btnTurn) {
            toggleTurnArrows();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before processIntent, which reads getIntent, so that the new extras
        // replace the old ones.
        setIntent(intent);
        processIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refetches the shown box, so the discount and on-sale state are
        // current.
        if (boxEntity != null) {
            mPresenter.getTargetBox(boxEntity.getId());
        }
        if (btnOpen != null) {
            btnOpen.startAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the animation started in initEvents and restarted in onResume.
        btnOpen.pauseAnimation();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // btnDemo opens a wish dialog that an outside touch cannot dismiss; only the close button
        // or a valid submit closes it.
        if (v.getId() == R.id.btnDemo) {
            per.goweii.anylayer.AnyLayer.dialog(this).contentView(R.layout.dialog_add_wish).backgroundDimDefault().gravity(Gravity.CENTER).cancelableOnTouchOutside(false).bindData(new Layer.DataBinder() {
                // An empty product name shows a toast and leaves the dialog open. Otherwise the
                // button is disabled before the request to block a second submit. The box id is
                // sent as a string with the brand, the name and "1", then the dialog closes.
                private void submitWish(EditText etGoodName, EditText etBrand, Layer f, View view) {
                    String goodName = etGoodName.getText().toString();
                    if (TextUtils.isEmpty(goodName)) {
                        toast(R.string.text_input_goodname);
                        return;
                    }
                    view.setEnabled(false);
                    String brand = etBrand.getText().toString();
                    mPresenter.addWish(boxEntity.getId() + "", brand, goodName, "1");
                    f.dismiss();
                }

                @Override
                public void bindData(@NonNull Layer f) {
                    f.getView(R.id.close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            f.dismiss();
                        }
                    });
                    EditText etBrand = f.getView(R.id.etBrand);
                    // The two fields are looked up once when the dialog binds, and the submit
                    // lambda keeps them.
                    EditText etGoodName = f.getView(R.id.etGoodName);
                    f.getView(R.id.enter).setOnClickListener(view -> submitWish(etGoodName, etBrand, f, view));
                }
            }).show();
        }
    }

    @Override
    public void releaseEvents() {
        super.releaseEvents();
    }


    @Override
    public void onReload() {
        if (boxEntity != null) {
            mPresenter.getBoxList(boxEntity.getId());
            mPresenter.getAllBox("1");
        }

    }

    @Override
    public void loadBoxList(List<GiftEntity> list) {

        // Drops entries whose percent is the string "0". Example: 6 entries, 2 of them "0", leaves
        // 4, and the grid becomes 4 columns, one row.
        List<GiftEntity> newList = new ArrayList<>();
        for (GiftEntity giftModel : list) {
            if (!giftModel.getPercent().equals("0")) {
                newList.add(giftModel);
            }
        }


        RecyclerView.LayoutManager layoutManager = rvType.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 重新设置每一行显示的列数
            ((GridLayoutManager) layoutManager).setSpanCount(Math.max(1, newList.size()));
        }

        typeAdapter.setNewInstance(newList);
    }

    @Override
    public void loadAllBox(List<BoxEntity> list) {
        // Swaps boxEntity for the fresh instance with the same id, so later edits act on the
        // object the strips show.
        for (BoxEntity entity : list) {
            if (entity.getId() == boxEntity.getId()) {
                boxEntity = entity;
            }
        }
        turnAdapter.setNewInstance(list);
        turnAdapter2.setNewInstance(list);
    }

    @Override
    public void loadTargetBox(CaseEntity caseInfo) {
        // Only a response with isOnSale equal to 1 updates the screen; any other value shows the
        // offline toast.
        if (caseInfo.getIsOnSale() == 1) {

            // Builds a BoxEntity from the response's id, name, icon, price and level list, plus
            // its discount fields.
            BoxEntity entity = new BoxEntity(caseInfo.getId(), caseInfo.getName(), caseInfo.getIcon(), caseInfo.getPrice(), caseInfo.getLevelList());
            entity.setDiscount(caseInfo.getDiscount());
            entity.setDiscountPrice(caseInfo.getDiscountPrice());
            entity.setHadCardMessage(caseInfo.getHadCardMessage());
            entity.setSpecialBox(caseInfo.isSpecialBox());
            entity.setSpecialBoxByMsg(caseInfo.getSpecialBoxByMsg());

            entity.setMaxDiscount(caseInfo.getMaxDiscount());


            // Only the discount fields, tip message and special-box data are copied onto the shown
            // box. Its name and price stay as they were, and the price area is redrawn.
            if (boxEntity != null) {
                boxEntity.setDiscount(caseInfo.getDiscount());
                boxEntity.setDiscountPrice(caseInfo.getDiscountPrice());
                boxEntity.setHadCardMessage(caseInfo.getHadCardMessage());
                boxEntity.setSpecialBox(caseInfo.isSpecialBox());
                boxEntity.setSpecialBoxByMsg(caseInfo.getSpecialBoxByMsg());
                boxEntity.setMaxDiscount(caseInfo.getMaxDiscount());
                refreshBoxInfo();
            }
        } else {
            toast(getString(R.string.text_box_offline));
        }
    }

    @Override
    public void loadBoxParams(BoxEntity entity, List<HomeBoxParamsEntity> list) {
        // CollectionUtils.isEmpty treats null and empty alike, so either shows the error toast and
        // no dialog.
        if (CollectionUtils.isEmpty(list)) {
            toast(getString(R.string.text_box_error));
        } else {
            OpenBoxDialog.newInstance(entity).setParams(list).setListener(new OpenBoxDialog.BoxOpenListener() {
                @Override
                public void onBoxOpen(BoxEntity entity, int price, boolean isSaved) {
                    // When the dialog reports an open, the next screen gets mode 1, the box, the
                    // chosen price and the saved flag.
                    Navigator.openNoteWithoutCoupon(mActivity, 1, entity, price, isSaved);
                }

                @Override
                public void onBoxShow(String message) {
                    toast(message);
                }
            }).show(getSupportFragmentManager(), "OpenBoxDialog");
        }
    }

    /**
     * With more than one gift, the banner shows items ranked "星耀". If there are none, it shows
     * "砖石" items, and if there are none of those, all gifts, capped at 10. Example: 15 gifts with
     * none "星耀" and 12 "砖石" give the first 10 "砖石" items.
     */
    @Override
    public void loadGiftList(List<GiftEntity.GoodsVosBean> list) {
        if (list.size() > 1) {
            List<GiftEntity.GoodsVosBean> maxList = new ArrayList<>();

            for (GiftEntity.GoodsVosBean goodsVosBean : list) {
                if (!TextUtils.isEmpty(goodsVosBean.getPrizeRank())) {
                    if (goodsVosBean.getPrizeRank().equals("星耀")) {
                        maxList.add(goodsVosBean);
                    }
                }
            }

            if (maxList.size() < 1) {
                for (GiftEntity.GoodsVosBean goodsVosBean : list) {
                    if (!TextUtils.isEmpty(goodsVosBean.getPrizeRank())) {
                        if (goodsVosBean.getPrizeRank().equals("砖石")) {
                            maxList.add(goodsVosBean);
                        }
                    }
                }
            }

            if (maxList.size() < 1) {
                maxList.addAll(list);
            }
            if (maxList.size() == 0) {
                return;
            }


            List<GiftEntity.GoodsVosBean> newList = new ArrayList<>();
            if (maxList.size() > 10) {
                // subList(0, 10) keeps the first ten in their received order.
                newList.addAll(maxList.subList(0, 10));
            } else {
                newList.addAll(maxList);
            }


            setBannerAdapter(newList);
            // Shows the first banner item's price and name now, and the page listener handles
            // later selections.
            GiftEntity.GoodsVosBean goodsVosBean = newList.get(0);
            tvOriginal.setText("¥" + goodsVosBean.getPriceCash());
            tvCommodity.setText(goodsVosBean.getName());
        } else {
            // One gift, or none, goes to the banner unfiltered, and the price and name texts are
            // not set here.
            setBannerAdapter(list);
        }

        // The product list always gets the full list, not the banner selection.
        productAdapter.setNewInstance(list);
    }

}
