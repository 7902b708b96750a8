/*
 * Connects a UserChooseTypeAdapter.ViewHolder to its row view: the constructor finds the type
 * label, row layout and check mark by id in the source view and stores them in the holder's
 * fields, and unbind releases them. ButterKnife.bind in the holder's constructor locates this
 * class by the holder's name.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class UserChooseTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserChooseTypeAdapter.ViewHolder target;

  @UiThread
  public UserChooseTypeAdapter$ViewHolder_ViewBinding(UserChooseTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChooseTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.layout = null;
    target.ivCheck = null;
  }
}
