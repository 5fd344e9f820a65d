/*
 * Binds a list of BoxEntity rows into RecyclerView items through the RVBaseAdap base class, which
 * reads the list via getItems(). setEntities swaps the list and signals the base class. bindItem
 * then fills each row's probability text (test mode only), background, up to three goods icons,
 * box image, title and price. Taps on the buy image reach the overridable onItemClick hook. Taps
 * on the box image log an analytics event and open the commodity page.
 */
package com.telvito.gdw.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;

import com.telvito.gdw.ui.widget.StyleTextView;
import com.telvito.store.app.App;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.dtw.mw.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.ImageRequestBuilder;

public class BoxListAdapter extends RVBaseAdap<BoxListAdapter.BoxViewHolder, BoxEntity> {

    /**
     * Holds the caller's list by reference and is returned as-is by getItems(), so it is null
     * until setEntities is first called.
     */
    public List<BoxEntity> entities;

    /**
     * The field is assigned before refreshComplete() runs, so anything the base class reads
     * through getItems() during that call already sees the new list.
     */
    public void setEntities(List<BoxEntity> entities) {
        this.entities = entities;
        super.refreshComplete();
    }

    @Override
    public List<BoxEntity> getItems() {
        return entities;
    }

    @Override
    public BoxViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout's root layout_* attributes are not resolved
        // against the RecyclerView parent.
        return new BoxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gdw_box_list, null));
    }

    @Override
    public void bindItem(BoxViewHolder itemViewHolder, int position, BoxEntity entity) {
        // The probability line is only written in test mode. It is cleared first, so levels from
        // an earlier binding of a recycled holder do not carry over.
        if (AppPrefs.isTestMode()) {
            itemViewHolder.getProbabilityText().setText("");
            for (int i = 0; i < entity.getLevelList().size(); i++) {//奖品等级
                GiftEntity giftEntity = entity.getLevelList().get(i);
                String prizeRank = giftEntity.getPrizeRank();
                // The first level sets the text and later ones append. Levels A at 10 and B at 90
                // give "A:10% , B:90%". An empty level list leaves the text empty.
                if (i == 0) {
                    itemViewHolder.getProbabilityText().setText(String.format("%s:%s%%", prizeRank, giftEntity.getPercent()));
                } else {
                    itemViewHolder.getProbabilityText().append(String.format(" , %s:%s%%", prizeRank, giftEntity.getPercent()));
                }
            }
        }


        // Position 0 gets the top background and every later row gets the second drawable, so a
        // recycled holder always has its background reset.
        if (position > 0) {
            itemViewHolder.itemView.setBackgroundResource(R.drawable.gdw_bg_box_list_top2);
        } else {
            itemViewHolder.itemView.setBackgroundResource(R.drawable.gdw_bg_box_list_top);
        }

        final List<String> goodsIcons = entity.getGoodsIcons();
        // Fills at most three icon slots, one per available icon. Extra icons are ignored, and
        // slots beyond the list size are cleared.
        if (goodsIcons.size() > 0) {
            // The view's current drawable is passed as the placeholder, so a recycled slot keeps
            // showing its old image until the new icon loads.
            ImageRequestBuilder.getInstance().newRequest().placeholder(itemViewHolder.getGoodsImage1().getDrawable()).load(itemViewHolder.getGoodsImage1(), goodsIcons.get(0));
        } else {
            itemViewHolder.getGoodsImage1().setImageDrawable(null);
        }
        if (goodsIcons.size() > 1) {
            ImageRequestBuilder.getInstance().newRequest().placeholder(itemViewHolder.getGoodsImage2().getDrawable()).load(itemViewHolder.getGoodsImage2(), goodsIcons.get(1));
        } else {
            itemViewHolder.getGoodsImage2().setImageDrawable(null);
        }
        if (goodsIcons.size() > 2) {
            ImageRequestBuilder.getInstance().newRequest().placeholder(itemViewHolder.getGoodsImage3().getDrawable()).load(itemViewHolder.getGoodsImage3(), goodsIcons.get(2));
        } else {
            itemViewHolder.getGoodsImage3().setImageDrawable(null);
        }
        // The box image is loaded the same way, with the entity's single icon.
        ImageRequestBuilder.getInstance().newRequest().placeholder(itemViewHolder.getBoxImage().getDrawable()).load(itemViewHolder.getBoxImage(), entity.getIcon());
        itemViewHolder.getBoxTitle().setText(entity.getName());
        itemViewHolder.getPriceView().formatText("¥%s", entity.getPrice());
        // Both lambdas capture the position and entity of this binding. The buy image goes through
        // handleItemClick to onItemClick, and the box image goes to onBuyClick.
        itemViewHolder.getBuyImage().setOnClickListener(v -> handleItemClick(position, entity, v));
        itemViewHolder.getBoxImage().setOnClickListener(view -> onBuyClick(entity, itemViewHolder, view));
    }

    /**
     * Sends a "box_Model" analytics event carrying a fixed type label and the box name. It then
     * navigates to the commodity screen using the row view's context. It is static, so it touches
     * no adapter state.
     */
    public static void onBuyClick(BoxEntity entity, BoxViewHolder itemViewHolder, View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("type","点击盲盒");
        map.put("name", entity.getName());
        MobclickAgent.onEventObject(App.getInstance(), "box_Model", map);
        Navigator.openCommodity(itemViewHolder.itemView.getContext(), entity);
    }

    /**
     * 处理条目点击事件
     */
    private void handleItemClick(int position, BoxEntity entity, View v) {
        // Drops the clicked view and forwards only position and entity. Subclasses override
        // onItemClick to react.
        this.onItemClick(position, entity);
    }

    /**
     * 条目点击事件
     *
     * @param position 实际条目对应的序列
     * @param entity   实际条目的业务实体数据
     */
    public void onItemClick(int position, BoxEntity entity) {
        //Override 重写该方法实现点击事件
    }


    /**
     * Looks up every child view once in the constructor, so binding a row does no further
     * findViewById calls.
     */
    public static class BoxViewHolder extends RecyclerView.ViewHolder {
        public final ImageView goodsImage1;
        public final TextView goodsName1;

        public final ImageView goodsImage2;
        public final TextView goodsName2;

        public final ImageView goodsImage3;
        public final TextView goodsName3;

        public final ImageView boxImage;
        public final TextView boxTitle;
        public final StyleTextView priceView;

        public final ImageView buyImage;
        public final TextView probabilityText;

        public BoxViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsImage1 = itemView.findViewById(R.id.iv_box_list_goods1);
            goodsName1 = itemView.findViewById(R.id.tv_box_list_goods1);
            goodsImage2 = itemView.findViewById(R.id.iv_box_list_goods2);
            goodsName2 = itemView.findViewById(R.id.tv_box_list_goods2);
            goodsImage3 = itemView.findViewById(R.id.iv_box_list_goods3);
            goodsName3 = itemView.findViewById(R.id.tv_box_list_goods3);
            boxImage = itemView.findViewById(R.id.iv_box_list_box);
            boxTitle = itemView.findViewById(R.id.tv_box_list_title);
            priceView = itemView.findViewById(R.id.stv_box_list_price);
            buyImage = itemView.findViewById(R.id.iv_box_list_buy);
            probabilityText = itemView.findViewById(R.id.tv_probability);
        }

        public TextView getProbabilityText() {
            return probabilityText;
        }

        public ImageView getGoodsImage1() {
            return goodsImage1;
        }

        public ImageView getGoodsImage2() {
            return goodsImage2;
        }

        public ImageView getGoodsImage3() {
            return goodsImage3;
        }

        public ImageView getBoxImage() {
            return boxImage;
        }

        public TextView getBoxTitle() {
            return boxTitle;
        }

        public StyleTextView getPriceView() {
            return priceView;
        }

        public ImageView getBuyImage() {
            return buyImage;
        }
    }
}
