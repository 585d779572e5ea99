/*
 * Connects GetPinPass's PIN pad and indicator dots to their views and later releases them. With
 * only the activity given, lookups start at the window's decor view, and each lookup throws if the
 * id is missing or the view has the wrong type. unbind may run once: it drops the activity
 * reference first, then nulls both fields, and a second call throws.
 */
package com.evrebex.applock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.evrebex.applock.R;

public class GetPinPass_ViewBinding implements Unbinder {
  private GetPinPass target;

  @UiThread
  public GetPinPass_ViewBinding(GetPinPass target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPinPass_ViewBinding(GetPinPass target, View source) {
    this.target = target;

    target.mPinLockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'mPinLockView'", PinLockView.class);
    target.mIndicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'mIndicatorDots'", IndicatorDots.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPinPass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinLockView = null;
    target.mIndicatorDots = null;
  }
}
