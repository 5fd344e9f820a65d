/*
 * Binds stock items into item_stock rows and sends each button tap to the constructor's onClick
 * callback, with the mode field choosing which buttons a row offers. Mode 0 shows the sell and
 * pick buttons and opens a preview from the item area. Mode 1 hides sell and relabels the pick
 * button as an open-box action. Each action first checks that the item's count is above zero and
 * otherwise only shows a toast. The pos argument tells the callback which action fired: the row's
 * adapter position for sell, -2 for pick and -1 for open box.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.store.app.Navigator
import com.telvito.qyyz.entity.StockEntity
import com.dtw.mw.R
import util.ActivityStack
import util.ImageLoader

class StockAdapter(var mode: Int, var onClick: (data: StockEntity.DataBean, pos: Int) -> Unit) :
    BaseQuickAdapter<StockEntity.DataBean?, BaseViewHolder>(R.layout.item_stock) {

    /**
     * A null item throws at the !! before anything is bound, and a mode other than 0 or 1 sets no
     * visibility or listeners.
     */
    override fun convert(holder: BaseViewHolder, item: StockEntity.DataBean?) {
        ImageLoader.load(context, holder.getView<ImageView>(R.id.ivThumb), item!!.icon)
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.tvDescription, context.getString(R.string.text_order_number, item.count.toString()))
        when (mode) {
            0 -> {
                holder.setVisible(R.id.btnSell, true)
                holder.setVisible(R.id.btnPick, true)
                holder.getView<View>(R.id.btnSell).setOnClickListener { onSellClick(item, holder) }
                holder.getView<View>(R.id.btnPick).setOnClickListener { onPickClick(item) }
                holder.getView<View>(R.id.ivCommodityLayout).setOnClickListener { openDetail(item) }
            }
            1 -> {
                holder.setVisible(R.id.btnPick, true)
                holder.setVisible(R.id.btnSell, false)
                holder.setText(R.id.btnPick, context.getString(R.string.text_open_box))
                // The hidden sell button still gets an empty listener, so a recycled holder does
                // not keep the listener from an earlier mode-0 binding.
                holder.getView<View>(R.id.btnSell).setOnClickListener { ignoreSellClick() }
                holder.getView<View>(R.id.btnPick).setOnClickListener { onOpenBoxClick(item) }
                holder.getView<View>(R.id.ivCommodityLayout).setOnClickListener { ignoreLayoutClick() }
            }

        }
    }

    private fun onSellClick(item: StockEntity.DataBean, holder: BaseViewHolder) {
        if (item.count > 0) {
            // adapterPosition is read when the tap happens, so the callback gets the row's current
            // position rather than its position at bind time.
            onClick.invoke(item, holder.adapterPosition)
        } else
            ActivityStack.getInstance().showToast("数量不足")
    }

    private fun onPickClick(item: StockEntity.DataBean) {
        if (item.count > 0)
            onClick.invoke(item, -2)
        else
            ActivityStack.getInstance().showToast("数量不足")
    }

    private fun ignoreSellClick() {

    }

    private fun ignoreLayoutClick() {

    }

    private fun openDetail(item: StockEntity.DataBean) {
        if (item.count > 0)
            Navigator.openPreviewWithMode(context as Activity, item.id.toInt(), 2)
        else
            ActivityStack.getInstance().showToast("数量不足")
    }

    private fun onOpenBoxClick(item: StockEntity.DataBean) {
        if (item.count > 0)
            onClick.invoke(item, -1)
        else
            ActivityStack.getInstance().showToast("数量不足")
    }
}
