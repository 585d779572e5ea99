/*
 * Binds and clears the pattern lock view of GETPasswordActivity. The constructor finds the view by
 * id under the given root, defaulting to the window's decor view. unbind releases the activity and
 * nulls the field, and throws if called a second time.
 */
package com.evrebex.applock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.evrebex.applock.R;

public class GETPasswordActivity_ViewBinding implements Unbinder {
  private GETPasswordActivity target;

  @UiThread
  public GETPasswordActivity_ViewBinding(GETPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GETPasswordActivity_ViewBinding(GETPasswordActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a PatternLockView.
    target.patternLockView = Utils.findRequiredViewAsType(source, R.id.enter_patter_lock, "field 'patternLockView'", PatternLockView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GETPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patternLockView = null;
  }
}
