/*
 * Looks up the fourteen views of a BuyChapterDialog by resource id and stores them in the dialog's
 * fields, then clears them again on unbind. A constructor does the binding once for each instance.
 * unbind first nulls the stored target, so a second call fails fast, and then drops every view
 * reference the dialog held through these fields.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridario.book.reader.free.R;

public class BuyChapterDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. It becomes null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private BuyChapterDialog target;

  /**
   * Searches from the dialog window's decor view, so the dialog's content must already be set for
   * the ids to be found.
   */
  @UiThread
  public BuyChapterDialog_ViewBinding(BuyChapterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the view it finds. The quoted field name
   * appears in the error raised when the view is absent or has another type.
   */
  @UiThread
  public BuyChapterDialog_ViewBinding(BuyChapterDialog target, View source) {
    this.target = target;

    target.mTvChapterName = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_tv_chapter_name, "field 'mTvChapterName'", TextView.class);
    target.mIvNote = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_iv_note, "field 'mIvNote'", ImageView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_tv_vip, "field 'mTvVip'", TextView.class);
    target.mTvChargeDes = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_tv_charge_des, "field 'mTvChargeDes'", TextView.class);
    target.mTvChooseChapterDes = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_tv_choose_chapter_des, "field 'mTvChooseChapterDes'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvChargeNumber = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_tv_charge_number, "field 'mTvChargeNumber'", TextView.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_btn_sure, "field 'mBtnSure'", Button.class);
    target.mBtnGoRecharge = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_btn_go_recharge, "field 'mBtnGoRecharge'", Button.class);
    target.mCbAutomatic = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_cb_automatic, "field 'mCbAutomatic'", CheckBox.class);
    target.mTvOrderDes = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_tv_order_des, "field 'mTvOrderDes'", TextView.class);
    target.mLlOrderDes = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_ll_order_des, "field 'mLlOrderDes'", LinearLayout.class);
    target.mTvTotalNumber = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_tv_total_number, "field 'mTvTotalNumber'", TextView.class);
    target.mBtnGoWelfare = Utils.findRequiredViewAsType(source, R.id.buy_chapter_dialog_btn_go_welfare, "field 'mBtnGoWelfare'", Button.class);
  }

  /**
   * Runs once per binding: the target is read and cleared before the fields, so a second call
   * throws IllegalStateException instead of nulling an already released dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyChapterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChapterName = null;
    target.mIvNote = null;
    target.mTvVip = null;
    target.mTvChargeDes = null;
    target.mTvChooseChapterDes = null;
    target.mRecyclerView = null;
    target.mTvChargeNumber = null;
    target.mBtnSure = null;
    target.mBtnGoRecharge = null;
    target.mCbAutomatic = null;
    target.mTvOrderDes = null;
    target.mLlOrderDes = null;
    target.mTvTotalNumber = null;
    target.mBtnGoWelfare = null;
  }
}
