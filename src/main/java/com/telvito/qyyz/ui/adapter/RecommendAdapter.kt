/*
 * Binds the mall recommend list, where each item's index chooses the binding: index 0 is the page
 * header with a banner, a category grid, a flash-sale grid and a scrolling notice bar, while
 * indexes 1 and 2 are product cards in a wide and a square size. Taps the host handles go out
 * through onClick as a code and a string, 0 with an empty string for the flash-sale entry and 1
 * with a popup picture for a banner; the same callback is handed to ChildGridAdapter, and other
 * taps go straight to Navigator.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.store.app.Navigator
import com.telvito.qyyz.entity.MallListEntity
import com.telvito.qyyz.entity.RecommendEntity
import com.dtw.mw.R
import com.sunfusheng.marqueeview.MarqueeView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import util.ImageLoader

class RecommendAdapter(
    private val onClick: (Int, String) -> Unit
) : BaseMultiItemQuickAdapter<MallListEntity, BaseViewHolder>() {
    /**
     * Layouts are registered per view type, but convert only binds indexes 0, 1 and 2, so a row
     * with index 5 shows its empty-list layout as inflated.
     */
    init {
        addItemType(0, R.layout.item_mall_head)
        addItemType(1, R.layout.item_recommend)
        addItemType(2, R.layout.item_recommend_grid)
        addItemType(5, R.layout.item_empty_shoping)
    }

    override fun convert(holder: BaseViewHolder, item: MallListEntity) {
        when (item.index) {
            0 -> {
                val banner = holder.getView<Banner<RecommendEntity.BannerListBean, BannerImageAdapter<RecommendEntity.BannerListBean>>>(R.id.banner)
                banner.apply {
                    // A fresh banner adapter over item.bannerList is set on every bind, and each
                    // page loads its picture sized to 343 by 143 dp with the banner placeholder
                    // for both loading and error.
                    setAdapter(object : BannerImageAdapter<RecommendEntity.BannerListBean>(item.bannerList) {
                        override fun onBindView(holder: BannerImageHolder?, data: RecommendEntity.BannerListBean, position: Int, size: Int) {
                            ImageLoader.loadBanner(
                                this@RecommendAdapter.context,
                                holder!!.imageView,
                                data.picture,
                                R.mipmap.placeholder_banner,
                                R.mipmap.placeholder_banner,
                                10,
                                SizeUtils.dp2px(343f),
                                SizeUtils.dp2px(143f)
                            )
                        }
                    })
                    setIndicator(CircleIndicator(this@RecommendAdapter.context))
                    // Pages advance every 3000 ms, that is every three seconds.
                    setLoopTime(3000L)
                    setOnBannerListener(object : OnBannerListener<RecommendEntity.BannerListBean> {
                        override fun OnBannerClick(data: RecommendEntity.BannerListBean, position: Int) {
                            when (data.type) {
                                // type "1" has no click action
                                "1" -> {
                                }

                                "2" -> {
                                    onClick(1, data.popPicture)
                                }

                                "3" -> {
                                    // Type 3 opens web mode 6 with the content id, and an empty id
                                    // makes the tap do nothing.
                                    if (TextUtils.isEmpty(data.contentId)) {
                                        return
                                    }
                                    Navigator.openWeb(this@RecommendAdapter.context as Activity, 6, data.contentId.toString())
                                }
                            }
                        }
                    })
                }
                holder.setGone(R.id.banner, item.bannerList == null || item.bannerList.size == 0)
                val itemList = holder.getView<RecyclerView>(R.id.itemList)
                // Categories are laid out five per row and flash-sale boxes three per row.
                itemList.layoutManager = GridLayoutManager(context, 5)
                itemList.adapter = SubclassAdapter(item.secondTypeList)
                val childList = holder.getView<RecyclerView>(R.id.rvlist)
                childList.layoutManager = GridLayoutManager(context, 3)
                val childGridAdapter = ChildGridAdapter(item.seckillBoxVoListBeans, onClick)
                childList.adapter = childGridAdapter
                holder.getView<View>(R.id.rushPurchase)
                // The flash-sale entry hides when there are no boxes, and a tap on it reports code
                // 0.
                holder.setGone(R.id.rushPurchase, item.seckillBoxVoListBeans.size == 0)
                holder.getView<View>(R.id.rushPurchase).setOnClickListener {
                    onClick(0, "")
                }
                holder.setGone(R.id.noticeLayout, item.sliderNotifyListString.size == 0)
                val marqueeView = holder.getView<MarqueeView>(R.id.imh_marqueeview)
                // The marquee shows sliderNotifyListString while clicks read sliderNotifyList at
                // the same position, so the two lists are expected to line up index by index;
                // either click opens web mode 7 with that entry.
                marqueeView.startWithList(item.sliderNotifyListString)
                marqueeView.setOnItemClickListener { position, _ ->
                    if (position > item.sliderNotifyList.size) return@setOnItemClickListener
                    val result = item.sliderNotifyList[position]
                    Navigator.openWebWithData(context as Activity, 7, result)
                }
                holder.getView<View>(R.id.imh_detail_btn).setOnClickListener {
                    // The detail button has no position of its own, so it uses whichever notice
                    // the marquee is showing at the moment.
                    val position = marqueeView.position
                    if (position > item.sliderNotifyList.size) return@setOnClickListener
                    val result = item.sliderNotifyList[position]
                    Navigator.openWebWithData(context as Activity, 7, result)
                }
            }
            1, 2 -> {
                // Index 2 loads a 124 by 124 dp square thumbnail and index 1 a 343 by 165 dp wide
                // one.
                ImageLoader.loadImage(
                    context, holder.getView(R.id.ivThumb), item.icon,
                    SizeUtils.dp2px(if (2 == item.index) 124f else 343f),
                    SizeUtils.dp2px(if (2 == item.index) 124f else 165f),
                    true
                )
                holder.setText(R.id.tvDescription, item.name)
                // The coin price keeps its space but is invisible unless priceFbDouble is above
                // zero.
                holder.setText(R.id.tvCoin, item.priceFb).setVisible(R.id.tvCoin, item.priceFbDouble > 0)
                val list = item.priceCash
                // priceCash is read at positions 0 and 1 into two text views, so it must hold at
                // least two entries; the discount tag shows only when isShowFbDiscount is true.
                holder.setText(R.id.money, list[0])
                holder.setText(R.id.money1, list[1]).setGone(R.id.shopSale, item.isShowFbDiscount.not())
                holder.getView<View>(R.id.layout).setOnClickListener {
                    Navigator.openPreview(context as Activity, item.id)
                }
            }
        }
    }
}
