/*
 * Handles clicks on the sell dialog's minus button. It holds the shared quantity holder and the
 * dialog views, then forwards them to StockFragment.decrementClick, which lowers the quantity and
 * redraws the price, count and button states.
 */
package com.telvito.qyyz.ui.setting

import android.view.View
import android.widget.TextView
import com.telvito.qyyz.entity.StockEntity
import kotlin.jvm.internal.Ref

class SellClickListener(
    val count: Ref.IntRef,
    val priceView: TextView?,
    val item: StockEntity.DataBean,
    val numberView: TextView?,
    val deleteView: TextView?,
    val addView: TextView?
) :
    View.OnClickListener {
    /**
     * The constructor's deleteView and addView become the decrement buttons' selected-state
     * targets, in that order, so the argument order in bindDialog matters.
     */
    override fun onClick(view: View?) {
        StockFragment.decrementClick(
            this.count, this.priceView, this.item, this.numberView, this.deleteView, this.addView, view
        )
    }
    
}
