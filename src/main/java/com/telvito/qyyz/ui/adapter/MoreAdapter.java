/*
 * Lays a flat list of boxes out two per row, so row r shows box 2r on the left and box 2r+1 on the
 * right. getItemCount reports rows from the list passed to setNewInstance. convert maps each row
 * back to its pair of data indices and fills both halves. The two buttons report the box index,
 * not the row index, through the base item-click callback. The view fields are refilled by
 * bindViews on every convert, so they only describe the row currently being bound.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.gdw.ui.widget.StyleTextView;
import com.telvito.qyyz.entity.BoxEntity;
import com.dtw.mw.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;
import utils.CollectionUtils2;

public class MoreAdapter extends BaseQuickAdapter<BoxEntity, BaseViewHolder> {

    /**
     * These fields are shared by all rows and hold the views of whichever row convert bound last,
     * so they only make sense inside convert.
     */
    public ImageView leftImage, rightImage;

    public TextView leftName, rightName;

    public StyleTextView leftPrice, rightPrice;

    public ConstraintLayout root;

    public Button leftButton, rightButton;

    public OnMoreItemClickListener onItemClickListener;

    public MoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BoxEntity item) {
        bindViews(helper);
        int position = getItemPosition(item) * 2;
        int rightPosition = position + 1;
        List<BoxEntity> data = getData();
        // Only the first row gets top padding, equal to the status bar height plus 30dp. Every
        // other row resets it to zero because holders are recycled between rows.
        if (getItemPosition(item) == 0) {
            root.setPadding(0, BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(getContext(), 30), 0, 0);
        } else {
            root.setPadding(0, 0, 0, 0);
        }
        if (position < data.size()) {
            BoxEntity leftItem = data.get(position);
            ImageLoader.loadImage(getContext(), leftImage, leftItem.getIcon(), AutoSizeUtils.dp2px(getContext(), 100));
            leftName.setText(leftItem.getName());
            leftPrice.formatText("¥%s", leftItem.getPrice());
        }
        // With an odd box count, the last row has no right box. Its right index equals
        // data.size(), so the right slot is cleared.
        if (rightPosition < data.size()) {
            BoxEntity rightItem = data.get(rightPosition);
            ImageLoader.loadImage(getContext(), rightImage, rightItem.getIcon(), AutoSizeUtils.dp2px(getContext(), 100));
            rightName.setText(rightItem.getName());
            rightPrice.formatText("¥%s", rightItem.getPrice());
        } else {
            rightImage.setImageDrawable(null);
            rightName.setText(null);
            rightPrice.setText(null);
        }
        // Each button captures its own data index, so a click reports the box index rather than
        // the row index.
        leftButton.setOnClickListener(v -> {
            handleItemClick(position, v);
        });
        rightButton.setOnClickListener(v -> {
            handleRightItemClick(rightPosition, data, v);
        });
    }

    @Override
    protected void bindViewClickListener(@NonNull BaseViewHolder viewHolder, int viewType) {
        // A row holds two boxes, so the row itself reports no index; only its buttons do.
    }

    /**
     * Ignores clicks on the empty right slot of a short last row, where the index equals the data
     * size.
     */
    private void handleRightItemClick(int position, List<BoxEntity> data, View v) {
        if (position < data.size()) {
            setOnItemClick(v, position);
        }
    }

    /**
     * No bounds check is needed here, because a row exists only when its left index is within the
     * data.
     */
    private void handleItemClick(int position, View v) {
        setOnItemClick(v, position);
    }

    /**
     * Counts rows as the list size halved and rounded up, using the list kept by setNewInstance.
     * For example, 4 boxes give 2 rows, 5 give 3, and a null or empty list gives 0.
     */
    @Override
    public int getItemCount() {
        if (CollectionUtils2.isEmpty(boxes)) {
            return 0;
        }
        if (boxes.size() % 2 == 0) {
            return boxes.size() / 2;
        }
        return (boxes.size() / 2) + 1;
    }

    /**
     * Must run at the start of every convert, before any field is used, since the fields otherwise
     * still point at another row's views.
     */
    public final void bindViews(BaseViewHolder helper) {
        leftImage = helper.getView(R.id.iv_box_left);
        rightImage = helper.getView(R.id.iv_box_right);
        leftName = helper.getView(R.id.tv_box_name_left);
        leftPrice = helper.getView(R.id.stv_buy_price_left);
        rightName = helper.getView(R.id.tv_box_name_right);
        rightPrice = helper.getView(R.id.stv_buy_price_right);
        root = helper.getView(R.id.cly_more_box);
        leftButton = helper.getView(R.id.btn_click_left);
        rightButton = helper.getView(R.id.btn_click_right);
    }


    @Nullable
    public List<BoxEntity> boxes;

    /**
     * The list is stored before calling the base method, so getItemCount counts the same list the
     * base adapter now holds when the refresh runs.
     */
    @Override
    public void setNewInstance(@Nullable List<BoxEntity> list) {
        this.boxes = list;
        super.setNewInstance(list);
    }

    public interface OnMoreItemClickListener {

    }

    public void setOnItemClickListener(OnMoreItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
