/*
 * Fills a layout of up to eleven tiles. Entries 0 to 8 show their icons, and entry 9 shows its
 * icon unless its type is "4". An eleventh tile appears only when the list holds exactly eleven
 * entries. A list with fewer than ten entries throws IndexOutOfBoundsException.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvito.qyyz.entity.OrderBoxEntity;
import com.dtw.mw.R;

import java.util.ArrayList;

public class OpenBoxTenView extends LinearLayout {

    public OpenBoxTenView(Context context, ArrayList<OrderBoxEntity> openBoxBeans) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.include_openten_view_layout, this);
        ((OpenBox144View) view.findViewById(R.id.openV1)).setData(openBoxBeans.get(0).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV2)).setData(openBoxBeans.get(1).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV3)).setData(openBoxBeans.get(2).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV4)).setData(openBoxBeans.get(3).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV5)).setData(openBoxBeans.get(4).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV6)).setData(openBoxBeans.get(5).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV7)).setData(openBoxBeans.get(6).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV8)).setData(openBoxBeans.get(7).getIcon());
        ((OpenBox144View) view.findViewById(R.id.openV9)).setData(openBoxBeans.get(8).getIcon());
        OpenBox144View v10 = view.findViewById(R.id.openV10);
        OpenBox144View v11 = view.findViewById(R.id.openV11);
        OrderBoxEntity openBoxBeans10 = openBoxBeans.get(9);
        // An empty string here makes the tile fall back to OpenBox144View's fixed drawable.
        v10.setData(openBoxBeans10.getType().equals("4") ? "" : openBoxBeans10.getIcon());
        // The eleventh tile never reads entry 10 and always shows the fixed drawable through the
        // no-argument setData. With ten entries, or with twelve or more, it is GONE and takes no
        // space.
        if (openBoxBeans.size() == 11) {
            v11.setVisibility(VISIBLE);
            v11.setData();
        } else {
            v11.setVisibility(GONE);
        }
    }
}
