/*
 * Binds three views of a DownloadActivity layout (a progress text, a progress bar and an image)
 * into the activity's fields, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view, and each lookup fails if the id is missing or the view has
 * another type. Call unbind only once, since a second call throws.
 */
package com.tellerel.szywj.kdj_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellerel.szywj.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  public DownloadActivity_ViewBinding(DownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    this.target = target;

    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.img_content = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'img_content'", ImageView.class);
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
    this.target = null;

    target.tv_progress = null;
    target.progress = null;
    target.img_content = null;
  }
}
