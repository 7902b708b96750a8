/*
 * Finds the close, video and ruyu views of a ReadRewardDialog by id inside a root view, stores
 * them in its fields, and sets them back to null on unbind. The one-argument constructor searches
 * the dialog window's decor view, so content must already be set.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class ReadRewardDialog_ViewBinding implements Unbinder {
  private ReadRewardDialog target;

  @UiThread
  public ReadRewardDialog_ViewBinding(ReadRewardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadRewardDialog_ViewBinding(ReadRewardDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", ImageView.class);
    target.mBtnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'mBtnVideo'", RelativeLayout.class);
    target.mBtnBuyRuyu = Utils.findRequiredViewAsType(source, R.id.btn_buy_ruyu, "field 'mBtnBuyRuyu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadRewardDialog target = this.target;
    // Unbinding a second time throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mBtnVideo = null;
    target.mBtnBuyRuyu = null;
  }
}
