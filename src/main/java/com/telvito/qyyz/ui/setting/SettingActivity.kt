/*
 * Builds the settings screen as a fixed list of SettingEntity rows shown through
 * SettingActivityAdapter, then requests config whose answer replaces the subtitle of the row with
 * id 8. The adapter's toggle callback turns push registration on or off and redraws the row at
 * position 2. When notifications are not allowed, it asks for the storage and phone permissions
 * instead. onResume refreshes position 0 and the same position-2 flag. Permission results for
 * request 1234 lead either to an app-settings dialog or to a dialog that opens notification
 * settings. The exit button posts a log-off event, clears the session and closes.
 */
package com.telvito.qyyz.ui.setting

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.prefs.UserSession
import app.presenter.NotePresenter
import butterknife.OnClick
import org.greenrobot.eventbus.EventBus
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.NoteContract
import com.telvito.qyyz.entity.CouponEntity
import com.telvito.qyyz.entity.Paging
import com.telvito.qyyz.entity.SettingEntity
import com.telvito.qyyz.entity.response.ConfigEntity
import com.telvito.qyyz.ui.adapter.SettingActivityAdapter
import com.dtw.mw.R
import per.goweii.anylayer.Layer
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import util.CacheManager
import util.LogOffEvent
import util.SettingsHelper

class SettingActivity : BaseActivity<NotePresenter>(), NoteContract.View {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Null until initEvents creates it, which is why loadConfig and onResume check it before use.
     */
    private var adapter: SettingActivityAdapter? = null
    /**
     * The same two permissions are used for the request, the denial checks and the granted check.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    override fun initEvents() {
        SettingsHelper.isNotificationAllowed(this)
        val list: ArrayList<SettingEntity> = java.util.ArrayList<SettingEntity>()

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)

        // TextUtils.isEmpty is true for null or empty, so the row falls back to userName whenever
        // nickName is missing.
        list.add(
            SettingEntity(
                0,
                getString(R.string.text_nikename),
                if (TextUtils.isEmpty(UserSession.getInstance().loginEntity.nickName)) UserSession.getInstance().loginEntity.userName else UserSession.getInstance().loginEntity.nickName,
                true
            )
        )

        list.add(
            SettingEntity(
                1,
                getString(R.string.text_phoen_number),
                UserSession.getInstance().loginEntity.phone,
                false
            )
        )

        // Rows are added in the id order 0, 1, 3, 5, 8, 7, 2, 4. Code elsewhere reads rows by
        // position (0 and 2), so reordering these calls changes which rows those readers touch.
        list.add(
            SettingEntity(
                3,
                getString(R.string.text_change_pasww),
                getString(R.string.text_go_change),
                true
            )
        )
        // The cache size is computed once when the list is built.
        list.add(
            SettingEntity(
                5,
                getString(R.string.text_clear_size),
                CacheManager.getTotalCacheSize(this),
                true
            )
        )

        // The subtitle here is a resource placeholder until loadConfig writes the hotline.
        list.add(
            SettingEntity(
                8,
                getString(R.string.text_server_phone),
                getString(R.string.text_server_number),
                true
            )
        )

        list.add(
            SettingEntity(
                7,
                getString(R.string.hint_protocol),
                getString(R.string.text_open_read),
                true
            )
        )
        list.add(
            SettingEntity(
                2,
                getString(R.string.text_user_agrment),
                getString(R.string.text_open_read),
                true
            )
        )

        list.add(
            SettingEntity(
                4,
                getString(R.string.text_account_cancel),
                getString(R.string.text_go_cancel_account),
                true
            )
        )

        // isOn true turns registration off, and false tries to turn it on. Both branches then
        // recompute the flag for position 2 and notify only that item.
        adapter = SettingActivityAdapter { pos: Int, isOn: Boolean ->
            if (isOn) {
                AppPrefs.updatePushRegistration(false)
                val isNotificationEnabled: Boolean = SettingsHelper.isNotificationAllowed(this)
                // isEnable is true only when system notifications are allowed and the push
                // preference is on.
                val isEnable =
                    if (isNotificationEnabled) AppPrefs.isPushEnabled() else isNotificationEnabled
                val entity: SettingEntity = getSettingAdapter()!!.data[2] as SettingEntity
                entity.isShowRightIcon = isEnable
                getSettingAdapter()!!.notifyItemChanged(2)
            } else {

                if (SettingsHelper.isNotificationAllowed(this)) {
                    AppPrefs.updatePushRegistration(true)
                    val isNotificationEnabled: Boolean = SettingsHelper.isNotificationAllowed(this)
                    val isEnable =
                        if (isNotificationEnabled) AppPrefs.isPushEnabled() else isNotificationEnabled
                    val entity: SettingEntity = getSettingAdapter()!!.data[2] as SettingEntity
                    entity.isShowRightIcon = isEnable
                    getSettingAdapter()!!.notifyItemChanged(2)
                } else {
                    // Request code 1234 routes the answer to onPermissionsGranted and
                    // onPermissionsDenied below.
                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(
                            this,
                            1234,
                            *getPermissions()
                        )
                            .setTheme(R.style.PermissionTheme)
                            .setRationale(R.string.text_permissions_setting)
                            .setPositiveButtonText(R.string.text_permissions_apply)
                            .setNegativeButtonText(R.string.text_permissions_cancel)
                            .build()
                    )
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        // The adapter is attached and filled before getConfig runs, so loadConfig finds the rows
        // when the answer arrives.
        adapter!!.setNewInstance(list)
        mPresenter!!.getConfig()
    }

    override fun initInjector() {
        mActivityComponent.inject(this)

    }

    @OnClick(R.id.ivBack, R.id.btnExit, R.id.btnCancel)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btnExit -> {
                // Listeners receive LogOffEvent before the session is cleared and the screen
                // closes.
                EventBus.getDefault().post(LogOffEvent())
                UserSession.getInstance().logout()
                finish()
            }
            R.id.ivBack -> {
                finish()
            }
        }
    }

    /**
     * Scans every row and updates each one with id 8, tracking its position by hand so
     * notifyItemChanged targets the right item. A null entity or a missing adapter leaves the list
     * unchanged.
     */
    override fun loadConfig(entity: ConfigEntity?) {
        if (entity != null && adapter != null) {
            var index = 0
            for (it in adapter!!.data) {
                val setting = it as SettingEntity
                if (setting.id == 8) {
                    setting.subtitle = entity.hotLine
                    adapter!!.notifyItemChanged(index)
                }
                index++
            }
        }
    }

    fun getPermissions(): Array<String> {
        return permissions
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            1234 -> {
                // The app-settings dialog appears if any requested permission is denied or
                // permanently denied, and it reuses 1234 as its request code.
                if (EasyPermissions.somePermissionDenied(this, *permissions) || EasyPermissions.somePermissionPermanentlyDenied(
                        this,
                        permissions.toList()
                    )
                ) {
                    AppSettingsDialog.Builder(this)
                        .setThemeResId(R.style.PermissionTheme)
                        .setTitle(R.string.text_permissions_preference)
                        .setRationale(R.string.text_permissions_setting)
                        .setPositiveButton(R.string.text_permissions_apply)
                        .setNegativeButton(R.string.text_permissions_cancel)
                        .setRequestCode(1234)
                        .build()
                        .show()
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            1234 -> {
                // Continues only when both requested permissions are in the granted list.
                if (!perms.containsAll(permissions.toList())) {
                    return
                }
                if (!isNotificationEnabled(this)) {
                    // that holds the activity so the bindData lambda can pass it to
                    // bindLayerButtons.
                    val that = this
                    per.goweii.anylayer.AnyLayer.dialog(this)
                        .contentView(R.layout.dialog_notificationutils)
                        .backgroundDimDefault()
                        .gravity(Gravity.CENTER)
                        .bindData { layer: Layer ->
                            bindLayerButtons(
                                that,
                                layer
                            )
                        }
                        .show()
                    return
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the first start after initEvents. It
        // rewrites the nickname row and the position-2 flag with the same rules used when the list
        // was built.
        adapter?.let {
            val arr = it.data
            val setting: SettingEntity = arr[0] as SettingEntity
            setting.subtitle =
                if (TextUtils.isEmpty(UserSession.getInstance().loginEntity.nickName)) UserSession.getInstance().loginEntity.userName else UserSession.getInstance().loginEntity.nickName
            it.notifyItemChanged(0)

            val isNotificationEnabled: Boolean = SettingsHelper.isNotificationAllowed(this)
            val isEnable =
                if (isNotificationEnabled) AppPrefs.isPushEnabled() else isNotificationEnabled
            val notificationEntity: SettingEntity = arr[2] as SettingEntity
            notificationEntity.isShowRightIcon = isEnable
            it.notifyItemChanged(2)
        }
    }

    private fun bindLayerButtons(
        activity: SettingActivity,
        layer: Layer
    ) {
        // The !! calls require dialog_notificationutils to contain views with the ids cancel and
        // enter.
        layer.getView<View>(R.id.cancel)!!
            .setOnClickListener { v: View -> onCancelClicked(layer, v) }
        layer.getView<View>(R.id.enter)!!
            .setOnClickListener { v: View ->
                onEnterClicked(
                    activity,
                    layer,
                    v
                )
            }
    }

    private fun onCancelClicked(layer: Layer, v: View) {
        layer.dismiss()
    }

    private fun onEnterClicked(
        activity: SettingActivity,
        layer: Layer,
        v: View
    ) {
        //打开通知权限设置页面
        SettingsHelper.openNotificationSettings(activity)
        layer.dismiss()
    }

    /**
     * Returns false when context is null or any exception is thrown, since the catch turns both
     * into false.
     */
    fun isNotificationEnabled(context: Context?): Boolean {
        return try {
            val notificationManagerCompat = NotificationManagerCompat.from(context!!)
            notificationManagerCompat.areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getSettingAdapter(): SettingActivityAdapter? {
        return adapter
    }

    /**
     * Coupon callbacks from the contract are left empty, so coupon results have no effect on this
     * screen.
     */
    override fun getCouponFailed() {

    }

    override fun loadAvailableCoupon(paging: Paging<CouponEntity>?) {

    }
}
