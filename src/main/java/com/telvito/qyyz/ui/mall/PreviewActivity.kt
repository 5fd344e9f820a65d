package com.telvito.qyyz.ui.mall

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserSession
import app.presenter.PreviewPresenter
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.PreviewContract
import com.telvito.qyyz.entity.BoxEntity
import com.telvito.qyyz.entity.response.AttributeEntity
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.entity.response.CommodityEntity
import com.telvito.qyyz.entity.response.TreasureEntity
import com.telvito.qyyz.ui.adapter.CircleAdapter
import com.telvito.qyyz.ui.adapter.ParamsAdapter
import com.telvito.qyyz.ui.adapter.PreviewAdapter
import com.telvito.store.app.Navigator
import com.dtw.mw.R

/**
 * Goods detail: images, name, price of the chosen attributes, favourite toggle and the user's
 * beans. "commodityMode" 0 buys (cash or beans), 1 picks up goods held in the stock, 2 only shows
 * a box prize.
 */
class PreviewActivity : BaseActivity<PreviewPresenter>(), PreviewContract.View {

    private var commodityId = 0
    private var commodityMode = 0
    private var commodity: CommodityEntity? = null
    /** The priced SKU of the chosen attributes; what ProcessActivity gets as "paySku". */
    private var attribute: AttributeEntity? = null
    private val previewAdapter = PreviewAdapter(R.layout.item_preview_image)
    private val circleAdapter = CircleAdapter(R.layout.item_preview_circle)
    private val paramsAdapter = ParamsAdapter(R.layout.item_preview_params)

    override fun getLayoutId(): Int {
        return R.layout.activity_preview
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        commodityId = intent.getIntExtra("commodityId", 0)
        commodityMode = intent.getIntExtra("commodityMode", 0)

        val vpPreview = findViewById<ViewPager2>(R.id.vpPreview)
        vpPreview.adapter = previewAdapter
        vpPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                circleAdapter.setSelectedPosition(position)
            }
        })
        val rvIndicator = findViewById<RecyclerView>(R.id.rvIndicator)
        rvIndicator.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvIndicator.adapter = circleAdapter
        val rvParams = findViewById<RecyclerView>(R.id.rvParams)
        rvParams.layoutManager = LinearLayoutManager(this)
        rvParams.adapter = paramsAdapter
        // A tapped value is already written onto its attribute; price the new combination.
        paramsAdapter.setOnParamClickListener { queryPrice() }

        // Mode 2 only shows the prize; mode 1 picks up, mode 0 buys.
        findViewById<View>(R.id.layoutFooter).visibility =
            if (commodityMode == 2) View.GONE else View.VISIBLE
        findViewById<View>(R.id.btnPick).visibility =
            if (commodityMode == 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tvBuy).visibility = View.GONE
        findViewById<View>(R.id.tvExchange).visibility = View.GONE

        for (id in intArrayOf(R.id.ivBack, R.id.layoutCollect, R.id.tvBox, R.id.tvBuy,
                R.id.tvExchange, R.id.btnPick)) {
            findViewById<View>(id).setOnClickListener(this)
        }

        mPresenter.getCommodity(commodityId)
        if (UserSession.getInstance().isLoggedIn) {
            mPresenter.getUserTreasure()
        }
    }

    override fun onReload() {
        super.onReload()
        mPresenter.getCommodity(commodityId)
    }

    override fun onClicks(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            R.id.tvBox -> commodity?.let { mPresenter.getTargetBox(it.boxId) }
            R.id.layoutCollect, R.id.tvBuy, R.id.tvExchange, R.id.btnPick -> {
                // Favourites and orders need a login, as elsewhere in the app.
                if (!UserSession.getInstance().isLoggedIn) {
                    Navigator.openLoginInNewTask(this)
                    return
                }
                when (view.id) {
                    R.id.layoutCollect -> toggleCollection()
                    R.id.tvBuy -> buy(3)
                    R.id.tvExchange -> buy(4)
                    else -> buy(1)
                }
            }
        }
    }

    private fun toggleCollection() {
        if (commodity == null) return
        if (findViewById<View>(R.id.ivCollect).isSelected) {
            mPresenter.cancelCommodity(commodityId)
        } else {
            mPresenter.collectCommodity(commodityId)
        }
    }

    /**
     * payType as ProcessActivity reads it: 1 pick up, 3 cash, 4 beans. Pick-up takes the one
     * piece held in the stock; a purchase starts at one, up to the user's limit.
     */
    private fun buy(payType: Int) {
        val entity = commodity
        val sku = attribute
        if (entity == null || sku == null) {
            toast(R.string.text_commodity_error)
            return
        }
        val limit = if (payType == 1) 1 else entity.userLimitCount
        Navigator.openProcess(this, sku, entity.name, limit, 1, payType)
    }

    /** The chosen value id of each attribute, in attribute order, joined by commas. */
    private fun queryPrice() {
        val keys = commodity?.goodsAttrKeyVos ?: return
        mPresenter.getCommodityPrice(keys.joinToString(",") { it.targetId.toString() })
    }

    override fun loadCommodity(entity: CommodityEntity) {
        commodity = entity
        previewAdapter.setNewInstance(entity.goodsBannerVos)
        circleAdapter.setNewInstance(entity.goodsBannerVos)
        paramsAdapter.setNewInstance(entity.goodsAttrKeyVos)
        findViewById<TextView>(R.id.tvName).text = entity.name
        findViewById<View>(R.id.ivCollect).isSelected = entity.isCollection
        // The box this goods comes from; a box prize (mode 2) was opened from that box already.
        findViewById<View>(R.id.tvBox).visibility =
            if (entity.boxId > 0 && commodityMode != 2) View.VISIBLE else View.GONE
        queryPrice()
    }

    override fun loadCommodityPrice(entity: AttributeEntity) {
        attribute = entity
        val hasCash = !TextUtils.isEmpty(entity.priceCash)
        val hasBeans = entity.priceFb > 0
        val prices = ArrayList<String>()
        if (hasCash) prices.add(getString(R.string.preview_price_cash, entity.priceCash))
        if (hasBeans) prices.add(getString(R.string.preview_price_beans, entity.priceFb))
        findViewById<TextView>(R.id.tvPrice).text = prices.joinToString(" / ")
        findViewById<TextView>(R.id.tvParams).text = entity.attrPath
        // Mode 0 offers each way the SKU is priced in.
        findViewById<View>(R.id.tvBuy).visibility =
            if (commodityMode == 0 && hasCash) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tvExchange).visibility =
            if (commodityMode == 0 && hasBeans) View.VISIBLE else View.GONE
    }

    override fun loadTargetBox(entity: CaseEntity) {
        if (entity.isOnSale == 1) {
            Navigator.openCommodity(this, BoxEntity(entity.id, entity.name, entity.icon, entity.price, entity.levelList))
        } else {
            toast(getString(R.string.text_box_offline))
        }
    }

    override fun loadUserTreasure(entity: TreasureEntity) {
        findViewById<TextView>(R.id.tvBean).text = getString(R.string.preview_my_beans, entity.fbCount)
    }

    override fun modifyCollectionState(collected: Boolean) {
        commodity?.isCollection = collected
        findViewById<View>(R.id.ivCollect).isSelected = collected
    }
}
