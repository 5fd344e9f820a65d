/*
 * Fills a five-tile layout from the first five entries of the list, so a list shorter than five
 * throws IndexOutOfBoundsException and any extra entries are ignored. Tiles one to four always
 * show the entry icon. The fifth tile receives an empty string when its type is "4", which makes
 * OpenBox144View show its fixed drawable instead.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvito.qyyz.entity.OrderBoxEntity;
import com.dtw.mw.R;

import java.util.ArrayList;

public class OpenBoxFiveView extends LinearLayout {

    public Context context;

    public OpenBoxFiveView(Context context, ArrayList<OrderBoxEntity> openBoxBeans) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.include_openfive_view_layout, this);
        ((OpenBox144View) view.findViewById(R.id.openV1)).setData(openBoxBeans.get(0).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV2)).setData(openBoxBeans.get(1).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV3)).setData(openBoxBeans.get(2).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV4)).setData(openBoxBeans.get(3).getIcon());
        OpenBox144View v5 = view.findViewById(R.id.openV5);
        OrderBoxEntity openBoxBeans5 = openBoxBeans.get(4);
        // getType() must be non-null here, since equals is called on it.
        v5.setData(openBoxBeans5.getType().equals("4") ? "" : openBoxBeans5.getIcon());
    }
}
