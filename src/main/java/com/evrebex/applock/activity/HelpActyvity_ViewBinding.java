/*
 * Links the seven text views of HelpActyvity to their layout views and frees them again. The
 * constructor looks up each view by id under a root view and casts it to the field's type. unbind
 * releases the activity and nulls every field.
 */
package com.evrebex.applock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrebex.applock.R;

public class HelpActyvity_ViewBinding implements Unbinder {
  private HelpActyvity target;

  @UiThread
  public HelpActyvity_ViewBinding(HelpActyvity target) {
    // Without an explicit root, the search covers the whole window from its decor view, which
    // needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActyvity_ViewBinding(HelpActyvity target, View source) {
    this.target = target;

    // Any missing id or type mismatch throws and names the field given in quotes, so a layout
    // change must keep all seven ids.
    target.Title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar, "field 'Title'", TextView.class);
    target.heading_1 = Utils.findRequiredViewAsType(source, R.id.heading1, "field 'heading_1'", TextView.class);
    target.subHeading_1 = Utils.findRequiredViewAsType(source, R.id.subheading1, "field 'subHeading_1'", TextView.class);
    target.description_1 = Utils.findRequiredViewAsType(source, R.id.description1, "field 'description_1'", TextView.class);
    target.headeing_2 = Utils.findRequiredViewAsType(source, R.id.heading2, "field 'headeing_2'", TextView.class);
    target.subHeading_2 = Utils.findRequiredViewAsType(source, R.id.subheading2, "field 'subHeading_2'", TextView.class);
    target.description_2 = Utils.findRequiredViewAsType(source, R.id.description2, "field 'description_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActyvity target = this.target;
    // Throws on a second call. The reference is cleared before the fields are nulled, so any later
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Title = null;
    target.heading_1 = null;
    target.subHeading_1 = null;
    target.description_1 = null;
    target.headeing_2 = null;
    target.subHeading_2 = null;
    target.description_2 = null;
  }
}
