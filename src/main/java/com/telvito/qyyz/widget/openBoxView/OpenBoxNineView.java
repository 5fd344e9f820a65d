/*
 * Fills a nine-tile layout by indexing entries 0 to 8 directly. A list with fewer than nine
 * entries throws IndexOutOfBoundsException, and any extra entries are ignored. Tiles one to eight
 * always get the entry icon. The ninth tile gets an empty string when its type is "4", and
 * OpenBox144View.setData turns that into its fixed drawable.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvito.qyyz.entity.OrderBoxEntity;
import com.dtw.mw.R;

import java.util.ArrayList;

public class OpenBoxNineView extends LinearLayout {
    public OpenBoxNineView(Context context, ArrayList<OrderBoxEntity> openBoxBeans) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.include_opennine_view_layout, this);
        ((OpenBox144View) view.findViewById(R.id.openV1)).setData(openBoxBeans.get(0).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV2)).setData(openBoxBeans.get(1).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV3)).setData(openBoxBeans.get(2).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV4)).setData(openBoxBeans.get(3).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV5)).setData(openBoxBeans.get(4).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV6)).setData(openBoxBeans.get(5).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV7)).setData(openBoxBeans.get(6).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV8)).setData(openBoxBeans.get(7).getIcon());
        OpenBox144View v9 = view.findViewById(R.id.openV9);
        OrderBoxEntity openBoxBeans9 = openBoxBeans.get(8);
        // getType() must be non-null, since equals is called on it. For any other type, the entry
        // icon is used, and if that icon is empty the fixed drawable still appears.
        v9.setData(openBoxBeans9.getType().equals("4") ? "" : openBoxBeans9.getIcon());
    }
}
