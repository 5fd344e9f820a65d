/*
 * Drives a search screen that shows stored search history and a set of hot search tags. Three
 * actions open a search through Navigator.openBookForResult: the keyboard's search action, the
 * search view and a tap on a hot tag. When any activity result comes back, the history is
 * requested again from the presenter. The presenter answers through setHistory, setListData and
 * onEmpty, which switch the history, empty-state and hot-list sections on and off. initEvents must
 * run before setHistory, because it creates the fold adapter that setHistory fills.
 */
package com.telvito.qyyz.ui.mall

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.telvito.qyyz.R.id
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.SearchContract
import com.telvito.qyyz.db.HistorySql
import com.telvito.qyyz.entity.HotSearchEntity
import com.telvito.qyyz.utils.flow.FlowListView
import com.telvito.qyyz.utils.flow.JDFoldLayout
import com.dtw.mw.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import adapter.FoldAdapter
import per.goweii.anylayer.AnyLayer
import app.presenter.SearchPresenter

class HistoryActivity : BaseActivity<SearchPresenter>(), SearchContract.View {
    override fun initEvents() {
        // Only the IME search action is handled here, and only non-empty input starts a search
        // with an empty id. The keyboard is hidden even when the input is empty. Returning false
        // leaves the action unconsumed for the EditText's default handling.
        findViewById<EditText>(id.search_input).setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(
                            findViewById<EditText>(id.search_input).getText().toString()
                        )
                    )
                        Navigator.openBookForResult(
                            this@HistoryActivity,
                            "",
                            findViewById<EditText>(id.search_input).getText().toString()
                        )
                    KeyboardUtils.hideSoftInput(v)
                }
                false
            })
        // The fold adapter is given the current display width in pixels, so it can lay out history
        // items against the full screen width.
        mFoldAdapter = FoldAdapter(this, getWindowManager().getDefaultDisplay().getWidth())
        findViewById<FlowListView>(id.jdlayout).setAdapter(mFoldAdapter!!)
        // The fold state is not used on this screen
        findViewById<JDFoldLayout>(id.jdlayout).setListener { }
        // The clear icon tracks the text: for example, typing one character shows it, and deleting
        // back to zero characters hides it again.
        findViewById<EditText>(id.search_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<ImageView>(id.close).setVisibility(if (s!!.length > 0) View.VISIBLE else View.GONE)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        findViewById<ImageView>(id.close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The icon hides itself before the text is cleared, so it is already gone when the
                // text watcher reports the empty text.
                v!!.setVisibility(View.GONE)
                findViewById<EditText>(id.search_input).setText("")
            }
        })
        // The hot-search list is requested once the listeners are in place; the presenter answers
        // through setListData.
        mPresenter.getListData()
    }

    public override fun initInjector() {
        mActivityComponent.inject(this)
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_history
    }

    override fun onErrors() {
    }

    /**
     * Hides the history block and the clear icon and shows the empty-history message instead;
     * setHistory reverses each of these four changes.
     */
    override fun onEmpty() {
        findViewById<LinearLayout>(id.historyLayout).setVisibility(View.GONE)
        findViewById<TextView>(id.historyEmpty).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(id.addlayout).setVisibility(View.GONE)
        findViewById<ImageView>(id.clear).setVisibility(View.GONE)
    }

    override fun setHistory(data: List<HistorySql>) {
        // Returns without doing anything if the layout has no addlayout view, so a call made
        // before the content view exists touches no views.
        if (findViewById<LinearLayout?>(id.addlayout) == null) return
        findViewById<LinearLayout>(id.historyLayout).setVisibility(View.VISIBLE)
        findViewById<TextView>(id.historyEmpty).setVisibility(View.GONE)
        findViewById<LinearLayout>(id.addlayout).setVisibility(View.VISIBLE)
        findViewById<ImageView>(id.clear).setVisibility(View.VISIBLE)
        mFoldAdapter!!.setData(data)
    }

    /**
     * The tag click handler and the size check dereference list with !!, so list is expected to be
     * non-null here.
     */
    override fun setListData(list: List<HotSearchEntity>?) {
        findViewById<TagFlowLayout>(id.hotList).setAdapter(HotTagAdapter(list, this))
        findViewById<TagFlowLayout>(id.hotList).setOnTagClickListener(object :
            TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // A hot tag opens the search with the entity's id as a string and its content as
                // the query text, unlike typed searches, which pass an empty id.
                Navigator.openBookForResult(
                    this@HistoryActivity,
                    list!!.get(position).id.toString(),
                    list.get(position).content
                )
                return true
            }
        })
        // An empty hot list hides the whole hot-search section rather than showing an empty flow
        // layout.
        findViewById<LinearLayout>(id.hotListLayout).setVisibility(if (list!!.size == 0) View.GONE else View.VISIBLE)
    }

    private inner class HotTagAdapter(data: List<HotSearchEntity>?, val activity: HistoryActivity) :
        TagAdapter<HotSearchEntity>(data) {
        override fun getView(parent: FlowLayout, position: Int, entity: HotSearchEntity): View {
            // Each tag is inflated with attachToRoot false, so the TagFlowLayout adds the returned
            // view itself.
            val cv: View = activity.getLayoutInflater().inflate(R.layout.table_layout, parent, false)
            (cv.findViewById<View>(R.id.name) as TextView).setText(entity.content)
            return cv
        }
    }

    /**
     * Tells the clear button and the search view apart by comparing the clicked view with each
     * one.
     */
    fun search(view: View) {
        if (view == findViewById<ImageView>(id.clear)) {
            AnyLayer.dialog(
                this
            ).contentView(R.layout.dialog_cancel)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .bindData { layer ->
                    layer.getView<View>(R.id.cancel)!!.setOnClickListener {
                        layer.dismiss()
                    }
                    layer.getView<View>(R.id.enter)!!.setOnClickListener {
                        layer.dismiss()
                        // History is cleared only after the user confirms in the dialog; cancel
                        // just dismisses it.
                        mPresenter.clearHistory()
                    }
                }
                .show()
        } else if (view == findViewById<TextView>(id.search)) {
            if (!TextUtils.isEmpty(
                    findViewById<EditText>(id.search_input).getText().toString()
                )
            )
                Navigator.openBookForResult(
                    this@HistoryActivity,
                    "",
                    findViewById<EditText>(id.search_input).getText().toString()
                )
            KeyboardUtils.hideSoftInput(view)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // History is reloaded for every result, whatever the request and result codes, so searches
        // made on the opened screen show up on return.
        if (mPresenter != null) mPresenter.getHistory()
    }

    override fun onReload() {
        super.onReload()
        // A reload asks only for the hot-search list again; history is refreshed through
        // onActivityResult.
        mPresenter.getListData()
    }

    /**
     * Created in initEvents; setHistory dereferences it with !!, so history data must not arrive
     * before initEvents has run.
     */
    private var mFoldAdapter: FoldAdapter? = null
}
