/*
 * Connects SettingActivity's annotated fields to its layout views. The constructor looks up each
 * id in the source view, or in the decor view by default, and assigns the typed view into the
 * field. unbind clears the same fields and can run only once per binding.
 */
package com.evrebex.applock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrebex.applock.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or has a different view type. The quoted name labels the error.
    target.changePass = Utils.findRequiredViewAsType(source, R.id.changePAssword, "field 'changePass'", LinearLayout.class);
    target.SelectLanguage = Utils.findRequiredViewAsType(source, R.id.LanguageLayout, "field 'SelectLanguage'", LinearLayout.class);
    target.Heading = Utils.findRequiredViewAsType(source, R.id.tv_actionbar, "field 'Heading'", TextView.class);
    target.Lang = Utils.findRequiredViewAsType(source, R.id.Language, "field 'Lang'", TextView.class);
    target.changePassText = Utils.findRequiredViewAsType(source, R.id.PasswordChange, "field 'changePassText'", TextView.class);
    target.setLanguage = Utils.findRequiredViewAsType(source, R.id.selectLanguage, "field 'setLanguage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePass = null;
    target.SelectLanguage = null;
    target.Heading = null;
    target.Lang = null;
    target.changePassText = null;
    target.setLanguage = null;
  }
}
