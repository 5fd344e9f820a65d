/*
 * Butter Knife binding for CommodityBannerHolder. The constructor fills the holder's image field
 * from the source view, and unbind clears that field and the stored target.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class CommodityBannerAdapter$CommodityBannerHolder_ViewBinding implements Unbinder {
  private CommodityBannerAdapter.CommodityBannerHolder target;

  @UiThread
  public CommodityBannerAdapter$CommodityBannerHolder_ViewBinding(CommodityBannerAdapter.CommodityBannerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if icb_image is missing or is not an ImageView; the quoted
    // field name is used in that failure message.
    target.image = Utils.findRequiredViewAsType(source, R.id.icb_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityBannerAdapter.CommodityBannerHolder target = this.target;
    // A second call to unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
