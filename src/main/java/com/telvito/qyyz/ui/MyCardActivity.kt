package com.telvito.qyyz.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presenter.MyCardPresenter
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.MyCardContract
import com.telvito.qyyz.entity.BoxEntity
import com.telvito.qyyz.entity.MyCardEntity
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.ui.adapter.CardAdapter
import com.telvito.store.app.Navigator
import com.dtw.mw.R

/**
 * The user's draw cards. Using a card opens the box it is for; a universal card (type 2) fits any
 * box, so it goes to the boxes on the home tab.
 */
class MyCardActivity : BaseActivity<MyCardPresenter>(), MyCardContract.View {

    /** The list's status filter is the adapter's index; empty asks for cards of every status. */
    private val adapter = CardAdapter("") { card -> useCard(card) }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_card
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        val reCard = findViewById<RecyclerView>(R.id.reCard)
        reCard.layoutManager = LinearLayoutManager(this)
        reCard.adapter = adapter
        adapter.setEmptyView(R.layout.item_my_card_empty)
        loadCards()
    }

    private fun loadCards() {
        // Page 1 of the presenter's fixed 50 (its first argument goes out as pageNo).
        mPresenter.getListData("1", adapter.index)
    }

    override fun onReload() {
        super.onReload()
        loadCards()
    }

    private fun useCard(card: MyCardEntity) {
        if (card.cardType == 2) {
            Navigator.openMainWithLaunchMode(this, 2)
        } else {
            mPresenter.getTargetBox(card.boxId)
        }
    }

    override fun setListData(data: MutableList<MyCardEntity>?) {
        adapter.setNewInstance(data)
    }

    override fun onError(msg: String?) {
        // Any failure shows the base error view; tapping it loads again.
        onError()
    }

    override fun getTargetBox(entity: CaseEntity) {
        // As BoxDetailsActivity: only a box on sale can be opened.
        if (entity.isOnSale == 1) {
            Navigator.openMainWithBox(
                this, BoxEntity(entity.id, entity.name, entity.icon, entity.price, entity.levelList)
            )
        } else {
            toast(getString(R.string.text_box_offline))
        }
    }
}
