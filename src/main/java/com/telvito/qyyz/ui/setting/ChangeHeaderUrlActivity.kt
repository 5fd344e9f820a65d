/*
 * Replaces the user's avatar. The screen first shows the current headerUrl, then uses
 * PictureSelector to pick and crop exactly one image. The pick is previewed, but it is uploaded
 * only when tvMenu is tapped. selectedMedia carries the gallery result from the picker callback to
 * onMenuClick. The presenter's setHeaderUrl callback closes the screen. After a pick, the screen
 * swaps its views: tvMenu and the avatar card appear, while the original image and the enter
 * button are hidden.
 */
package com.telvito.qyyz.ui.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.prefs.UserSession
import app.presenter.ChangeNamePresenter
import com.bumptech.glide.Glide
import com.telvito.qyyz.R.id
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.ChangeNameContract
import com.telvito.qyyz.widget.GlideEngine
import com.telvito.qyyz.widget.plus.StatusBarPlus
import com.dtw.mw.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * @Description:修改头像
 */
class ChangeHeaderUrlActivity : BaseActivity<ChangeNamePresenter>(), ChangeNameContract.View {

    /**
     * Stays null until the picker returns; while null, onMenuClick does nothing, so no upload can
     * start before a selection.
     */
    var selectedMedia: LocalMedia? = null//相册选择返回数据


    override fun getLayoutId(): Int = R.layout.activity_change_headerurl

    override fun initStatusBar() {
        StatusBarPlus.setColor(this, resources.getColor(R.color.black), true);
        StatusBarPlus.setStatusBarMode(this, false)
    }

    override fun initEvents() {

        //加载图片
        Glide.with(this).load(UserSession.getInstance().loginEntity.headerUrl)
            .placeholder(R.mipmap.logo_goodwu).error(R.mipmap.logo_goodwu)
            .into(findViewById<ImageView>(id.headerUrl))

        // enter opens the picker, tvBack closes the screen and tvMenu triggers the upload; tvMenu
        // stays hidden until an image is chosen.
        findViewById<TextView>(id.enter).setOnClickListener(View.OnClickListener { v: View? ->
            onAvatarClick(
                v!!
            )
        })
        findViewById<TextView>(id.tvBack).setOnClickListener(View.OnClickListener { v: View? ->
            onBackClick(
                v!!
            )
        })
        findViewById<TextView>(id.tvMenu).setOnClickListener(View.OnClickListener { v: View? ->
            onMenuClick(
                v!!
            )
        })
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    /**
     * Shared ChangeNameContract callback; on this screen it only closes the activity, just as
     * setHeaderUrl does.
     */
    override fun setName(json: String?) {
        finish()
    }

    override fun setHeaderUrl(url: String?) {
        finish()
    }

    private fun onAvatarClick(view: View) {
        // Requests a single compressed image with rotation, scaling and cropping enabled at a 1:1
        // aspect ratio; the result comes back through the listener object passed to forResult.
        PictureSelector.create(mActivity)
            .openGallery(PictureMimeType.ofImage())
            .minSelectNum(1)
            .maxSelectNum(1)
            .isCompress(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .enableCrop(true)
            .withAspectRatio(1, 1)
            .freeStyleCropEnabled(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(1/*requestCode*/, object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: List<LocalMedia?>) {
                    // With min and max selection both 1, the first entry is taken as the chosen
                    // image, replacing any earlier pick.
                    selectedMedia = result[0]

                    findViewById<TextView>(id.tvMenu).visibility = View.VISIBLE
                    findViewById<CardView>(id.layoutAvatar).visibility = View.VISIBLE
                    findViewById<ImageView>(id.headerUrl).visibility = View.GONE
                    findViewById<TextView>(id.enter).visibility = View.GONE
                    //加载上传图片
                    Glide.with(this@ChangeHeaderUrlActivity).load(selectedMedia!!.cutPath)
                        .placeholder(R.mipmap.logo_goodwu).error(R.mipmap.logo_goodwu)
                        .into(findViewById<ImageView>(id.ivAvatars))
                    //加载上传图片
                    Glide.with(this@ChangeHeaderUrlActivity).load(selectedMedia!!.cutPath)
                        .placeholder(R.mipmap.logo_goodwu).error(R.mipmap.logo_goodwu)
                        .into(findViewById<ImageView>(id.headerUrl))

                }

                // Cancelling keeps any earlier selection and view state, so a previous pick can
                // still be uploaded.
                override fun onCancel() {
                }
            })
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onMenuClick(view: View?) {

        // The whole LocalMedia goes to the presenter; the screen closes only when setHeaderUrl is
        // called back.
        selectedMedia?.let {
            mPresenter.postHeaderUrl(it)
        }
    }

}
