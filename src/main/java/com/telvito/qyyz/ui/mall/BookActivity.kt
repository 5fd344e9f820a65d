/*
 * Shows a product list for a keyword and an ID taken from the launching intent, with sort buttons,
 * a toggle between two-column and single-column layouts, and an empty state. Each sort click or
 * search action changes the sort code or keyword and then triggers the refresh layout, whose
 * reload path reaches initUrl. initUrl reads the current search text, records it with DBHelp, sets
 * the empty-state image, text and wish button, and asks MallChildPresenter for the page. Results
 * come back through setListData into the base list callback. Views are looked up through
 * findCachedView, which keeps each found view in viewCache for later calls.
 */
package com.telvito.qyyz.ui.mall

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.R.id
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.MallChildContract
import com.telvito.qyyz.db.DBHelp
import com.telvito.qyyz.entity.MallListEntity
import com.telvito.qyyz.ui.adapter.RecommendAdapter
import com.dtw.mw.R
import per.goweii.anylayer.AnyLayer
import app.prefs.AppPrefs
import app.presenter.MallChildPresenter

class BookActivity : BaseListActivity<MallListEntity, MallChildPresenter>(), MallChildContract.View {

    // true while the list is shown in a single column
    private var gridMode = false
    /**
     * Maps view ids to views already found; filled only by findCachedView.
     */
    private var viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Sort code sent to the presenter: "1" and "4" come from the first two sort buttons, and "2"
     * or "3" from the price button.
     */
    private var sortOrder: String = "1"
    /**
     * Direction the next price click will apply; flipped after every price click.
     */
    private var ascending = true
    private var keyword: String = ""

    @SuppressLint("UseCompatLoadingForDrawables")
    fun onViewClicked(view: View) {
        val iZh = id.zh
        val iXl = id.xl
        val iJg = id.jg
        when (view) {
            // The branches compare the clicked view with the cached views, so a view that matches
            // none of them still reaches the refresh below.
            findCachedView(iZh) -> {
                sortOrder = "1"
                (findCachedView(iZh) as FrameLayout).isSelected = true
                (findCachedView(iXl) as FrameLayout).isSelected = false
                (findCachedView(iJg) as FrameLayout).isSelected = false
                setTypefaceBold(true, findCachedView(id.tvzh) as TextView)
                setTypefaceBold(false, findCachedView(id.tvxl) as TextView)
                setTypefaceBold(false, findCachedView(id.tvPrice) as TextView)
            }
            findCachedView(iXl) -> {
                sortOrder = "4"
                (findCachedView(iXl) as FrameLayout).isSelected = true
                (findCachedView(iZh) as FrameLayout).isSelected = false
                (findCachedView(iJg) as FrameLayout).isSelected = false
                setTypefaceBold(false, findCachedView(id.tvzh) as TextView)
                setTypefaceBold(true, findCachedView(id.tvxl) as TextView)
                setTypefaceBold(false, findCachedView(id.tvPrice) as TextView)
            }
            // The price button alternates direction: starting with ascending true, the first click
            // sends "2" with the up icon and sets ascending false, so the second click sends "3"
            // with the down icon.
            findCachedView(iJg) -> {
                (findCachedView(iJg) as FrameLayout).isSelected = true
                (findCachedView(iZh) as FrameLayout).isSelected = false
                (findCachedView(iXl) as FrameLayout).isSelected = false
                setTypefaceBold(false, findCachedView(id.tvzh) as TextView)
                setTypefaceBold(false, findCachedView(id.tvxl) as TextView)
                val tvPrice = findCachedView(id.tvPrice) as TextView
                setTypefaceBold(true, tvPrice)
                if (ascending) {
                    sortOrder = "2"
                    tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        resources.getDrawable(R.mipmap.list_icon_shengxu), null
                    )
                } else {
                    sortOrder = "3"
                    tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        resources.getDrawable(R.mipmap.list_icon_jiangxu), null
                    )
                }
                ascending = !ascending
            }
            findCachedView(id.tvSearch) as TextView -> {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // Runs after every branch, including the search button, so any click here reloads the list
        // with the current sortOrder and the text typed in the search box.
        refreshLayout.autoRefresh()
    }

    /**
     * Swaps the layout manager from the current mode and then flips gridMode. The initial manager
     * is a two-column grid and gridMode starts false, so the first call switches to one column.
     * Items are then tagged 2 in single-column mode and 1 in grid mode, and the whole adapter is
     * redrawn so every row rebinds with its new tag.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun search(view: View) {
        if (gridMode) {
            list.layoutManager = GridLayoutManager(this, 2)
        } else {
            list.layoutManager = LinearLayoutManager(this)
        }
        gridMode = !gridMode
        view.setSelected(gridMode)
        for (item in listAdapter.data) {
            (item as MallListEntity).index = if (gridMode) 2 else 1
        }
        listAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book
    }

    /**
     * Starts in two columns, which matches gridMode being false.
     */
    override fun getLayoutLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2)
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // Item clicks inside the adapter do nothing on this screen.
        return RecommendAdapter { _, _ -> }
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_search
    }

    override fun getEmptyImage(): Int {
        return R.mipmap.default_nosearchresult
    }

    override fun initEvents() {
        super.initEvents()
        // Requires a "NAME" extra; without it the !! throws before the screen is set up.
        keyword = intent.getStringExtra("NAME")!!
        (findCachedView(id.search) as EditText).setText(keyword)
        // Runs a first request straight away with the prefilled keyword and the default sort "1".
        initUrl()
        (findCachedView(id.zh) as FrameLayout).isSelected = true
        (findCachedView(id.search) as EditText).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshLayout.autoRefresh()
                KeyboardUtils.hideSoftInput(v)
            }
            // Returning false leaves the editor action to its default handling after the refresh
            // starts.
            false
        }
        setTypefaceBold(true, findCachedView(id.tvzh) as TextView)
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun onErrors() {
        // Hands the list callback an error with an empty message so the base list can show its
        // failure state.
        callBack.onError(Throwable(""))
    }

    /**
     * Called for each load, so the empty-state views are rebuilt from whatever keyword is in the
     * search box at that moment. An empty keyword shows the no-product image and text and hides
     * the wish button. A non-empty keyword shows the no-result ones.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initUrl() {
        keyword = (findCachedView(id.search) as EditText).text.toString()
        val extra = intent.getStringExtra("ID")
        // Saves the search together with the "ID" extra every time a page is requested.
        DBHelp.saveHistorySQL(keyword, extra)
        emptyImage.setImageDrawable(
            resources.getDrawable(
                if (TextUtils.isEmpty(keyword)) R.mipmap.default_noproduct
                else R.mipmap.default_nosearchresult
            )
        )
        // With a keyword and the wish switch on, the empty result offers to add a wish.
        if (!TextUtils.isEmpty(keyword) && AppPrefs.isSwitchWish()) {
            emptyEnter.text = "添加心愿"
            emptyEnter.setOnClickListener { onEmptyClick() }
            emptyEnter.visibility = View.VISIBLE
        } else {
            emptyEnter.visibility = View.GONE
        }
        emptyText.text = getString(
            if (TextUtils.isEmpty(keyword)) R.string.text_empty_shop
            else R.string.text_empty_search
        )
        // The presenter receives the page number as a string along with the sort code, the keyword
        // and gridMode.
        mPresenter.getListData(extra, pagerNumber.toString(), sortOrder, keyword, gridMode)
    }

    override fun loadPointData(flag: Boolean) {
    }

    override fun setListData(data: List<MallListEntity>, hasMore: Boolean) {
        // Passes the received page to the base list callback, which adds it to the adapter.
        callBack.onNext(data as ArrayList<MallListEntity>)
    }

    fun setTypefaceBold(bold: Boolean, textView: TextView) {
        textView.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * Opens a centered dialog that only closes through its close button or a successful submit,
     * because outside touches are ignored.
     */
    override fun onEmptyClick() {
        super.onEmptyClick()
        AnyLayer.dialog(this)
            .contentView(R.layout.dialog_add_wish)
            .backgroundDimDefault()
            .gravity(Gravity.CENTER)
            .cancelableOnTouchOutside(false)
            .bindData { dialog ->
                val btnClose = dialog.getView<View>(R.id.close)
                btnClose.setOnClickListener { dialog.dismiss() }
                val brandInput = dialog.getView(R.id.etBrand) as EditText?
                val goodsInput = dialog.getView(R.id.etGoodName) as EditText?
                val btnEnter = dialog.getView<View>(R.id.enter)
                btnEnter.setOnClickListener {
                    val goodsName = goodsInput!!.text.toString()
                    // A goods name is required. The brand may be empty.
                    if (TextUtils.isEmpty(goodsName)) {
                        toast(R.string.text_input_goodname)
                        return@setOnClickListener
                    }
                    // Disables the button before submitting so a second tap cannot send the wish
                    // twice while the dialog is closing.
                    it.setEnabled(false)
                    val brandName = brandInput!!.text.toString()
                    mPresenter.addWish("", brandName, goodsName, "2")
                    dialog.dismiss()
                }
            }
            .show()
    }

    /**
     * Searches the layout once per id and reuses the result afterwards. A null result is not
     * stored, so ids that are absent are searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }

    companion object
}
