package com.telvito.qyyz.db;

import android.text.TextUtils;

import org.litepal.LitePal;

import java.util.Collections;
import java.util.List;

/** Search history kept through LitePal: newest first, one row per keyword. */
public class DBHelp {

    public static List<HistorySql> getHistorySQL() {
        List<HistorySql> list = LitePal.findAll(HistorySql.class);
        Collections.reverse(list);
        return list;
    }

    /** Saves a typed keyword; searching it again moves it to the front. */
    public static void saveHistorySQL(String keyword, String searchId) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        LitePal.deleteAll(HistorySql.class, "keyword = ?", keyword);
        new HistorySql(keyword, searchId).save();
    }

    public static void delAllHistorySQL() {
        LitePal.deleteAll(HistorySql.class);
    }
}
