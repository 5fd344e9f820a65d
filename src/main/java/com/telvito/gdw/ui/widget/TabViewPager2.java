/*
 * Builds a vertical tab strip over a swipeable page area. Pages are queued with addPage, each as
 * one fragment plus one tab view kept at matching indexes, and optional arguments go to the most
 * recently added fragment. build then attaches a fragment adapter to the ViewPager, links the
 * TabLayout to it and styles the tabs. Child views are found or created in setupChildViews, whose
 * selection listener keeps the pager position, tab text style and the caller's listener in step.
 * Tab backgrounds come from int colors, drawable resources or color strings parsed by
 * convertAllToHex, and the strip height is recomputed in a posted task after the tabs are laid
 * out.
 */
package com.telvito.gdw.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class TabViewPager2 extends LinearLayout {
    /**
     * Set by build once the adapter is attached; from then on addPage and build return without
     * doing anything.
     */
    public boolean built;
    public boolean fixedTabWidth, scrollableTabs;
    /**
     * Values for offscreenLimitMode: modeFixed keeps every page offscreen, modeScroll keeps half,
     * and modeAuto uses offscreenPageLimit. Any other value leaves the ViewPager default.
     */
    public final int modeFixed = 1;
    public final int modeScroll = 2;
    public final int modeAuto = 3;
    public int offscreenLimitMode, offscreenPageLimit;
    /**
     * Color strings in any form convertAllToHex accepts. They are used for tab backgrounds only
     * when neither the int-color pair nor the resource pair is set.
     */
    public String normalColor, selectedColor;
    // Integer.MIN_VALUE + 1 and -1 mark "not set"
    public int normalBgColor = Integer.MIN_VALUE + 1, selectedBgColor = Integer.MIN_VALUE + 1, normalBgRes = -1,
            selectedBgRes = -1, paddingLeft = 0, paddingTop = 0, paddingRight = 0, paddingBottom = 0;
    public ColorStateList tabTextColors;
    public FragmentManager fragmentManager;
    /**
     * Parallel to customTabViews: index i of both lists belongs to tab i, because each addPage
     * appends one entry to each.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<View> customTabViews = new ArrayList<>();
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * The fragment most recently passed to addPage; withArguments and putArgument write to it.
     */
    public Fragment fragment;
    /**
     * Always this instance, assigned in the constructor.
     */
    public TabViewPager2 host;
    public OnTabViewPagerListener listener;
    public float selectedTextSize, unselectedTextSize;
    /**
     * TypedValue unit used with selectedTextSize and unselectedTextSize; setTabTextSize sets it to
     * SP. A size of 0 means no size change is applied.
     */
    public int textSizeUnit;
    public boolean boldEnabled, selectedBold;

    public Fragment getCurrFrag() {
        if (isEmptyObject(fragments)) return null;
        // The selected tab position is used as the fragment index; with no selected tab there is none.
        int position = tabLayout.getSelectedTabPosition();
        if (position < 0) return null;
        return fragments.get(position);
    }

    public ArrayList<View> getCustomTabList() {
        return customTabViews;
    }

    public ArrayList<Fragment> getFragList() {
        return fragments;
    }

    public int getPageCount() {
        return fragments.size();
    }

    public ViewPager getViewPager() {
        return host.viewPager;
    }

    /**
     * target must be a FragmentActivity or a Fragment, since anything else fails the cast. The
     * fragment manager is taken again on every call, so the last call decides which manager the
     * adapter uses. Returns host so the call can chain into withArguments.
     */
    public TabViewPager2 addPage(Object target, View tabView, Fragment fragment) {
        if (built) return this;
        if (target instanceof FragmentActivity) fragmentManager = ((FragmentActivity) target).getSupportFragmentManager();
        else fragmentManager = ((Fragment) target).getChildFragmentManager();
        customTabViews.add(tabView);
        host.fragment = fragment;
        fragments.add(this.fragment);
        return host;
    }

    /**
     * Null values match no branch and are skipped. Parcelable is tested before Serializable, so a
     * type implementing both is stored as Parcelable. Byte, Character and Short values are widened
     * and stored as long, so readers must use getLong. A Collection that is not an ArrayList fails
     * the cast, which is caught and printed, and that key is dropped. Each call sets a new bundle,
     * replacing any arguments the fragment already had.
     */
    public TabViewPager2 withArguments(Map<String, Object> argument) {
        if (host.fragment == null) return host;
        Bundle bundle = new Bundle();
        Set<String> keySet = argument.keySet();
        for (String key : keySet) {
            Object obj = argument.get(key);
            if (obj instanceof String) bundle.putString(key, (String) obj);
            else if (obj instanceof Integer) bundle.putInt(key, (int) obj);
            else if (obj instanceof Boolean) bundle.putBoolean(key, (boolean) obj);
            else if (obj instanceof Float) bundle.putFloat(key, (float) obj);
            else if (obj instanceof Long) bundle.putLong(key, (Long) obj);
            else if (obj instanceof Byte) bundle.putLong(key, (Byte) obj);
            else if (obj instanceof Character) bundle.putLong(key, (Character) obj);
            else if (obj instanceof Short) bundle.putLong(key, (Short) obj);
            else if (obj instanceof Parcelable) bundle.putParcelable(key, (Parcelable) obj);
            else if (obj instanceof Serializable) bundle.putSerializable(key, (Serializable) obj);
            else if (obj instanceof Collection) {
                try {
                    //noinspection unchecked
                    bundle.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        host.fragment.setArguments(bundle);
        return host;
    }

    /**
     * Does nothing until there is at least one page and both child views exist; built then stays
     * false and the call can be repeated. Offscreen limit example: with 5 pages, mode 1 sets 5 and
     * mode 2 sets 5 / 2 = 2.
     */
    public void build() {
        if (built) return;
        if (fragments.size() != 0 && viewPager != null && tabLayout != null) {
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentManager);
            if (offscreenLimitMode == 1) viewPager.setOffscreenPageLimit(fragments.size());
            else if (offscreenLimitMode == 2) viewPager.setOffscreenPageLimit(fragments.size() / 2);
            else if (offscreenLimitMode == 3) viewPager.setOffscreenPageLimit(offscreenPageLimit);
            viewPager.setAdapter(tabPagerAdapter);
            // setupWithViewPager recreates the tabs from the adapter, so custom views can only be
            // attached after it.
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < customTabViews.size(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt != null) tabAt.setCustomView(customTabViews.get(i));
            }
            // These steps run after the custom views are attached because each one works on
            // customTabViews. updateTabTextSizes styles tab 0 as the selected one.
            applyTabBackgrounds();
            updateTabTextSizes();
            if (tabTextColors != null) applyTabTextColor();

            postUpdateTabLayoutHeight();
            built = true;
        }
    }

    /**
     * Jumps without animation, then selects the tab explicitly so the selection listener restyles
     * the tabs.
     */
    private void selectTabAndPage(int position, TabLayout.Tab tab) {
        viewPager.setCurrentItem(position, false);  // 禁用平滑滚动
        host.tabLayout.selectTab(tab);  // 强制选中，触发状态更新
    }

    /**
     * The cast relies on margin-capable layout params, which holds for the LinearLayout params
     * used when the TabLayout is created here.
     */
    private void setTabLayoutMargins(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) host.tabLayout.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        layoutParams.rightMargin = right;
        layoutParams.bottomMargin = bottom;
        host.tabLayout.setLayoutParams(layoutParams);
    }

    /**
     * Posted to the TabLayout's queue so the pixel margins are set after pending work on that
     * view.
     */
    public void postTabLayoutMargins(@Px int left, @Px int top, @Px int right, @Px int bottom) {
        host.tabLayout.post(() -> setTabLayoutMargins(left, top, right, bottom));
    }

    /**
     * Values are only stored. They take effect at the next applyTabBackgrounds, which build runs,
     * and updateTabLayoutHeight adds them into the strip height. A negative value in any of the
     * four skips the padding step.
     */
    public void setTabPadding(@Px int px1, @Px int px2, @Px int px3, @Px int px4) {
        paddingLeft = px1;
        paddingTop = px2;
        paddingRight = px3;
        paddingBottom = px4;
    }

    public void setOnTabViewPagerListener(OnTabViewPagerListener listener) {
        host.listener = listener;
    }

    public void setSelectedTabIndicator(@ColorRes int color) {
        host.tabLayout.setSelectedTabIndicator(color);
    }

    public void setSelectedTabIndicator(Drawable tabIndicator) {
        host.tabLayout.setSelectedTabIndicator(tabIndicator);
    }

    public void setSelectedTabIndicatorColor(@ColorInt int color) {
        host.tabLayout.setSelectedTabIndicatorColor(color);
    }

    public void setSelectedTabIndicatorHeight(int height) {
        host.tabLayout.setSelectedTabIndicatorHeight(height);
        // A height of 0 also removes the indicator drawable.
        if (height == 0) host.tabLayout.setSelectedTabIndicator(null);
    }

    /**
     * An index with no tab does nothing. Otherwise selection is posted to the ViewPager's message
     * queue rather than done at once.
     */
    public void setTab(int index) {
        TabLayout.Tab tabAt = host.tabLayout.getTabAt(index);
        if (tabAt != null) viewPager.post(() -> {
            selectTabAndPage(index, tabAt);
        });
    }

    public void setTabGravity(int tabGravity) {
        host.tabLayout.setTabGravity(tabGravity);
    }

    public void setTabIndicatorAnimationMode(int tabIndicatorAnimationMode) {
        host.tabLayout.setTabIndicatorAnimationMode(tabIndicatorAnimationMode);
    }

    public void setTabIndicatorFullWidth(boolean tabIndicatorFullWidth) {
        host.tabLayout.setTabIndicatorFullWidth(tabIndicatorFullWidth);
    }

    public void setTabLayoutBackgroundColor(@ColorInt int color) {
        host.tabLayout.setBackgroundColor(color);
    }

    public void setTabLayoutBackgroundResource(@DrawableRes int resource) {
        host.tabLayout.setBackgroundResource(resource);
    }

    public void setTabMode(int mode) {
        host.tabLayout.setTabMode(mode);
    }

    /**
     * Stores the colors on host so build can reapply them. They are set on the built-in tab labels
     * and on every custom tab view that is a TextView.
     */
    public void setTabTextColor(ColorStateList colorStateList) {
        host.tabTextColors = colorStateList;
        host.tabLayout.setTabTextColors(colorStateList);
        applyTabTextColor();
    }

    /**
     * Uses the same sp size for selected and unselected tabs, so any nonzero value passes the size
     * check in updateTabTextSizes.
     */
    public void setTabTextSize(float sp) {
        host.textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
        host.selectedTextSize = sp;
        host.unselectedTextSize = sp;
        updateTabTextSizes(); // 更新显示
    }

    /**
     * The loop keeps overwriting, so the last ViewPager child and the last TabLayout child are the
     * ones used. addView appends, so a created TabLayout goes after any existing children. A
     * created ViewPager gets height 0 and weight 1, so it fills the rest of the vertical layout.
     */
    public final void setupChildViews() {
        if (host.getChildCount() > 0) {
            for (int i = 0; i < host.getChildCount(); ++i) {
                View child = host.getChildAt(i);
                if (child instanceof ViewPager) viewPager = (ViewPager) child;
                else if (child instanceof TabLayout) tabLayout = (TabLayout) child;
            }
        }
        // 如果缺少，则自动创建并添加
        if (tabLayout == null) {
            tabLayout = new TabLayout(getContext());
            // Defaults for a created strip: scrollable, black text with blue when selected,
            // transparent indicator and no ripple.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setBackgroundColor(Color.TRANSPARENT);
            tabLayout.setTabTextColors(Color.BLACK, Color.BLUE);
            tabLayout.setTabIndicatorFullWidth(false);
            tabLayout.setTabRippleColorResource(android.R.color.transparent);
            tabLayout.setTabIndicatorAnimationMode(TabLayout.INDICATOR_ANIMATION_MODE_LINEAR);
            tabLayout.setMinimumHeight(0);

            setSelectedTabIndicator(R.color.color_transparent);
            setSelectedTabIndicatorColor(Color.TRANSPARENT);

            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            host.addView(tabLayout, layoutParams);
        }
        // FragmentPagerAdapter builds fragment tags from the container's id, so the ViewPager
        // needs one. Ids are generated for both views when none is set.
        if (tabLayout.getId() == View.NO_ID) tabLayout.setId(View.generateViewId());
        // Each call of setupChildViews registers one more listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyTabStyle(TabViewPager2.this, tab);
                // Moves the pager when a tab is selected, then reports the position to the
                // caller's listener if one is set.
                viewPager.setCurrentItem(tab.getPosition());
                if (listener != null) listener.onTabSelected2(tab, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restyles the tab that lost selection so its size and weight return to the
                // unselected values.
                applyTabStyle(TabViewPager2.this, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        if (viewPager == null) {
            viewPager = new ViewPager(getContext());
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            host.addView(viewPager, layoutParams);
        }
        if (viewPager.getId() == View.NO_ID) viewPager.setId(View.generateViewId());
    }

    public boolean isBuilt() {
        return built;
    }

    /**
     * Only custom views that are TextViews are colored; other custom views keep their own colors.
     */
    public final void applyTabTextColor() {
        if (host.tabTextColors != null) {
            for (int i = 0; i < customTabViews.size(); i++) {
                View view = customTabViews.get(i);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(host.tabTextColors); // 应用颜色
                }
            }
        }
    }

    /**
     * Looks up the custom view by tab position, so customTabViews must hold a view for that index.
     * Size changes only when both sizes are nonzero. Bold toggles only when boldEnabled and
     * selectedBold are both set.
     */
    public final void updateTabTextStyle(TabLayout.Tab tab) {
        if (!customTabViews.isEmpty()) {
            View view = customTabViews.get(tab.getPosition());
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (selectedTextSize != 0 && unselectedTextSize != 0) {
                    if (tab.isSelected()) textView.setTextSize(textSizeUnit, selectedTextSize); // 选中文字大小
                    else textView.setTextSize(textSizeUnit, unselectedTextSize); // 未选中文字大小
                }
                if (boldEnabled && selectedBold)
                    textView.setTypeface(tab.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT); // 选中文字加粗
            }
        }
    }

    public static void applyTabStyle(TabViewPager2 pager, TabLayout.Tab tab) {
        pager.updateTabTextStyle(tab);
    }

    /**
     * Applies the initial styling with tab 0 as the selected tab. It records the largest current
     * text size in pixels, and if that differs from the larger configured size, a height update is
     * posted. With boldEnabled but not selectedBold, every TextView tab is made bold.
     */
    public final void updateTabTextSizes() {
        float curr = 0;
        for (int i = 0; i < customTabViews.size(); i++) {
            View view = customTabViews.get(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                curr = Math.max(curr, textView.getTextSize());
                if (selectedTextSize != 0 && unselectedTextSize != 0) {
                    if (i == 0) textView.setTextSize(textSizeUnit, selectedTextSize); // 选中文字大小
                    else textView.setTextSize(textSizeUnit, unselectedTextSize); // 未选中文字大小
                }

                if (boldEnabled) {
                    if (selectedBold) textView.setTypeface(i == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT); // 选中文字加粗
                    else {
                        if (textView.getTypeface() != Typeface.DEFAULT_BOLD)
                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }
        }
        if (curr != Math.max(unselectedTextSize, selectedTextSize)) postUpdateTabLayoutHeight(); // 重新计算 TabLayout 高度
    }

    /**
     * Returns the tab's custom view, or for a tab without one the first child of its tab view.
     * Returns null when the index has no tab. The cast is unchecked, so a wrong T fails at the
     * caller.
     */
    public <T extends View> T getTabView(int index) {
        TabLayout.Tab tabAt = host.tabLayout.getTabAt(index);
        if (tabAt != null) {
            View customView = tabAt.getCustomView();
            if (customView == null) {
                return (T) tabAt.view.getChildAt(0);
            }
            return (T) customView;
        }
        return null;
    }

    // TabLayout 高度取最高的 Tab 内容加上内边距
    private void updateTabLayoutHeight() {
        // Without a custom view the children's heights are added up, and these are only known
        // after layout, hence the posted call. With no tabs the strip gets height 0.
        int max = 0;
        for (int i = 0; i < host.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = host.tabLayout.getTabAt(i);
            if (tabAt != null) {
                View customView = tabAt.getCustomView();
                if (customView == null) {
                    int aux = 0;
                    for (int i1 = 0; i1 < tabAt.view.getChildCount(); ++i1) {
                        aux += tabAt.view.getChildAt(i1).getHeight();
                    }
                    max = Math.max(max, aux + paddingTop + paddingBottom + host.getPaddingTop() + host.getPaddingBottom());
                } else {
                    if (customView instanceof TextView) {
                        // For a TextView tab the line height at the current text size counts,
                        // plus the view's own vertical padding. For example, a 40px line with tab
                        // padding 10 top and 10 bottom and no other padding gives 60px.
                        TextView textView = (TextView) customView;
                        int textHeight = textView.getLineHeight() + textView.getPaddingTop() + textView.getPaddingBottom();
                        max = Math.max(max, textHeight + paddingTop + paddingBottom + host.getPaddingTop() + host.getPaddingBottom());
                    } else {
                        max = Math.max(max, customView.getHeight() + paddingTop + paddingBottom + host.getPaddingTop() + host.getPaddingBottom());
                    }
                }
            }
        }
        ViewGroup.LayoutParams layoutParams = host.tabLayout.getLayoutParams();
        layoutParams.height = max;
        host.tabLayout.setLayoutParams(layoutParams);
    }

    /**
     * 测量文字边界
     */
    public final Rect measureTextBounds(String text, float textSize) {
        // textSize is in pixels. The bounds are relative to the baseline, so top is normally
        // negative.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * Posted to the TabLayout so the heights read in updateTabLayoutHeight come from a finished
     * layout.
     */
    public final void postUpdateTabLayoutHeight() {
        host.tabLayout.post(this::updateTabLayoutHeight);
    }

    public static ViewPager pagerViewPager(TabViewPager2 pager) {
        return pager.viewPager;
    }

    public static OnTabViewPagerListener pagerListener(TabViewPager2 pager) {
        return pager.listener;
    }

    public static ArrayList pagerFragments(TabViewPager2 pager) {
        return pager.fragments;
    }

    /**
     * Same conversions as withArguments, for a single key. Each call sets a new bundle, so two
     * putArgument calls on one page leave only the second key.
     */
    public TabViewPager2 putArgument(String key, Object value) {
        if (host.fragment == null) return host;
        Bundle bundle = new Bundle();
        if (value instanceof String) bundle.putString(key, (String) value);
        else if (value instanceof Integer) bundle.putInt(key, (int) value);
        else if (value instanceof Boolean) bundle.putBoolean(key, (boolean) value);
        else if (value instanceof Float) bundle.putFloat(key, (float) value);
        else if (value instanceof Long) bundle.putLong(key, (Long) value);
        else if (value instanceof Byte) bundle.putLong(key, (Byte) value);
        else if (value instanceof Character) bundle.putLong(key, (Character) value);
        else if (value instanceof Short) bundle.putLong(key, (Short) value);
        else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
        else if (value instanceof Serializable) bundle.putSerializable(key, (Serializable) value);
        else if (value instanceof Collection) {
            try {
                //noinspection unchecked
                bundle.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        host.fragment.setArguments(bundle);
        return host;
    }

    /**
     * Returns true for null and for text that is blank or equals "null" after trimming, so " null
     * " counts. Also true for an empty array, Collection, Map or SparseArray. Any other object
     * returns false.
     */
    public final boolean isEmptyObject(Object object) {
        if (object != null) {
            if (object instanceof CharSequence)
                return object.toString().trim().length() == 0 || TextUtils.equals(object.toString().trim(), "null");
            else {
                boolean result = false;
                if (object.getClass().isArray() && Array.getLength(object) == 0) result = true;
                if (object instanceof Collection && ((Collection<?>) object).isEmpty()) result = true;
                if (object instanceof Map && ((Map<?, ?>) object).isEmpty()) result = true;
                if (object instanceof SparseArray && ((SparseArray<?>) object).size() == 0)
                    result = true;
                return result;
            }
        }
        return true;
    }

    public interface OnTabViewPagerListener {
        void onTabSelected2(TabLayout.Tab tab, int position);
    }

    public TabViewPager2(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read by index, so 0 to 3 must match the order in the styleable; defaults are
     * mode modeScroll and limit 3. With no attrs the mode stays 0 and no limit is set.
     * onFinishInflate runs only after inflation, so a view built in code needs setupChildViews
     * before build finds its child views.
     */
    public TabViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        host = this;
        setOrientation(VERTICAL);
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.telvito.qyyz.R.styleable.TabViewPager2);
            fixedTabWidth = typedArray.getBoolean(0, false);
            scrollableTabs = typedArray.getBoolean(1, false);
            offscreenLimitMode = typedArray.getInt(3, modeScroll);
            offscreenPageLimit = typedArray.getInt(2, 3);
            typedArray.recycle();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setupChildViews();
    }

    /**
     * Applies the tab padding to each tab's own view, then puts a two-state background on the
     * matching custom view. Priority is the int-color pair, then the resource pair, then the
     * color-string pair. Both values of a pair must be set, otherwise that tab gets no new
     * background.
     */
    public final void applyTabBackgrounds() {
        for (int i = 0; i < host.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = host.tabLayout.getTabAt(i);
            if (tab == null) continue;
            if (paddingLeft >= 0 && paddingTop >= 0 && paddingRight >= 0 && paddingBottom >= 0)
                ViewCompat.setPaddingRelative(tab.view, paddingLeft, paddingTop, paddingRight, paddingBottom);
            StateListDrawable drawable;
            if (host.selectedBgColor != Integer.MIN_VALUE + 1 && host.normalBgColor != Integer.MIN_VALUE + 1) {
                drawable = createStateDrawable(android.R.attr.state_selected, host.normalBgColor, host.selectedBgColor);
            } else if (host.selectedBgRes != -1 && host.normalBgRes != -1) {
                Context context = getContext();
                drawable = createStateDrawableFromResources(context, android.R.attr.state_selected, host.normalBgRes, host.selectedBgRes);
            } else if (!isEmptyObject(host.selectedColor) && !isEmptyObject(host.normalColor)) {
                drawable = createStateDrawableFromColors(android.R.attr.state_selected, host.normalColor, host.selectedColor);
            } else continue;
            ViewCompat.setBackground(customTabViews.get(i), drawable);
        }
    }

    /**
     * 创建一个形状 Drawable
     */
    public final GradientDrawable createShapeDrawable(@ColorInt int color, float cornerRadius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        // A stroke is added only for a nonzero width.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /**
     * 创建状态 Drawable
     */
    public final StateListDrawable createStateDrawable(int state, @ColorInt int normalColor, @ColorInt int selectedColor) {
        GradientDrawable selectedDrawable = createShapeDrawable(selectedColor, 0f, 0, 0);
        GradientDrawable normalDrawable = createShapeDrawable(normalColor, 0f, 0, 0);
        return buildStateList(state, normalDrawable, selectedDrawable);
    }

    /**
     * 从颜色字符串创建状态 Drawable
     */
    public final StateListDrawable createStateDrawableFromColors(int state, String unSelectedColor, String selectedColor) {
        // Both strings are parsed before any drawable is made, so a bad string throws before
        // anything is built.
        int parsedSelectedColor = parseColor(selectedColor);
        int parsedNormalColor = parseColor(unSelectedColor);

        GradientDrawable selectedDrawable = createShapeDrawable(parsedSelectedColor, 0f, 0, 0);
        GradientDrawable normalDrawable = createShapeDrawable(parsedNormalColor, 0f, 0, 0);
        return buildStateList(state, normalDrawable, selectedDrawable);
    }

    /**
     * 从资源 ID 获取 Drawable
     */
    public final StateListDrawable createStateDrawableFromResources(Context context, int state, @DrawableRes int unSelectedDrawable, @DrawableRes int selectedDrawable) {
        // ContextCompat.getDrawable throws Resources.NotFoundException for an id that does not
        // exist.
        Drawable selected = ContextCompat.getDrawable(context, selectedDrawable);
        Drawable normal = ContextCompat.getDrawable(context, unSelectedDrawable);
        return buildStateList(state, normal, selected);
    }

    /**
     * 构建 StateListDrawable
     */
    public final StateListDrawable buildStateList(int state, Drawable normalDrawable, Drawable selectedDrawable) {
        // StateListDrawable uses the first matching entry, and an empty state set matches
        // anything. The selected entry must be added first or it would never show.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{state}, selectedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    /**
     * 解析颜色字符串
     */
    public final int parseColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        return Color.parseColor(convertAllToHex(color));
    }

    /**
     * 自动检测颜色格式并转换为十六进制颜色字符串
     * 支持 HEX (#RRGGBB 或 #AARRGGBB)，RGB (rgb(255,255,255))，RGBA (rgba(255,255,255,1.0)), ARGB (argb(255,255,255,255))
     * @param color 需要转换的颜色值（字符串）
     * @return 转换后的十六进制颜色字符串
     */
    public final String convertAllToHex(String color) {
        // Spaces are removed first, so "rgb(1, 2, 3)" parses; empty or "null" gives fully
        // transparent black.
        color = color.replace(" ", "");
        if (TextUtils.isEmpty(color) || "null".equals(color)) {
            return "#00000000";
        }

        // 处理 RGB/RGBA/ARGB 颜色格式
        if (color.contains("rgb") && color.contains(",")) {
            String[] values;

            // rgba and argb are tested before the plain rgb branch because those strings also
            // contain "rgb". Non-numeric parts throw NumberFormatException from the parse calls.
            if (color.startsWith("rgba")) { // 处理 RGBA -> ARGB
                values = color.replace("rgba", "").replace("(", "").replace(")", "").split(",");
                if (values.length < 4) return "#00000000";

                float alpha = Float.parseFloat(values[3]);
                // An alpha of at most 1 is a fraction, scaled to 0-255 and truncated; larger
                // values are used as they are. Example: rgba(255,0,0,0.5) gives 127 and
                // "#7fff0000".
                int alphaValue = (int) (alpha <= 1.0f ? alpha * 255 : alpha); // 0-1 换算为 0-255

                return String.format("#%02x%02x%02x%02x",
                        alphaValue,
                        Integer.parseInt(values[0]),
                        Integer.parseInt(values[1]),
                        Integer.parseInt(values[2]));
            } else if (color.startsWith("argb")) { // 处理 ARGB 颜色
                values = color.replace("argb", "").replace("(", "").replace(")", "").split(",");
                if (values.length < 4) return "#00000000";

                // Here alpha is the first value, with the same scaling: argb(1,0,0,255) gives
                // "#ff0000ff".
                float alpha = Float.parseFloat(values[0]);
                int alphaValue = (int) (alpha <= 1.0f ? alpha * 255 : alpha); // 0-1 换算为 0-255

                return String.format("#%02x%02x%02x%02x",
                        alphaValue,
                        Integer.parseInt(values[1]),
                        Integer.parseInt(values[2]),
                        Integer.parseInt(values[3]));
            } else { // 处理 RGB -> #RRGGBB
                values = color.replace("rgb", "").replace("(", "").replace(")", "").split(",");
                if (values.length < 3) return "#00000000";

                // Example: rgb(255,128,0) gives "#ff8000".
                return String.format("#%02x%02x%02x",
                        Integer.parseInt(values[0]),
                        Integer.parseInt(values[1]),
                        Integer.parseInt(values[2]));
            }
        }

        // 处理 HEX 颜色代码
        color = color.startsWith("#") ? color : String.format("#%s", color);
        // A "#" is added if missing. Lengths 7 and 9 pass unchanged; 8 is cut to 7, so "#1234567"
        // gives "#123456"; anything longer than 9 is cut to 9. Shorter strings get trailing zeros,
        // so "fff" gives "#fff000".
        if (color.length() == 7 || color.length() == 9) {
            return color; // #RRGGBB 或 #AARRGGBB 直接返回
        } else if (color.length() == 8) {
            return color.substring(0, 7); // 截取为 #RRGGBB
        } else if (color.length() > 9) {
            return color.substring(0, 9); // 截取为 #AARRGGBB
        }

        // 末尾补 0 至 #RRGGBB 位数
        while (color.length() < 7) {
            color = String.format("%s0", color);
        }
        return color;
    }

    /**
     * Serves pages straight from fragments by index. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
     * only the visible page reach RESUMED, while the others stop at STARTED.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
