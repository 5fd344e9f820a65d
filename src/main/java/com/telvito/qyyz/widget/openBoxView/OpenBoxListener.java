package com.telvito.qyyz.widget.openBoxView;

import android.view.View;

import java.util.ArrayList;

/** OpenBoxAddView's actions: 0 built (hands over back and bar views), 1 my stock, 2 draw again. */
public interface OpenBoxListener {
    void onView(View back, View statusBar, int action, ArrayList<Integer> goodsIds, String cardId);
}
