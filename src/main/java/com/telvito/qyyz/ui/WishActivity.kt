/*
 * Shows a paged list of wishes and switches between an add mode and a manage mode through
 * isAddMode. Pages are requested from the presenter by pagerNumber, and the results are handed to
 * the base list through callBack. In add mode the enter button opens a dialog that sends the
 * brand, the goods name and two intent extras to addItem; onAddOk then reloads the list from page
 * 1. In manage mode the checked rows go to delItem, and onDelOk removes them from the adapter.
 * refreshMode keeps the labels, the row flags, paging and refresh in step with the mode.
 */
package com.telvito.qyyz.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.WishContract
import com.telvito.qyyz.entity.WishEntity
import com.telvito.qyyz.ui.adapter.WishAdapter
import com.telvito.qyyz.widget.plus.StatusBarPlus
import com.dtw.mw.R
import me.jessyan.autosize.internal.CustomAdapt
import app.presenter.WishPresenter

class WishActivity : BaseListActivity<WishEntity, WishPresenter>(), WishContract.View, CustomAdapt {

  /**
   * True means enter adds a wish and tvPlus switches to managing; false means rows can be checked
   * and enter deletes them.
   */
  private var isAddMode: Boolean = true

  override fun getLayoutId(): Int {
    return R.layout.activity_wish
  }

  override fun initInjector() {
    this.mActivityComponent.inject(this)
  }

  override fun initStatusBar() {
    StatusBarPlus.setTransparent(this)
    StatusBarPlus.setStatusBarMode(this, true)
    // Sets the bar view's height to the status bar height, so the content below sits clear of the
    // transparent status bar.
    val params = findViewById<TextView>(R.id.bar).layoutParams
    params.height = BarUtils.getStatusBarHeight()
    findViewById<TextView>(R.id.bar).layoutParams = params
  }

  override fun initUrl() {
    mPresenter.getListData(pagerNumber)
  }

  override fun initEvents() {
    super.initEvents()
    findViewById<TextView>(R.id.tvPlus).text = getString(R.string.text_administration)
    findViewById<TextView>(R.id.enter).text = getString(R.string.text_wish_1)
    // The selected state follows the mode so the button can be styled by state; refreshMode
    // updates it on every switch.
    findViewById<TextView>(R.id.enter).isSelected = isAddMode
    initUrl()
  }

  override fun getListAdapter(): BaseQuickAdapter<*, *> {
    return WishAdapter {
    }
  }

  override fun onAddOk() {
    // Goes back to the first page so the new wish shows up in a fresh load.
    pagerNumber = 1
    initUrl()
  }

  override fun onDelOk() {
    // Collects each checked row under its position before any row is removed.
    val data = listAdapter.data as ArrayList<WishEntity>
    val map = hashMapOf<Int, WishEntity>()
    var i = 0
    data.forEach {
      if (it.isOnClick()) {
        map[i] = it
      }
      i++
    }
    // Each row is found by its current index, since earlier removals shift the later ones.
    map.values.forEach {
      listAdapter.removeAt(listAdapter.data.indexOf(it))
    }
    // Once deletion empties the list, manage mode has nothing left to act on, so the screen
    // returns to add mode and reloads page 1.
    if (listAdapter.data.size == 0) {
      pagerNumber = 1
      isAddMode = true
      refreshMode()
      mPresenter.getListData(pagerNumber)
    }
  }

  override fun setListData(data: MutableList<WishEntity>) {
    callBack.onNext(data as ArrayList<WishEntity>)
  }

  override fun onClicks(view: View) {
    super.onClicks(view)
    if (view == findViewById<TextView>(R.id.tvPlus)) {
      // Entering manage mode with an empty list is refused with a toast asking the user to add a
      // wish first; leaving manage mode is always allowed.
      if (isAddMode && listAdapter.data.size == 0) {
        toast("请先添加心愿！")
        return
      }
      isAddMode = !isAddMode
      refreshMode()
    } else if (view == findViewById<TextView>(R.id.enter)) {
      if (isAddMode) {
        per.goweii.anylayer.AnyLayer.dialog(this)
            .contentView(R.layout.dialog_add_wish)
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .gravity(Gravity.CENTER)
            .bindData { layer ->
              val close: View? = layer.getView(R.id.close)
              close!!.setOnClickListener {
                layer.dismiss()
              }
              val brandInput: EditText? = layer.getView(R.id.etBrand)
              val goodNameInput: EditText? = layer.getView(R.id.etGoodName)
              val enter: View? = layer.getView(R.id.enter)
              enter!!.setOnClickListener {
                val goodName: String = goodNameInput!!.text.toString()
                // Only the goods name is required; the brand may be empty.
                if (TextUtils.isEmpty(goodName)) {
                  toast(R.string.text_input_goodname)
                  return@setOnClickListener
                }
                // Disabled once the input is accepted, so a second tap before the dialog closes
                // cannot submit the same wish twice.
                enter.isEnabled = false
                val brand: String = brandInput!!.text.toString()
                // BOX_ID and INDEX come from the launching intent; getStringExtra gives null for
                // an extra that was not set.
                val boxId = intent.getStringExtra("BOX_ID")
                val index = intent.getStringExtra("INDEX")
                mPresenter.addItem(boxId, brand, goodName, index)
                layer.dismiss()
              }
            }
            .show()
      } else {
        val data: ArrayList<WishEntity> = listAdapter.data as ArrayList<WishEntity>
        val select = arrayListOf<WishEntity>()
        data.forEach {
          if (it.isOnClick()) {
            select.add(it)
          }
        }
        // Nothing is sent to the presenter unless at least one row is checked.
        if (select.size == 0) {
          toast(R.string.text_empty_select)
          return
        }
        mPresenter.delItem(select)
      }
    }
  }

  private fun refreshMode() {
    findViewById<TextView>(R.id.tvPlus).text =
        if (isAddMode) getString(R.string.text_administration) else getString(R.string.text_enter)
    findViewById<TextView>(R.id.enter).text =
        if (isAddMode) getString(R.string.text_wish_1) else getString(R.string.text_remove)
    (listAdapter.data as ArrayList<WishEntity>).forEach {
      // Each loaded entry receives the mode through setSelect, and notifyDataSetChanged then
      // redraws every row.
      it.setSelect(isAddMode)
    }
    listAdapter!!.notifyDataSetChanged()
    // Load-more and pull-to-refresh are turned off while managing, so the list cannot change under
    // a selection.
    setEnableLoadMore(isAddMode)
    refreshLayout.setEnableRefresh(isAddMode)
    findViewById<TextView>(R.id.enter).isSelected = isAddMode
  }

  override fun getEmptyImage(): Int {
    return R.mipmap.img_dream_kong
  }

  override fun getEmptyText(): Int {
    return R.string.text_empty_wish
  }

  /**
   * With AutoSize, false scales layouts by screen height, and getSizeInDp gives 812 dp as the
   * design height.
   */
  override fun isBaseOnWidth(): Boolean {
    return false
  }

  override fun getSizeInDp(): Float {
    return 812f
  }

  companion object

}
