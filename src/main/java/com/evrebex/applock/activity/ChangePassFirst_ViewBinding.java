/*
 * Assigns each ButterKnife-annotated field of ChangePassFirst from a view found under a root view,
 * and clears all of them on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws
 * when the id is absent or the view has another type, and names the field in the message.
 */
package com.evrebex.applock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.evrebex.applock.R;

public class ChangePassFirst_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect that the bindings were already cleared.
   */
  private ChangePassFirst target;

  @UiThread
  public ChangePassFirst_ViewBinding(ChangePassFirst target) {
    // Uses the window's decor view as the root, so any view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassFirst_ViewBinding(ChangePassFirst target, View source) {
    this.target = target;

    target.patternLockView = Utils.findRequiredViewAsType(source, R.id.enter_patter_lock, "field 'patternLockView'", PatternLockView.class);
    target.Unlock = Utils.findRequiredViewAsType(source, R.id.unlock_Pattern, "field 'Unlock'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.SecondLayout, "field 'layout2'", LinearLayout.class);
    target.myPattern = Utils.findRequiredViewAsType(source, R.id.pattern, "field 'myPattern'", TextView.class);
    target.myPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'myPassword'", TextView.class);
    target.outer = Utils.findRequiredViewAsType(source, R.id.Layout_outer, "field 'outer'", RelativeLayout.class);
    target.Inner = Utils.findRequiredViewAsType(source, R.id.Layout_Inner, "field 'Inner'", RelativeLayout.class);
    target.mPinLockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'mPinLockView'", PinLockView.class);
    target.mIndicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'mIndicatorDots'", IndicatorDots.class);
    target.saveMyPin = Utils.findRequiredViewAsType(source, R.id.save_pin, "field 'saveMyPin'", TextView.class);
    target.pinHeading = Utils.findRequiredViewAsType(source, R.id.profile_name1, "field 'pinHeading'", TextView.class);
    target.patternProfil = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'patternProfil'", TextView.class);
    target.SelectLock = Utils.findRequiredViewAsType(source, R.id.chooseLock, "field 'SelectLock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassFirst target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity stop holding views once the bindings are
    // cleared.
    target.patternLockView = null;
    target.Unlock = null;
    target.layout2 = null;
    target.myPattern = null;
    target.myPassword = null;
    target.outer = null;
    target.Inner = null;
    target.mPinLockView = null;
    target.mIndicatorDots = null;
    target.saveMyPin = null;
    target.pinHeading = null;
    target.patternProfil = null;
    target.SelectLock = null;
  }
}
