/*
 * Adds a delivery address or, when started with editMode 1, edits or removes the one passed in as
 * editData. Contact, phone, detail and the default switch are plain form fields. The region is
 * picked in the layoutAddress overlay, which steps through province, city and county lists: each
 * list comes from areaCache or from mPresenter.getArea, and the item click handler stores the
 * chosen id and code, then loads the next level. Confirm copies the three names into tvLocation,
 * and submitAddress checks the form before calling addNewAddress or editAddress.
 */
package com.telvito.qyyz.ui.setting;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.NewContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.entity.response.AreaEntity;
import com.telvito.qyyz.ui.adapter.AreaAdapter;
import com.dtw.mw.R;

import java.util.List;

import app.presenter.AddressPresenter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import util.FormatValidator;

// 新增/编辑地址
public class NewActivity extends BaseActivity<AddressPresenter> implements NewContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.tvPlus)
    public TextView tvPlus;
    @BindView(R.id.etClient)
    public EditText etClient;
    @BindView(R.id.etNumber)
    public EditText etNumber;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    @BindView(R.id.etDetail)
    public EditText etDetail;
    @BindView(R.id.toggleSwitch)
    public Switch toggleSwitch;
    @BindView(R.id.layoutAddress)
    public View layoutAddress;
    @BindView(R.id.tvProvince)
    public TextView tvProvince;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.tvCounty)
    public TextView tvCounty;
    @BindView(R.id.rvArea)
    public RecyclerView rvArea;
    @BindView(R.id.btnSave)
    public Button btnSave;

    public AreaAdapter areaAdapter;
    public ManageEntity editData; // 编辑数据
    public int editMode; // 编辑模式

    /**
     * -1 means nothing is picked at this level. The id is the parent key for the next level's
     * request and cache entry, while the code is the value submitAddress sends.
     */
    public int provinceId = -1;
    public int provinceCode = -1;
    /**
     * Keyed by the parent area id whose children the list holds; the province list sits under key
     * 0.
     */
    public final SparseArray<List<AreaEntity>> areaCache = new SparseArray<>(); // 地址缓存
    /**
     * Stays -1 until the first list is shown; it then says which tab, and which of the id/code
     * pairs below, a clicked item fills.
     */
    @IntRange(from = -1, to = 2)
    public int level = -1; // 0省 1市 2区

    public int cityId = -1;
    public int cityCode = -1;
    public int countyId = -1;
    public int countyCode = -1;


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new;
    }

    @Override
    public void initEvents() {
        // A missing extra gives 0, the add mode. Any value other than 0 or 1 sets no title, and
        // submitAddress then calls no presenter method.
        editMode = getIntent().getIntExtra("editMode", 0);
        if (editMode == 0) {
            tvAction.setText(R.string.text_add);
        } else if (editMode == 1) {
            tvAction.setText(R.string.text_edit);
            tvPlus.setText(R.string.text_remove);
            tvPlus.setTextColor(ContextCompat.getColor(this, R.color.color_ff8827));
            // 开始编辑

            editData = (ManageEntity) getIntent().getSerializableExtra("editData");
            if (editData != null) {
                etClient.setText(editData.getContacts());
                etNumber.setText(editData.getPhone());
                String sb = editData.getProvinceName() + " " +
                        editData.getCityName() + " " +
                        editData.getAreaName();
                tvLocation.setText(sb);
                etDetail.setText(editData.getAddress());
                // The stored flag is the string "1" for a default address; submitAddress sends 1
                // or 2 as an int instead.
                final boolean flag = "1".equals(editData.getIsDefault());
                toggleSwitch.setChecked(flag);
            }
        }
        tvPlus.setTextColor(Color.parseColor("#FF823D"));
        btnSave.setVisibility(View.VISIBLE);


        areaAdapter = new AreaAdapter(R.layout.item_area);
        // Each click fills the id, code and label of the current level, then moves down one level.
        // Example: at level 0, picking a province with id 11 stores it and calls loadArea(1, 11),
        // which shows the cities cached under 11 or requests them.
        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                final AreaEntity entity = areaAdapter.getItem(position);
                if (level == 0) {
                    provinceId = entity.getId();
                    provinceCode = entity.getCode();
                    String tip = entity.getName();
                    tvProvince.setText(tip);
                    // Once picked, the tab switches from the bold hint style that
                    // refreshLevelViews sets to a normal grey label.
                    tvProvince.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                    tvProvince.setTypeface(Typeface.DEFAULT);
                } else if (level == 1) {
                    cityId = entity.getId();
                    cityCode = entity.getCode();
                    String tip = entity.getName();
                    tvCity.setText(tip);
                    tvCity.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                    tvCity.setTypeface(Typeface.DEFAULT);
                } else if (level == 2) {
                    countyId = entity.getId();
                    countyCode = entity.getCode();
                    String tip = entity.getName();
                    tvCounty.setText(tip);
                    tvCounty.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                    tvCounty.setTypeface(Typeface.DEFAULT);
                }
                // Level 2 (county) is the last level, so a county click only records the choice
                // and loads nothing.
                if (level > -1 && level < 2)
                    loadArea(level + 1, entity.getId());
            }
        });
        rvArea.setLayoutManager(new LinearLayoutManager(this));
        rvArea.setAdapter(areaAdapter);
    }

    @Override
    public void handleSuccessful() {
        toast(R.string.text_handle);
        finish();
    }

    @Override
    public void loadAreaData(int level, int areaId, List<AreaEntity> entities) {
        // Caching under the parent id lets loadArea reuse this list the next time the same parent
        // is opened, for example after the user goes back to the province tab.
        areaCache.put(areaId, entities);
        this.level = level;
        areaAdapter.setNewInstance(entities);
        refreshLevelViews();
    }

    @Override
    public void onBackPressed() {
        // The back key closes the region overlay first and restores the save button; only when the
        // overlay is hidden does it leave the screen.
        if (layoutAddress.getVisibility() == View.VISIBLE) {
            layoutAddress.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * One handler serves all these views and branches on the clicked view's id.
     */
    @OnClick({R.id.ivBack, R.id.tvPlus, R.id.layoutLocation,
            R.id.layoutAddress, R.id.layoutContent,
            R.id.tvProvince, R.id.tvCity, R.id.tvCounty,
            R.id.tvConfirm, R.id.btnSave})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvPlus) {
            if (editMode == 1 && editData != null) {
                mPresenter.removeAddress(editData.getId());
            }
        } else if (id == R.id.layoutLocation) {
            // Opening the picker clears all three levels and starts again from the province list,
            // so a half-finished earlier pick is never kept.
            layoutAddress.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
            provinceId = -1;
            provinceCode = -1;
            cityId = -1;
            cityCode = -1;
            countyId = -1;
            countyCode = -1;
            loadArea(0, 0);
        } else if (id == R.id.layoutAddress) {
            // A tap on the dimmed backdrop closes the overlay without changing tvLocation.
            layoutAddress.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        } else if (id == R.id.layoutContent) {
            // 拦截点击，不关闭选择框
        } else if (id == R.id.tvProvince) {
            provinceId = -1;
            provinceCode = -1;
            cityId = -1;
            cityCode = -1;
            countyId = -1;
            countyCode = -1;
            loadArea(0, 0);
        } else if (id == R.id.tvCity) {
            // Acts only while the county list is showing, which is when a province is already
            // chosen. It clears city and county and shows that province's cities again. At level 1
            // the city list is already on screen.
            if (level == 2 && provinceId != -1) {
                cityId = -1;
                cityCode = -1;
                countyId = -1;
                countyCode = -1;
                loadArea(1, provinceId);
            }
        } else if (id == R.id.tvCounty) {
            // 区级无需处理
        } else if (id == R.id.tvConfirm) {
            // tvLocation changes only when all three levels are picked; otherwise the overlay
            // closes and the old label stays.
            if (provinceId != -1 && cityId != -1 && countyId != -1) {
                String province = tvProvince.getText().toString().trim();
                String city = tvCity.getText().toString().trim();
                String county = tvCounty.getText().toString().trim();
                String sb = province + " " + city + " " + county;
                tvLocation.setText(sb);
            }
            layoutAddress.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnSave) {
            submitAddress();
        }
    }

    /**
     * Shows the children of areaId at the given level: from the cache if present, or else through
     * a presenter request. In that case level and the list are left unchanged here and are set
     * when loadAreaData receives the result.
     */
    public final void loadArea(int level, int areaId) {
        List<AreaEntity> entities = areaCache.get(areaId);
        // An empty cached list counts as missing, so a parent with no children is requested again
        // each time it is opened.
        if (CollectionUtils.isEmpty(entities)) {
            mPresenter.getArea(level, areaId);
            return;
        }
        this.level = level;
        areaAdapter.setNewInstance(entities);
        refreshLevelViews();
    }

    /**
     * Resets the current level's tab to the bold hint text and shows only the tabs up to that
     * level. Example: level 1 shows province and city and hides county. Level -1 changes nothing.
     */
    public final void refreshLevelViews() {
        if (level == 0) {
            tvProvince.setText(R.string.hint_option);
            tvProvince.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
            tvProvince.setTypeface(Typeface.DEFAULT_BOLD);
            tvProvince.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.GONE);
            tvCounty.setVisibility(View.GONE);
        } else if (level == 1) {
            tvCity.setText(R.string.hint_option);
            tvCity.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
            tvCity.setTypeface(Typeface.DEFAULT_BOLD);
            tvProvince.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.VISIBLE);
            tvCounty.setVisibility(View.GONE);
        } else if (level == 2) {
            tvCounty.setText(R.string.hint_option);
            tvCounty.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
            tvCounty.setTypeface(Typeface.DEFAULT_BOLD);
            tvProvince.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.VISIBLE);
            tvCounty.setVisibility(View.VISIBLE);
        }
    }

    // 提交地址信息
    public final void submitAddress() {
        // Checks run in form order and stop at the first failure with a toast: recipient, phone
        // present, phone format, region label, then detail.
        final String contacts = etClient.getText().toString().trim();
        if (TextUtils.isEmpty(contacts)) {
            toast("请填写收货人");
            return;
        }

        final String phone = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请填写手机号码");
            return;
        }

        // 验证手机号
        boolean flag = FormatValidator.isPhoneNumber(phone);
        if (!flag) {
            toast(R.string.text_format);
            return;
        }

        // A non-empty label does not prove the ids are set. Reopening the picker clears them but
        // keeps the text, and the add branch then asks for the area again.
        String locationResult = tvLocation.getText().toString().trim();
        if (TextUtils.isEmpty(locationResult)) {
            toast("请选择所在地区");
            return;
        }

        String address = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            toast("请填写详细地址");
            return;
        }

        // The switch maps to 1 when on and 2 when off.
        int isDefault = 2;
        if (toggleSwitch.isChecked()) isDefault = 1;

        AddressEntity entity = new AddressEntity();
        entity.setContacts(contacts);
        entity.setPhone(phone);
        entity.setAddress(address);
        entity.setIsDefault(isDefault);
        // Adding needs a complete new pick, so the three ids are checked again even though the
        // label passed.
        if (editMode == 0) {
            // 新增地址时
            if (provinceId != -1 && cityId != -1 && countyId != -1) {
                entity.setProvinceCode(String.valueOf(provinceCode));
                entity.setCityCode(String.valueOf(cityCode));
                entity.setAreaCode(String.valueOf(countyCode));
            } else {
                toast("请选择所在地区");
                return;
            }
            mPresenter.addNewAddress(entity);
        } else if (editMode == 1) {
            entity.setId(String.valueOf(editData.getId()));
            // If the picker was not completed, the address keeps the codes it was loaded with. A
            // full new pick replaces all three.
            if (provinceId == -1 || cityId == -1 || countyId == -1) {
                entity.setProvinceCode(editData.getProvinceCode());
                entity.setCityCode(editData.getCityCode());
                entity.setAreaCode(editData.getAreaCode());
            } else {
                entity.setProvinceCode(String.valueOf(provinceCode));
                entity.setCityCode(String.valueOf(cityCode));
                entity.setAreaCode(String.valueOf(countyCode));
            }
            mPresenter.editAddress(entity);
        }
    }
}
