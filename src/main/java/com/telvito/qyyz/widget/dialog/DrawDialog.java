/*
 * Lists draw cards in a dialog and sends each child click to the listener. setData supplies the
 * list before showing, and setNewData swaps it afterwards once the adapter exists. Clicks are
 * tested in order: claimable, then type "2", then a target box, and anything else gets a fixed
 * message. Both use cases close the dialog before calling the listener.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.ui.adapter.DrawAdapter;
import com.dtw.mw.R;

import java.util.Collections;
import java.util.List;

/**
 * Home draw-card popup: claimable cards are claimed; a box card is used on its box, a universal
 * card (type "2") on a box the user picks.
 */
public class DrawDialog extends BaseDialog {

    public interface OnDrawListener {
        void onDrawUniversal();

        void onDrawObtain(List<Integer> ids);

        void onDrawUse(int productId);

        void onDrawText(String text);
    }

    private List<DrawEntity> data;
    private OnDrawListener onDrawListener;
    private DrawAdapter adapter;

    public static DrawDialog getInstance() {
        return new DrawDialog();
    }

    public DrawDialog setData(List<DrawEntity> data) {
        this.data = data;
        return this;
    }

    public DrawDialog setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
        return this;
    }

    /**
     * Stored only when called before initEvents, because the adapter is built there.
     */
    public void setNewData(List<DrawEntity> data) {
        this.data = data;
        if (adapter != null) {
            adapter.setNewInstance(data);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_draw;
    }

    @Override
    public void initEvents() {
        View root = getView();
        RecyclerView rvDraw = root.findViewById(R.id.rvDraw);
        rvDraw.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DrawAdapter(R.layout.item_draw, data);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DrawEntity entity = adapter.getItem(position);
            // With no listener, clicks do nothing.
            if (onDrawListener == null) {
                return;
            }
            // A claimable card is claimed even if it is also type "2" or has a target.
            if (entity.isCanGet()) {
                onDrawListener.onDrawObtain(Collections.singletonList(entity.getId()));
            } else if ("2".equals(entity.getType())) {
                dismiss();
                onDrawListener.onDrawUniversal();
            } else if (entity.getTargetId() > 0) {
                dismiss();
                // Only the target id is passed on, not the card's own id.
                onDrawListener.onDrawUse(entity.getTargetId());
            } else {
                // Reached by a claimed card that is not type "2" and has no target id above 0.
                onDrawListener.onDrawText("该抽卡机会已领取");
            }
        });
        rvDraw.setAdapter(adapter);
        root.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
    }
}
