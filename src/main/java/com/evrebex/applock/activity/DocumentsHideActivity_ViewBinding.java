/*
 * Connects the seven view fields of DocumentsHideActivity to views in its layout, and later clears
 * them. A constructor looks up each view by id under a root view and casts it to the field's type.
 * unbind drops the link to the activity, nulls every field, and may run only once.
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

public class DocumentsHideActivity_ViewBinding implements Unbinder {
  private DocumentsHideActivity target;

  @UiThread
  public DocumentsHideActivity_ViewBinding(DocumentsHideActivity target) {
    // With no root given, the search starts at the window's decor view, so views anywhere in the
    // activity's window are found. The activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentsHideActivity_ViewBinding(DocumentsHideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in the message. A layout change must therefore keep all seven ids and their
    // view types.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.docGrid, "field 'gridView'", GridView.class);
    target.Fab = Utils.findRequiredViewAsType(source, R.id.docFab, "field 'Fab'", FloatingActionButton.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_actionbar, "field 'text'", TextView.class);
    target.Description = Utils.findRequiredViewAsType(source, R.id.DesciptionTextDoc, "field 'Description'", TextView.class);
    target.DeletDocLayut = Utils.findRequiredViewAsType(source, R.id.DeleteDocLayout, "field 'DeletDocLayut'", RelativeLayout.class);
    target.DeleteDevice = Utils.findRequiredViewAsType(source, R.id.DeleteFromDeviceDoc, "field 'DeleteDevice'", TextView.class);
    target.DeleteFinishDoc = Utils.findRequiredViewAsType(source, R.id.DeleteFinishDoc, "field 'DeleteFinishDoc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsHideActivity target = this.target;
    // A second unbind throws instead of nulling fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.Fab = null;
    target.text = null;
    target.Description = null;
    target.DeletDocLayut = null;
    target.DeleteDevice = null;
    target.DeleteFinishDoc = null;
  }
}
