/*
 * Lets the user choose how many units of one stock item to sell, then submits the sale. The item
 * arrives as a serializable extra, and without it the screen closes at once. quantity starts at 1
 * and the add and del buttons keep it between 1 and the item's count. Each change redraws the
 * total (quantity times csFb), the number and the selected state of both buttons. On success the
 * shown total is passed to the success screen, EventBusMessage(3) is posted and the screen closes.
 */
package com.telvito.qyyz.ui.setting

import android.view.View
import app.presenter.SellGoodsPresenter
import org.greenrobot.eventbus.EventBus
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.SellGoodsContract
import com.telvito.qyyz.entity.EventBusMessage
import com.telvito.qyyz.entity.StockEntity
import com.telvito.store.app.Navigator
import com.dtw.mw.R
import kotlinx.android.synthetic.main.activity_sell_goods.*
import me.jessyan.autosize.utils.AutoSizeUtils
import util.ImageLoader

class SellGoodsActivity : BaseActivity<SellGoodsPresenter>(), SellGoodsContract.View {

    override fun getLayoutId(): Int {
        return R.layout.activity_sell_goods;
    }


    override fun initEvents() {
        if (intent.getSerializableExtra(EXTRA_DATA) == null) {
            finish();
            return;
        }

        // goodsData is set only here, so every later goodsData!! relies on initEvents having
        // passed the null check above.
        goodsData = intent.getSerializableExtra(EXTRA_DATA) as StockEntity.DataBean;
        ImageLoader.loadImage(this, ivThumb, goodsData!!.icon,
                R.mipmap.placeholder_small,
                AutoSizeUtils.dp2px(this, 68f),
                AutoSizeUtils.dp2px(this, 68f));
        mtitle.text = goodsData!!.name;
        tvDescription.text = "" + goodsData!!.csFb;
        updatePriceView();
    }

    override fun initInjector() {
        mActivityComponent.inject(this);
    }


    fun onViewClicked(v: View) {
        when (v) {
            add -> {
                // For example, with count 3 and quantity 3, add leaves quantity at 3 and only
                // redraws.
                if (quantity < goodsData!!.count) {
                    quantity++;
                }
                updatePriceView();
            }
            del -> {
                if (quantity > 1) {
                    quantity--;
                }
                updatePriceView();
            }
            // The presenter receives the quantity as a string together with the item id.
            enter -> mPresenter.sellGoods(quantity.toString(), goodsData!!.id);
        }
    }

    private var quantity = 1;
    private fun updatePriceView() {
        // For example, quantity 2 with csFb 50 shows "100".
        allPrice.text = "" + quantity * goodsData!!.csFb;//C币数
        number.text = "" + quantity;

        // isSelected is true only while the button can still change quantity, which is the same
        // condition onViewClicked checks.
        del.isSelected = quantity > 1;
        add.isSelected = goodsData!!.count > quantity;
    }

    private var goodsData: StockEntity.DataBean? = null;

    override fun onSuccess() {
        dismiss();
        // allPrice is read back from the view, so the success screen gets the last total drawn by
        // updatePriceView.
        Navigator.openSuccessSellGoods(this, allPrice.text.toString());
        EventBus.getDefault().post(EventBusMessage(3));
        finish();
    }
    companion object {
        var EXTRA_DATA="DATA";
    }
}
