/*
 * Connects ResetPinActivity's annotated fields to the views in its layout. The constructor looks
 * up each id in the source view and casts it into the matching field, and unbind nulls those same
 * fields. A binding object handles one activity for one bind/unbind cycle.
 */
package com.evrebex.applock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.evrebex.applock.R;

public class ResetPinActivity_ViewBinding implements Unbinder {
  private ResetPinActivity target;

  @UiThread
  public ResetPinActivity_ViewBinding(ResetPinActivity target) {
    // With no source given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPinActivity_ViewBinding(ResetPinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name only labels that error.
    target.mPinLockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'mPinLockView'", PinLockView.class);
    target.mIndicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'mIndicatorDots'", IndicatorDots.class);
    target.saveMyPin = Utils.findRequiredViewAsType(source, R.id.save_pin, "field 'saveMyPin'", TextView.class);
    target.mPinLockConfirm = Utils.findRequiredViewAsType(source, R.id.pin_lock_view2, "field 'mPinLockConfirm'", PinLockView.class);
    target.mIndicatorDots2 = Utils.findRequiredViewAsType(source, R.id.indicator_dots2, "field 'mIndicatorDots2'", IndicatorDots.class);
    target.cofirmBTN = Utils.findRequiredViewAsType(source, R.id.confirmbutton, "field 'cofirmBTN'", TextView.class);
    target.headingText = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'headingText'", TextView.class);
    target.passText = Utils.findRequiredViewAsType(source, R.id.passText, "field 'passText'", TextView.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cardView1'", CardView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cvv2, "field 'cardView2'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPinActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind call be caught.
    this.target = null;

    target.mPinLockView = null;
    target.mIndicatorDots = null;
    target.saveMyPin = null;
    target.mPinLockConfirm = null;
    target.mIndicatorDots2 = null;
    target.cofirmBTN = null;
    target.headingText = null;
    target.passText = null;
    target.cardView1 = null;
    target.cardView2 = null;
  }
}
