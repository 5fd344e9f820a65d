/*
 * Tints its image with a color from an XML attribute, using setColorFilter. A color of 0, which is
 * also what a missing attribute gives, leaves the image as it is.
 */
package com.telvito.gdw.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telvito.qyyz.R;

//带颜色的图片
public class ImageColorView extends AppCompatImageView {
    public ImageColorView(@NonNull Context context) {
        this(context, null);
    }

    public ImageColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageColorView);
            int imageColor = typedArray.getColor(0, 0);
            // 0 is the "no tint" value, so a fully transparent black can't be used as a tint here.
            if (imageColor != 0)
                setColorFilter(imageColor);
            typedArray.recycle();
        }
    }
}
