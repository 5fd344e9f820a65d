/*
 * A dialog that shows one box from its arguments and lets the user pick how many to buy, capped so
 * the count times the box price stays within a money limit. The chosen count goes back through
 * BoxOpenListener. newInstance puts the box in the arguments, and setParams and setListener supply
 * the purchase options and the callback. initEvents reads params.size(), so setParams must come
 * before it. initEvents binds the box, computes maxCount, attaches a watcher that clamps typed
 * counts and builds a grid of purchase options. Option taps and button clicks both end in the two
 * verification methods, which report to the listener and then dismiss.
 */
package com.telvito.gdw.ui.dialog;

import app.prefs.AppPrefs;
import app.prefs.UserSession;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.gdw.adapters.Provider2Adapter;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.widget.dialog.BaseDialog;
import com.dtw.mw.R;

import java.math.BigDecimal;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import util.ActivityStack;
import util.ImageLoader;

/**
 * 购买/开启盒子
 */
public class OpenBoxDialog extends BaseDialog {

    @BindView(R.id.ivBox)
    public ImageView ivBox;
    @BindView(R.id.tvBox)
    public TextView tvBox;
    @BindView(R.id.layoutDecrease)
    public View layoutDecrease;
    @BindView(R.id.layoutIncrease)
    public View layoutIncrease;
    @BindView(R.id.etCount)
    public EditText etCount;
    @BindView(R.id.rvParam)
    public RecyclerView rvParam;
    @BindView(R.id.toggleAgree)
    public ImageView toggleAgree;

    /**
     * Read back from the arguments in initEvents, under the key newInstance used.
     */
    public BoxEntity box;
    public List<HomeBoxParamsEntity> params;
    public Provider2Adapter adapter;
    public BoxOpenListener listener;
    /**
     * Largest count whose total stays within the money limit. It stays 0 until initEvents computes
     * it, and also when the price is empty.
     */
    public int maxCount;

    /**
     * The box goes into the arguments under the "OpenBoxDialog" key, the same key initEvents reads
     * it from.
     */
    public static OpenBoxDialog newInstance(BoxEntity box) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("OpenBoxDialog", box);
        OpenBoxDialog dialog = new OpenBoxDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initEvents() {
        // The agreement toggle starts from the session's stored choice, but changes made here are
        // only kept on the view.
        toggleAgree.setSelected(UserSession.getInstance().isNoticeChecked());
        Bundle bundle = getArguments();
        if (bundle != null) {
            box = (BoxEntity) bundle.getSerializable("OpenBoxDialog");
        }
        // Without a box nothing is bound and the option grid is never built.
        if (box == null) return;
        ImageLoader.loadImage(requireActivity(), ivBox, box.getIcon(), AutoSizeUtils.dp2px(requireActivity(), 225), AutoSizeUtils.dp2px(requireActivity(), 180));
        tvBox.setText(box.getName());
        String price = box.getPrice();
        // An empty price returns before maxCount, the watcher and the grid are set up, so the
        // count field stays unclamped and no options show.
        if (TextUtils.isEmpty(price)) return;

        // The limit is divided by the price to one decimal place and rounded down, then truncated.
        // A limit of 500 and price 99.9 gives 5.0, so maxCount is 5. A price of 600 gives 0.8, so
        // maxCount is 0. A price of "0" makes divide throw ArithmeticException.
        maxCount = new BigDecimal(AppPrefs.getLimitBoxMoney()).divide(new BigDecimal(price),1, BigDecimal.ROUND_DOWN).intValue();

        // The field starts at 1 when at least one box is affordable, otherwise at 0, which
        // verificationBeforeBuy then rejects.
        if(maxCount > 0){
            etCount.setText("1");
        }else{
            etCount.setText("0");
        }


        // Special boxes get TYPE_NULL so the keyboard cannot edit the count, and the +/- handlers
        // return early for them too, so the count stays at its initial value.
        if (box.isSpecialBox()) {
            etCount.setInputType(InputType.TYPE_NULL);
        } else {
            etCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String while_text = s.toString().trim();
                // Empty text is left alone so the user can clear the field before typing. The buy
                // check then treats an empty field as 1.
                if (TextUtils.isEmpty(while_text)) return;
                int nCount;
                try {
                    nCount = Integer.parseInt(while_text);
                } catch (NumberFormatException e) {
                    // Digits only, so a value that does not fit in an int is above any limit.
                    nCount = Integer.MAX_VALUE;
                }
                // With nothing under the limit the count stays 0, so the two rewrites do not loop.
                if (nCount <= 0 && maxCount > 0) {
                    etCount.setText("1");
                } else  {
                    // With maxCount 5, typing "8" shows the limit message and rewrites the field
                    // to "5". The setText re-enters this watcher, which now sees 5 and makes no
                    // further change.
                    if(nCount > maxCount){
                        ActivityStack.getInstance().showMessage("单次购买金额不能超过" + AppPrefs.getLimitBoxMoney() + "元");
                        etCount.setText(String.valueOf(maxCount));
                    }
                }
                // The rewrite moves the cursor, so it is put back after the last digit.
                etCount.setSelection(etCount.getText().toString().length());
            }
        });
        adapter = new Provider2Adapter(R.layout.item_gdw_open_box_buy_type, params, price);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The option's times string picks the path. "1" buys the count typed in the field,
                // not a single box. A larger number opens that many with the multi flag. Zero,
                // negative or unparseable values do nothing.
                HomeBoxParamsEntity data = OpenBoxDialog.this.adapter.getItem(position);
                String times = data.getTimes();
                try {
                    int count = Integer.parseInt(times);
                    if (count == 1) {
                        // 普通开盲盒
                        verificationBeforeBuy();
                    } else if (count > 1) {
                        // 连开盲盒
                        verificationBeforeMultipleBuy(count);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        });
        // The item count is captured once, when the grid is built. Over a two-span grid, three
        // items put positions 0 and 1 side by side and position 2 full width. Six or more items
        // are all half width.
        final int itemCount = params.size();
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (itemCount == 1) {
                    // 一个元素，独占一行
                    return 2;
                } else if (itemCount == 2) {
                    // 两个元素，平分一行
                    return 1;
                } else if (itemCount == 3) {
                    // 3个元素，第一行平分，第二行占满全屏
                    if (position == 2)
                        return 2;
                    else
                        return 1;
                } else if (itemCount == 4) {
                    // 4个元素，四等分
                    return 1;
                } else if (itemCount == 5) {
                    // 5个元素，第三行占满全屏
                    if (position == 4)
                        return 2;
                    else
                        return 1;
                }
                // 默认元素占比位置
                return 1;
            }
        });
        rvParam.setLayoutManager(manager);
        rvParam.setAdapter(adapter);
    }

    public OpenBoxDialog setParams(List<HomeBoxParamsEntity> params) {
        this.params = params;
        return this;
    }

    public OpenBoxDialog setListener(BoxOpenListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.ivClose, R.id.layoutBox, R.id.layoutDecrease, R.id.layoutIncrease, R.id.tvRule, R.id.iv_open_box_buy})
    public void onViewClicked(View view) {

        // Every bound click arrives here through the binding class, told apart by view id.
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.layoutBox:
                // Tapping the box area flips the agreement flag that both verification methods
                // require.
                toggleAgree.setSelected(!toggleAgree.isSelected());
                break;
            case R.id.layoutDecrease://减
                if (box.isSpecialBox()) return;
                plusOrSubtractBox(0);
                break;
            case R.id.layoutIncrease://加
                if (box.isSpecialBox()) return;
                plusOrSubtractBox(1);
                break;
            case R.id.tvRule:// 开启盲盒规则
                Navigator.openWebWithMode(requireActivity(), 0);
                break;
            case R.id.iv_open_box_buy://开启盲盒
                // The main buy button takes the same path as a "1" option, using the typed count.
                verificationBeforeBuy();
                break;
            default:
                break;
        }
    }

    /**
     * 数量增减
     *
     * @param type 0=减，1=加
     */
    public final void plusOrSubtractBox(int type) {
        String text = etCount.getText().toString().trim();
        // An empty field becomes "1" whichever button was pressed, without stepping.
        if (TextUtils.isEmpty(text)) {
            etCount.setText("1");
            return;
        }
        int count = Integer.parseInt(text);
        switch (type) {
            case 0:
                // Decrease stops at 1, so a count of 1 stays 1.
                if (count <= 1) return;
                count--;
                break;
            case 1:
                // At the cap, increase reports the limit through the listener instead of stepping.
                // With maxCount 5 and a count of 5, the count stays 5.
                if (count >= maxCount) {
                    if (listener != null) {
                        listener.onBoxShow("单次购买金额不能超过" + AppPrefs.getLimitBoxMoney() + "元");
                    }
                    return;
                }
                count++;
                break;
        }
        // This setText also runs the watcher, which re-clamps the new value.
        etCount.setText(String.valueOf(count));
    }

    /**
     * 开启盲盒验证
     */
    public final void verificationBeforeBuy() {
        // Agreement is checked first, so an unchecked toggle reports the notice hint even when the
        // count is invalid.
        if (!toggleAgree.isSelected()) {
            listener.onBoxShow(getString(R.string.hint_user_notice));
            return;
        }
        // An empty or unparseable field falls back to a count of 1.
        int count = 1;
        String text = etCount.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            try {
                count = Integer.parseInt(text);
            } catch (NumberFormatException ignored) {
            }
        }
        // A count of 0 is reached when maxCount was 0 and the field kept its initial "0".
        if (count <= 0) {
            listener.onBoxShow(getString(R.string.hint_input));
            return;
        }
        if (listener != null) {
            listener.onBoxOpen(box, count, false);
        }
        // Dismiss runs only after the checks pass. A failed check returns earlier and leaves the
        // dialog open.
        dismiss();
    }

    /**
     * 连开盲盒验证
     */
    public final void verificationBeforeMultipleBuy(int count) {
        // Same agreement check as the single buy, but the count comes from the tapped option
        // rather than the field.
        if (!toggleAgree.isSelected()) {
            listener.onBoxShow(getString(R.string.hint_user_notice));
            return;
        }
        // The option handler only passes counts above 1, so this branch serves other callers.
        if (count <= 0) {
            listener.onBoxShow(getString(R.string.hint_input));
            return;
        }
        if (listener != null) {
            listener.onBoxOpen(box, count, true);
        }
        dismiss();
    }

    @Override
    public int getLayout() {
        // Its view ids must match the ones the binding class looks up, or binding fails.
        return R.layout.dialog_gdw_open_box;
    }

    public interface BoxOpenListener {

        /**
         * Receives user-facing messages: failed checks and the limit reached on increase.
         */
        void onBoxShow(String msg);

        /**
         * @param count 开启数
         * @param type  true=连开盒子，false=普通购买盒子
         */
        void onBoxOpen(BoxEntity box, int count, boolean type);
    }
}
