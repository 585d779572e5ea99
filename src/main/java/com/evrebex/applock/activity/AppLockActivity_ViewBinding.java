/*
 * ButterKnife view binder for AppLockActivity: it looks up the app list and the action-bar title
 * by id and assigns them to the activity's fields. unbind clears those fields.
 */
package com.evrebex.applock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrebex.applock.R;

public class AppLockActivity_ViewBinding implements Unbinder {
  private AppLockActivity target;

  @UiThread
  public AppLockActivity_ViewBinding(AppLockActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLockActivity_ViewBinding(AppLockActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name is used in that error.
    target.getUserInstalledApps_2 = Utils.findRequiredViewAsType(source, R.id.installed_app_list_user2, "field 'getUserInstalledApps_2'", ListView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_actionbar, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLockActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getUserInstalledApps_2 = null;
    target.text = null;
  }
}
