/*
 * Follows the same binding pattern with one view. The constructor finds the ViewPager by id under
 * the given root and stores it in the activity's field. unbind clears it once, and a second call
 * throws.
 */
package com.evrebex.applock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrebex.applock.R;

/**
 * Binds ImageViwerActivity's pager by id, and sets it back to null on unbind.
 */
public class ImageViwerActivity_ViewBinding implements Unbinder {
  private ImageViwerActivity target;

  @UiThread
  public ImageViwerActivity_ViewBinding(ImageViwerActivity target) {
    // With no root given, the pager is looked up under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViwerActivity_ViewBinding(ImageViwerActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViwerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
