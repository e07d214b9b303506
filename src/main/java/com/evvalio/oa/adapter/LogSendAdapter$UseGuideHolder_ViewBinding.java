/*
 * Binds a LogSendAdapter.UseGuideHolder to its row. The constructor looks up nine views by id,
 * from tv_title_time through ll_root, and stores them in the holder, and unbind clears all nine.
 * Unlike the LogReceiveAdapter row binding, it has no avatar views.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class LogSendAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private LogSendAdapter.UseGuideHolder target;

  public LogSendAdapter$UseGuideHolder_ViewBinding(LogSendAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // Each call throws, naming the quoted field, if the id is missing from the row or the view has
    // a different type.
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_red_point = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tv_red_point'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // iv_more is the only ImageView. The other views are TextViews plus the LinearLayout root.
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogSendAdapter.UseGuideHolder target = this.target;
    // A repeat unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_time = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_red_point = null;
    target.tv_read = null;
    target.tv_comment = null;
    target.iv_more = null;
    target.ll_root = null;
  }
}
