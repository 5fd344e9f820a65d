/*
 * Collects a feedback report (a free-text description, two required text fields, an optional one,
 * a type choice and up to three pictures) and hands it to the presenter. initEvents wires a live
 * length counter, a three-column picture grid whose type-0 cell opens the gallery picker, and a
 * remove handler on picture cells. The picker result returns through onActivityResult under
 * request code 188 and rebuilds the grid's list. submitFeedback reads the fields and the grid's
 * picture entries, and commitState closes the screen once the presenter reports success.
 */
package com.telvito.qyyz.ui;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.FeedbackContract;
import com.telvito.qyyz.entity.PicMultipleEntity;
import com.telvito.qyyz.ui.adapter.PicMultipleAdapter;
import com.telvito.qyyz.widget.GlideEngine;
import com.dtw.mw.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.presenter.FeedbackPresenter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    /**
     * Checked before opening the gallery. If any permission is missing, tapping the add cell only
     * requests them, so the user must tap again after granting.
     */
    public static final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @BindView(R.id.etContent)
    public EditText etContent;
    @BindView(R.id.tvLength)
    public TextView tvLength;
    @BindView(R.id.rvPic)
    public RecyclerView rvPic;
    @BindView(R.id.etClient)
    public EditText etClient;
    @BindView(R.id.etContact)
    public EditText etContact;
    @BindView(R.id.etSerial)
    public EditText etSerial;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.jy)
    public TextView jy;
    @BindView(R.id.ts)
    public TextView ts;
    /**
     * Backs rvPic. Its list holds type-2 picture entries followed by a type-0 add cell, and the
     * item listeners, onActivityResult and submitFeedback all read or rewrite this same list.
     */
    public PicMultipleAdapter adapter;
    /**
     * 问题类型，默认为普通的建议
     */
    public int feedbackType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is of the trimmed text, so leading and trailing spaces are not
                // counted; e.g. "  ab " shows 2.
                String trim = s.toString().trim();
                if (TextUtils.isEmpty(s)){
                    tvLength.setText("0");
                } else {
                    tvLength.setText(String.valueOf(trim.length()));
                }
            }
        });

        // Three columns match the three-picture limit kept by the click handler and
        // onActivityResult.
        rvPic.setLayoutManager(new GridLayoutManager(mActivity, 3));
        List<PicMultipleEntity> picMultipleEntities = new ArrayList<>();
        // The grid starts with one type-0 cell, which acts as the add button.
        picMultipleEntities.add(new PicMultipleEntity(0));

        adapter=new PicMultipleAdapter(picMultipleEntities);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only taps on the type-0 cell react here; picture cells are handled by the
                // child-click listener.
                int itemViewType = FeedbackActivity.this.adapter.getItemViewType(position);
                if (itemViewType == 0) {
                    if (!EasyPermissions.hasPermissions(mActivity, permissions)) {
                        EasyPermissions.requestPermissions(mActivity, "需要读取权限用来上传图片", 1, permissions);
                    } else {
                        List<PicMultipleEntity> data = FeedbackActivity.this.adapter.getData();
                        // Counts pictures already present so the picker offers only the free
                        // slots; e.g. with 1 picture maxSelectNum becomes 2, and with 3 the picker
                        // does not open.
                        int i = 0;
                        for (PicMultipleEntity entity : data){
                            if (entity.getItemType() == 2) {
                                i++;
                            }
                        }

                        if (i < 3) {
                            // Request code 188 must match the check in onActivityResult.
                            // Compression is on because that method reads getCompressPath from
                            // each result.
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .minSelectNum(1)
                                    .maxSelectNum(3 - i)
                                    .isCompress(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .forResult(188);
                        }
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the ivAbandon child of a type-2 cell removes a picture; other child views
                // and cell types are ignored.
                if (FeedbackActivity.this.adapter.getItemViewType(position) != 2){
                    return;
                }
                if (view.getId() != R.id.ivAbandon){
                    return ;
                }
                FeedbackActivity.this.adapter.removeAt(position);
                // The add cell is restored if the list is now empty or no longer ends in a type-0
                // cell. For example, a full grid of 3 pictures has no add cell, so removing one
                // brings it back.
                int itemCount = FeedbackActivity.this.adapter.getItemCount();
                if (itemCount == 0 || FeedbackActivity.this.adapter.getItemViewType(itemCount -1) != 0){
                    FeedbackActivity.this.adapter.addData(new PicMultipleEntity(0));
                }
            }
        });
        rvPic.setAdapter(adapter);
        tvLength.setText("0");
        jy.setSelected(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results leave the grid untouched.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (CollectionUtils.isEmpty(list)){
                return;
            }
            // Rebuilds the list from scratch: existing type-2 entries keep their order and the old
            // add cell is dropped.
            List<PicMultipleEntity> multipleEntities = adapter.getData();
            List<PicMultipleEntity> newPics = new ArrayList<>();
            for(PicMultipleEntity entity : multipleEntities){
                if(entity.getItemType() == 2){
                    newPics.add(entity);
                }
            }
            int size = newPics.size();
            // New pictures fill only the free slots, e.g. 2 existing and 3 picked adds just the
            // first picked one; with 3 or more existing, the list is cut to the first 3.
            if (size < 3) {
                int min = Math.min(3 - size, list.size());
                for (int i = 0; i<min; i++) {
                    newPics.add(new PicMultipleEntity(list.get(i).getCompressPath()));
                }
            } else {
                newPics = newPics.subList(0,3);
            }
            // The add cell returns only while fewer than 3 pictures remain, so a full grid offers
            // no way to pick more until one is removed.
            if (newPics.size() < 3){
                newPics.add(new PicMultipleEntity(0));
            }
            adapter.setNewInstance(newPics);
        }
    }

    @OnClick({R.id.ivBack, R.id.btnSubmit, R.id.ts, R.id.jy})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnSubmit:
                submitFeedback();
                break;
            // The two type options act as a pair: choosing one deselects the other and sets the
            // value sent on submit.
            case R.id.ts:
                feedbackType = 4;
                ts.setSelected(true);
                jy.setSelected(false);
                break;
            case R.id.jy:
                feedbackType = 1;
                ts.setSelected(false);
                jy.setSelected(true);
                break;
            default:
        }
    }

    @Override
    public void commitState(boolean b) {
        if (b){
            toast(getString(R.string.hint_commit_success));
            finish();
        }
    }

    /**
     * Stops at the first empty required field (content, then client, then contact) with the same
     * toast; serial may be empty.
     */
    public final void submitFeedback(){
        String content = etContent.getText().toString().trim();
        // 参数校验
        if (TextUtils.isEmpty(content)){
            toast(R.string.hint_feedback_toast);
            return;
        }
        String client = etClient.getText().toString().trim();
        if (TextUtils.isEmpty(client)){
            toast(R.string.hint_feedback_toast);
            return;
        }
        String contact = etContact.getText().toString().trim();
        if (TextUtils.isEmpty(contact)){
            toast(R.string.hint_feedback_toast);
            return;
        }
        String serial = etSerial.getText().toString().trim();

        // Only type-2 entries contribute picture paths and the add cell is skipped, so a grid with
        // no pictures sends an empty list.
        List<PicMultipleEntity> list = adapter.getData();
        List<String> selectedPic = new ArrayList<>();
        for (PicMultipleEntity entity : list){
            if (entity.getItemType() == 2){
                selectedPic.add(entity.getPicUrl());
            }
        }
        // 上传数据
        btnSubmit.setEnabled(true);
        // The presenter takes client, contact, content, serial, pictures and type in that order,
        // which differs from the order the fields are read.
        mPresenter.commitSheet(client, contact, content, serial, selectedPic, String.valueOf(feedbackType));
    }
}
