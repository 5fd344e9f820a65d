/*
 * Turns a list of search-history records into tag views for a FlowListView, which reads getCount
 * for the number of tags and getView for each one. setData replaces the records and, once
 * setListView has linked the list view, tells it to rebuild; before that link, new data simply
 * waits until the view next reads it. Tapping a tag hands that record's search id and keyword to
 * Navigator.openBookForResult.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dtw.mw.R;
import com.telvito.qyyz.db.HistorySql;
import com.telvito.qyyz.utils.flow.FlowListView;
import com.telvito.store.app.Navigator;

import java.util.ArrayList;
import java.util.List;

/** Search-history tags for a FlowListView; a tag searches its keyword again. */
public class FoldAdapter {

    private final Context context;
    /** The screen width in pixels: no tag grows wider than one row. */
    private final int width;
    private final List<HistorySql> data = new ArrayList<>();
    private FlowListView listView;

    public FoldAdapter(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    public void setListView(FlowListView listView) {
        this.listView = listView;
    }

    public void setData(List<HistorySql> list) {
        data.clear();
        data.addAll(list);
        if (listView != null) {
            listView.onDataChanged();
        }
    }

    public int getCount() {
        return data.size();
    }

    public View getView(int position, FlowListView parent) {
        HistorySql item = data.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.table_layout, parent, false);
        TextView name = view.findViewById(R.id.name);
        // Keeps the text 40dp narrower than width: on a 1080px-wide screen at density 3, 40dp is
        // 120px, so the text is capped at 960px and, being single-line, is cut beyond that.
        name.setMaxWidth(width - SizeUtils.dp2px(40f));
        name.setSingleLine(true);
        name.setText(item.getKeyword());
        // The cast needs context to be an Activity; any other Context throws ClassCastException
        // when the tag is tapped.
        view.setOnClickListener(v -> Navigator.openBookForResult((Activity) context, item.getSearchId(), item.getKeyword()));
        return view;
    }
}
