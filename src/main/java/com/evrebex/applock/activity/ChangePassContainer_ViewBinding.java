/*
 * ButterKnife view binder for ChangePassContainer: it looks up four text views and two cards by id
 * and assigns them to the activity's fields. unbind sets them back to null. Each lookup passes the
 * field name so that a missing or mistyped view can be reported.
 */
package com.evrebex.applock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrebex.applock.R;

public class ChangePassContainer_ViewBinding implements Unbinder {
  private ChangePassContainer target;

  @UiThread
  public ChangePassContainer_ViewBinding(ChangePassContainer target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassContainer_ViewBinding(ChangePassContainer target, View source) {
    this.target = target;

    // The confirm field is bound to id save_Pattern2, and the save field to id save_Pattern.
    target.confirm = Utils.findRequiredViewAsType(source, R.id.save_Pattern2, "field 'confirm'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save_Pattern, "field 'save'", TextView.class);
    target.headingText = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'headingText'", TextView.class);
    target.PassText = Utils.findRequiredViewAsType(source, R.id.tex_Pass, "field 'PassText'", TextView.class);
    // The two cards are shown by the save handler when it switches to the confirm step.
    target.cardViewSave = Utils.findRequiredViewAsType(source, R.id.cardViewSave, "field 'cardViewSave'", CardView.class);
    target.cardViewConfirm = Utils.findRequiredViewAsType(source, R.id.cardViewConfirm, "field 'cardViewConfirm'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassContainer target = this.target;
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binder holds no reference to the activity
    // afterwards.
    this.target = null;

    target.confirm = null;
    target.save = null;
    target.headingText = null;
    target.PassText = null;
    target.cardViewSave = null;
    target.cardViewConfirm = null;
  }
}
