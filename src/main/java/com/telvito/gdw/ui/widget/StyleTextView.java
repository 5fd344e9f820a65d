/*
 * Styles part of its text with a TextAppearanceSpan (color, size, style), adds strike-through or
 * underline flags, sets colors from hex strings or resources, and enables uniform auto-size. The
 * span's target is stored either as highlightText or as a startMarker/endMarker pair. setTxt,
 * formatText, formatTextWithDefault and setTextColor reapply it after changing the text or color.
 * Constructor attributes supply removedText, the default span color, size and style, and the
 * auto-size bounds. refreshSpans uses them to highlight the text with removedText taken out.
 */
package com.telvito.gdw.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.telvito.qyyz.R;

import java.util.Locale;

import utils.CollectionUtils2;

public class StyleTextView extends AppCompatTextView {
    public String highlightText;
    /**
     * Added to the computed start and end indexes when the span is set.
     */
    public int startOffset = 0;
    public int endOffset = 0;
    public Object endMarker;
    public Object spanColor;
    public int spanTextSize;
    public int spanStyle;
    public Object startMarker;
    /**
     * While true, setOnClickListener stores the listener but does not register it.
     */
    public boolean clickBlocked;
    public View.OnClickListener clickListener;
    public String removedText;
    public int defaultColor;
    public int spanSizeDp;
    public int spanStyleAttr;
    public int autoSizeMin;
    public int autoSizeMax;
    public int autoSizeStep;

    public StyleTextView(Context context) {
        this(context, null);
    }

    @SuppressLint("RestrictedApi")
    public final void applyAutoSize() {
        // Auto-size is enabled only when both the min and max bounds are nonzero. A zero step
        // defaults to 2 sp in pixels.
        if (autoSizeMin == 0 || autoSizeMax == 0) {
            return;
        }
        if (autoSizeStep == 0) {
            autoSizeStep = spToPx(2);
        }
        setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // COMPLEX_UNIT_PX because the bounds were read with getDimensionPixelSize.
        setAutoSizeTextTypeUniformWithConfiguration(autoSizeMin, autoSizeMax, autoSizeStep, TypedValue.COMPLEX_UNIT_PX);
    }

    public final void refreshSpans() {
        if (!CollectionUtils2.isEmpty(removedText)) {
            // The highlight target is the whole text with every removedText occurrence deleted.
            // Example: "Price: 20" with removedText "Price: " highlights "20".
            highlightText = getText().toString().replace(removedText, "");
            spanColor = defaultColor;
            // spanSizeDp holds a pixel size; it is turned into sp here and back into pixels by
            // spToPx when the span is built.
            spanTextSize = pxToSp(getContext(), spanSizeDp);
            spanStyle = spanStyleAttr;
            if (!TextUtils.isEmpty(highlightText)) {
                highlight(highlightText, spanColor, spanTextSize, spanStyle);
            } else if (startMarker != null && endMarker != null) {
                applySpan(startMarker, endMarker, spanColor, spanTextSize, spanStyle);
            }
        }
        applyAutoSize();
    }

    public final int pxToSp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest whole value.
        return (int) (pxValue / scale + 0.5f);
    }

    public StyleTextView formatText(String format, Object... args) {
        setText(String.format(Locale.getDefault(), format, args));
        refreshSpans();
        if (!TextUtils.isEmpty(highlightText)) {
            highlight(highlightText, spanColor, spanTextSize, spanStyle);
        } else if (startMarker != null && endMarker != null) {
            applySpan(startMarker, endMarker, spanColor, spanTextSize, spanStyle);
        }
        return this;
    }

    public StyleTextView formatTextWithDefault(String format, String defaultValue, Object... args) {
        // Arguments that CollectionUtils2.isEmpty reports as empty are replaced in the args array
        // itself, which is the caller's array when one is passed directly.
        for (int i = 0; i < args.length; i++) {
            if (CollectionUtils2.isEmpty(args[i])) {
                args[i] = defaultValue;
            }
        }
        setText(String.format(Locale.getDefault(), format, args));
        refreshSpans();
        if (!TextUtils.isEmpty(highlightText)) {
            highlight(highlightText, spanColor, spanTextSize, spanStyle);
        } else if (startMarker != null && endMarker != null) {
            applySpan(startMarker, endMarker, spanColor, spanTextSize, spanStyle);
        }
        return this;
    }

    public StyleTextView strikeThrough() {
        // The strike flag is added to the current Paint flags, so anti-aliasing and any underline
        // set earlier are kept.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return this;
    }

    public StyleTextView applySpan(Object start, Object end, Object color, int textSize, int spanStyle) {
        int defaultTxtSize = pxToSp(getContext(), getTextSize());
        this.startMarker = start;
        this.endMarker = end;
        // Color falls back to the current text color when it is empty or an Integer 0; a size of 0
        // falls back to the view's size in sp.
        this.spanColor = CollectionUtils2.isEmpty(color) || color instanceof Integer && (int) color == 0 ? getCurrentTextColor() : color;
        this.spanTextSize = textSize == 0 ? defaultTxtSize : textSize;
        this.spanStyle = spanStyle;
        String text = getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // -2 means the range is unresolved. An Integer end of -1 means the end of the text.
            int startIndex = -2;
            int endIndex = -2;
            // Integer range with an inclusive end; -1 means the last character. Example: "abcdef"
            // with 1 and 3 spans "bcd".
            if (start instanceof Integer && end instanceof Integer && (int) end <= getText().length()) {
                startIndex = (int) start;
                endIndex = (int) end == -1 ? text.length() - 1 : (int) end;
            } else if (start instanceof Integer && end instanceof String && text.contains((String) end)) {
                startIndex = (int) start;
                endIndex = text.indexOf((String) end, startIndex);
            } else if (start instanceof String && end instanceof String && text.contains((String) start) && text.indexOf((String) end, text.indexOf((String) start)) != -1) {
                startIndex = text.indexOf((String) start);
                endIndex = text.indexOf((String) end, startIndex);
            } else if (start instanceof String && end instanceof Integer && text.contains((String) start) && text.indexOf((String) start) + (int) end < text.length()) {
                startIndex = text.indexOf((String) start);
                endIndex = (int) end == -1 ? text.length() - 1 : (int) end + startIndex;
            }
            // The span covers startIndex+startOffset up to endIndex+1+endOffset; the +1 is there
            // because endIndex is inclusive.
            if (startIndex != -2 && endIndex != -2) {
                int colorInt = 0;
                if (this.spanColor instanceof Integer) {
                    colorInt = (int) this.spanColor;
                } else if (this.spanColor instanceof String) {
                    String colorStr = (String) color;
                    if (!colorStr.startsWith("#")) {
                        colorStr = String.format("#%s", colorStr);
                    }
                    // A String color gets a leading # if it has none; Color.parseColor throws on a
                    // format it does not accept.
                    colorInt = Color.parseColor(colorStr);
                }
                if (colorInt != 0) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getText());
                    ColorStateList colorStateList = ColorStateList.valueOf(colorInt);
                    // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either boundary take on the
                    // span.
                    spannableStringBuilder.setSpan(new TextAppearanceSpan(null, spanStyle, spToPx(textSize), colorStateList, null), startIndex + startOffset, endIndex + 1 + endOffset, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // This is TextView's own setText, which this class does not override, so it
                    // does not call refreshSpans again.
                    setText(spannableStringBuilder);
                }
            }
        }
        return this;
    }

    public StyleTextView highlight(String highlightStr, Object colorInt, int textSize, int spanStyle) {
        this.highlightText = highlightStr;
        this.spanColor = colorInt;
        this.spanTextSize = textSize;
        this.spanStyle = spanStyle;
        // Only the first occurrence is styled. Example: "save 30%" with "30" gives start 5 and
        // inclusive end 6.
        if (!TextUtils.isEmpty(getText()) && !TextUtils.isEmpty(highlightStr) && getText().toString().contains(highlightStr)) {
            int startIndex = getText().toString().indexOf(highlightStr);
            int endIndex = startIndex + highlightStr.length() - 1;
            return applySpan(startIndex, endIndex, colorInt, textSize, spanStyle);
        }
        return this;
    }

    public StyleTextView underline() {
        getPaint().setFlags(getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return this;
    }

    public final int spToPx(float sp) {
        return (int) (sp * getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public void setBold(boolean isBold) {
        getPaint().setFakeBoldText(isBold);
    }

    public void setColorByHex(String color) {
        // Accepts "RRGGBB" or "AARRGGBB", with or without #. Other lengths are ignored. Calling
        // super skips the span refresh that setTextColor does.
        if (!color.startsWith("#")) {
            color = String.format("#%s", color);
        }
        if (color.length() == 9 || color.length() == 7) {
            super.setTextColor(Color.parseColor(color));
        }
    }

    public void setColorByRes(int color) {
        // Goes through the overridden setTextColor, so the span is reapplied in the new color.
        setTextColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
        if (!clickBlocked)
            super.setOnClickListener(l);
    }

    public void setSizeByPX(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setTextColor(int color) {
        // The stored span is reapplied using the new text color as its color.
        super.setTextColor(color);
        refreshSpans();
        if (!TextUtils.isEmpty(highlightText)) {
            highlight(highlightText, color, spanTextSize, spanStyle);
        } else if (startMarker != null && endMarker != null) {
            applySpan(startMarker, endMarker, color, spanTextSize, spanStyle);
        }
    }

    public void setTxt(CharSequence text) {
        super.setText(text);
        refreshSpans();
        if (!TextUtils.isEmpty(highlightText)) {
            highlight(highlightText, spanColor, spanTextSize, spanStyle);
        } else if (startMarker != null && endMarker != null) {
            applySpan(startMarker, endMarker, spanColor, spanTextSize, spanStyle);
        }
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setAntiAlias(true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StyleTextView);
            // The indices are positions within R.styleable.StyleTextView.
            boolean isStrike = typedArray.getBoolean(7, false);
            boolean isUnderline = typedArray.getBoolean(8, false);
            removedText = typedArray.getString(6);

            defaultColor = typedArray.getColor(3, 0);
            // Read as a pixel size despite the name; refreshSpans converts it to sp.
            spanSizeDp = typedArray.getDimensionPixelSize(4, 0);
            spanStyleAttr = typedArray.getInt(5, 0);
            autoSizeMin = typedArray.getDimensionPixelSize(1, 0);
            autoSizeMax = typedArray.getDimensionPixelSize(0, 0);
            autoSizeStep = typedArray.getDimensionPixelSize(2, 0);

            typedArray.recycle();
            if (isStrike) {
                strikeThrough();
            }
            // If both flags are set, the text gets both strike-through and underline.
            if (isUnderline) {
                underline();
            }
        }
        // Applies the removedText highlight and auto-size from the attribute values just read.
        refreshSpans();
    }
}
