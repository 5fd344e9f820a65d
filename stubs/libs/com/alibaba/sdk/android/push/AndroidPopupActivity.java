// Stand-in for Aliyun EMAS mobile push (com.alibaba.sdk.android.push), which no registry here
// serves: the activity a vendor-channel notification opens. It hands the string extras of its
// intent to onSysNoticeOpened (title and summary from the "title" and "summary" extras).
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> extraMap = new HashMap<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    extraMap.put(key, (String) value);
                }
            }
        }
        onSysNoticeOpened(extraMap.get("title"), extraMap.get("summary"), extraMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
