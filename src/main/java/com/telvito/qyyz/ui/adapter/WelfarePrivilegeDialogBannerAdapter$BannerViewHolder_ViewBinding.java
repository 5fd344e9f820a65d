/*
 * Connects a banner view holder's image, title and desc fields to their views by id, and clears
 * them again on unbind. The constructor must run before the fields are used, and unbind works only
 * once.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class WelfarePrivilegeDialogBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private WelfarePrivilegeDialogBannerAdapter.BannerViewHolder target;

  @UiThread
  public WelfarePrivilegeDialogBannerAdapter$BannerViewHolder_ViewBinding(WelfarePrivilegeDialogBannerAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and names the field
    // in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.iwpdb_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.iwpdb_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.iwpdb_desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfarePrivilegeDialogBannerAdapter.BannerViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.desc = null;
  }
}
