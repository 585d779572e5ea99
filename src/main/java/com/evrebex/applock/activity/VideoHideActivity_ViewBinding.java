/*
 * Looks up seven views of VideoHideActivity's layout by id and stores each one in the matching
 * activity field. On unbind it sets all seven fields back to null, and unbind may run only once
 * per binding.
 */
package com.evrebex.applock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrebex.applock.R;

/**
 * Binds VideoHideActivity's view fields by id, and sets them back to null on unbind.
 */
public class VideoHideActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from the constructor until unbind clears it, so a null here marks
   * bindings already released.
   */
  private VideoHideActivity target;

  @UiThread
  public VideoHideActivity_ViewBinding(VideoHideActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoHideActivity_ViewBinding(VideoHideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field text
    // goes into that error message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.videoGrid, "field 'gridView'", GridView.class);
    target.Fab = Utils.findRequiredViewAsType(source, R.id.videoFab, "field 'Fab'", FloatingActionButton.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_actionbar, "field 'text'", TextView.class);
    target.Description = Utils.findRequiredViewAsType(source, R.id.DescriptionTextVideo, "field 'Description'", TextView.class);
    target.DeleteLayout = Utils.findRequiredViewAsType(source, R.id.DeleteVideoLayout, "field 'DeleteLayout'", RelativeLayout.class);
    target.DeleteDevice = Utils.findRequiredViewAsType(source, R.id.DeleteFromDeviceVideo, "field 'DeleteDevice'", TextView.class);
    target.DeleteFinish = Utils.findRequiredViewAsType(source, R.id.DeleteFinishVideo, "field 'DeleteFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call to unbind fails at the check above.
    this.target = null;

    target.gridView = null;
    target.Fab = null;
    target.text = null;
    target.Description = null;
    target.DeleteLayout = null;
    target.DeleteDevice = null;
    target.DeleteFinish = null;
  }
}
