/*
 * Shows one grade's card in the welfare grade pager. onCreateView reads the level config and grade
 * index from its arguments, loads the card image, colors the status line by index, and then fills
 * that line through refreshLevelText. The host can call refreshLevelText again with the user's
 * level index, and comparing that index with gradeIndex picks one of three texts: benefit already
 * held, current grade, or the growth value still needed to unlock.
 */
package com.telvito.gdw.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvito.qyyz.entity.response.WelfareLevelConfigEntity;
import com.dtw.mw.R;

import image.ImageRequestBuilder;

/**
 * @function 福利中心等级卡片界面
 */
public class WelfareGradeCardFrag extends Fragment {

    public ImageView cardImage;
    public TextView detailText;

    // Detail text color for each grade index
    public String[] gradeColors = new String[]{
            "#5586A0", "#AE6208", "#6176BB", "#476FCE", "#596DF0", "#7955C3", "#FFFC95", "#DF3FFF", "#F12B66"
    };

    public WelfareLevelConfigEntity levelConfig;
    public int gradeIndex;
    public int currentLevel;

    /**
     * Stores the level first so that a call made before the view exists is applied later by
     * onCreateView, which reads the stored value. Until the host calls this, currentLevel stays 0,
     * so card 0 reads as the current grade. Example: with currentLevel 3, cards 0 to 2 show the
     * owned text, card 3 shows the current text, and cards 4 and up show the unlock cost. A value
     * of -1 makes every card show the unlock cost.
     */
    public void refreshLevelText(int currentLevel) {
        this.currentLevel = currentLevel;
        if (detailText != null) {
            if (gradeIndex < currentLevel) {
                detailText.setText("已有权益");
            } else if (gradeIndex == currentLevel) {
                detailText.setText("当前等级");
            } else {
                // The growth value is cast to int before it is formatted into %s, so any fraction
                // is dropped.
                detailText.setText(String.format("需要%s成长值解锁", (int) levelConfig.getGroupUpValue()));
            }
        }
    }

    public final void initView(View root) {
        cardImage = root.findViewById(R.id.iv_grade_card);
        detailText = root.findViewById(R.id.tv_grade_detail);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.frag_welfare_grade_card, null);
        initView(root);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            levelConfig = bundle.getParcelable("data");
            gradeIndex = bundle.getInt("gradeIndex");
            ImageRequestBuilder.getInstance().load(cardImage, levelConfig.getLevelCard());
            // gradeIndex selects the text color from gradeColors, which holds nine entries for
            // indexes 0 to 8.
            detailText.setTextColor(Color.parseColor(gradeColors[gradeIndex]));
            refreshLevelText(currentLevel);
        }
        return root;
    }
}
