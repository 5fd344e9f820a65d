/*
 * Shows one drawable beside the text, on a side chosen by a position code: 1 left, 2 top, 3 right,
 * 4 bottom, following the argument order of setCompoundDrawables; 0 means no icon. The attribute
 * constructor reads the icon, position, pixel width and height, and tint. If width or height is
 * zero, setIcon posts applyIcon, which scales the icon to the text height and keeps its aspect
 * ratio. Otherwise applyIconStyle sets the given size and an optional tint at once.
 */
package com.telvito.gdw.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvito.qyyz.R;

public class Icon2TextView extends AppCompatTextView {
    public int iconPosition;
    public Drawable icon;
    public int iconWidth;
    public int iconHeight;
    public int iconTint;

    public Icon2TextView(@NonNull Context context) {
        this(context, null);
    }
    private void applyIcon(Drawable icon, int iconPosition) {
        // Width-to-height ratio of the drawable, so the scaled bounds keep its shape. Example: a
        // 48x24 icon gives 2.0.
        float scale = icon.getIntrinsicWidth() * 1f / icon.getIntrinsicHeight();
        // The icon height is 1.2 times the height of the glyph "1" at the current text size.
        // Example: a glyph height of 30 px gives 36, and with scale 2.0 the bounds become 72x36.
        int height = (int) (measureTextBounds("1", getTextSize()).height() * 1.2f);
        icon.setBounds(0, 0, (int) (scale * height), height);
        if (iconPosition == 1) {
            setCompoundDrawables(icon, null, null, null);
        } else if (iconPosition == 2) {
            setCompoundDrawables(null, icon, null, null);
        } else if (iconPosition == 3) {
            setCompoundDrawables(null, null, icon, null);
        } else if (iconPosition == 4) {
            setCompoundDrawables(null, null, null, icon);
        }
    }
    /**
     * Measures with a fresh anti-aliased Paint that has only the given text size set, not the
     * view's own paint.
     */
    public final Rect measureTextBounds(String text, float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
    public final void applyIconStyle(int iconWidth, int iconHeight, int iconTint) {
        if (this.icon != null && iconPosition != 0) {
            // A tint of 0 means no tint. SRC_ATOP paints the tint over the icon's opaque pixels
            // only.
            if (iconTint != 0) {
                this.icon.setColorFilter(iconTint, PorterDuff.Mode.SRC_ATOP);
            }
            this.icon.setBounds(0, 0, iconWidth, iconHeight);
            if (iconPosition == 1) {
                setCompoundDrawables(this.icon, null, null, null);
            } else if (iconPosition == 2) {
                setCompoundDrawables(null, this.icon, null, null);
            } else if (iconPosition == 3) {
                setCompoundDrawables(null, null, this.icon, null);
            } else if (iconPosition == 4) {
                setCompoundDrawables(null, null, null, this.icon);
            }
        }
    }

    public void setIcon(Drawable drawable, int position) {
        // A null drawable or position 0 does nothing. The layout work is posted so it runs later
        // on the view's message queue, not inside the constructor.
        if (drawable == null || position == 0) return;
        post(() -> {
            applyIcon(drawable, position);
        });
    }

    public Icon2TextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Icon2TextView);
            // The indices are positions within R.styleable.Icon2TextView. The position defaults to
            // 1 (left) when the attribute is missing.
            iconPosition = typedArray.getInt(3, 1);
            icon = typedArray.getDrawable(1);
            iconWidth = typedArray.getDimensionPixelSize(4, 0);
            iconHeight = typedArray.getDimensionPixelSize(2, 0);
            iconTint = typedArray.getColor(0, 0);
            typedArray.recycle();
        }

        // Without attributes the fields stay null and 0, so this reaches setIcon with a null icon,
        // which returns at once.
        if (iconWidth == 0 || iconHeight == 0) {
            setIcon(icon, iconPosition);
        } else {
            applyIconStyle(iconWidth, iconHeight, iconTint);
        }
    }
}
