package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dtw.mw.R;

/**
 * Fills the holder's three view fields from its item view and nulls them again on unbind.
 */
public class WelfarePrivilegeDialogBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  public WelfarePrivilegeDialogBannerAdapter.BannerViewHolder target;

  @UiThread
  public WelfarePrivilegeDialogBannerAdapter$BannerViewHolder_ViewBinding(
      WelfarePrivilegeDialogBannerAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Throws if an id is missing or has another view type. The quoted field name identifies it in
    // that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.iwpdb_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.iwpdb_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.iwpdb_desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfarePrivilegeDialogBannerAdapter.BannerViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.desc = null;
  }
}
