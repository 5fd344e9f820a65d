/*
 * Binds question-and-answer rows that expand and collapse: the answer shows and the arrow is
 * selected only while the item's isOpen flag is set, and a tap on the question flips that flag and
 * reports the row position through onClick.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.ProblemEntity
import com.dtw.mw.R

class ProblemAdapter(
    private val onClick: (Int) -> Unit
) : BaseQuickAdapter<ProblemEntity, BaseViewHolder>(R.layout.item_problem_layout) {
    override fun convert(holder: BaseViewHolder, item: ProblemEntity) {
        holder.setText(R.id.title, item.problem)
            .setText(R.id.content, item.answer)
            .setGone(R.id.content, item.isOpen.not())
        val title = holder.getView<View>(R.id.title)
        val arrow = holder.getView<View>(R.id.selectTitle)
        holder.getView<View>(R.id.content).visibility = if (item.isOpen) {
            View.VISIBLE
        } else {
            View.GONE
        }
        arrow.isSelected = item.isOpen
        title.setOnClickListener {
            // The flag is flipped before the callback, so a rebind the caller triggers already
            // sees the new state.
            item.isOpen = !item.isOpen
            onClick(holder.adapterPosition)
        }
    }
}
