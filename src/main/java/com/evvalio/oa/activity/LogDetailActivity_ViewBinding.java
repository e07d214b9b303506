/*
 * Binds LogDetailActivity's annotated view fields to views found under a source view and connects
 * the two click targets to its onClick. The constructor does every lookup in a single pass. unbind
 * reverses it by nulling each field and removing both listeners, and it may run only once per
 * binding.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

public class LogDetailActivity_ViewBinding implements Unbinder {
  private LogDetailActivity target;

  private View view7f090310;

  private View view7f0906ba;

  /**
   * Binding an activity searches its window's decor view, so the layout must already be set when
   * this constructor runs.
   */
  public LogDetailActivity_ViewBinding(LogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogDetailActivity_ViewBinding(final LogDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // from the layout, and the typed form also fails when the view has a different class.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.civ_ell_header_image = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_image, "field 'civ_ell_header_image'", CircleImageView.class);
    target.civ_ell_header_text = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_text, "field 'civ_ell_header_text'", CharAvatarView.class);
    View view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    // The clickable view is kept in view7f090310 so that unbind can remove its listener later.
    view7f090310 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its pending reset,
    // then forwards the clicked view to onClick, where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    target.rcv_form = Utils.findRequiredViewAsType(source, R.id.rcv_form, "field 'rcv_form'", RecyclerView.class);
    target.rcv_recycler = Utils.findRequiredViewAsType(source, R.id.rcv_recycler, "field 'rcv_recycler'", RecyclerView.class);
    target.rcv_comment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcv_comment'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.ll_find = Utils.findRequiredViewAsType(source, R.id.ll_find, "field 'll_find'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // The send button follows the same pattern, held in view7f0906ba.
    view7f0906ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_reply_name = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tv_reply_name'", TextView.class);
  }

  @Override
  public void unbind() {
    LogDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners captured the final target, so nulling these fields does not stop clicks from
    // reaching the activity; removing the listeners below is what does.
    target.tv_page_name = null;
    target.tv_title = null;
    target.tv_time = null;
    target.civ_ell_header_image = null;
    target.civ_ell_header_text = null;
    target.iv_more = null;
    target.tv_read = null;
    target.tv_comment = null;
    target.tv_comment_title = null;
    target.rcv_form = null;
    target.rcv_recycler = null;
    target.rcv_comment = null;
    target.ll_bottom = null;
    target.ll_header = null;
    target.ll_find = null;
    target.ll_root = null;
    target.ll_comment = null;
    target.edt_search = null;
    target.tv_confirm = null;
    target.tv_reply_name = null;

    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f0906ba.setOnClickListener(null);
    view7f0906ba = null;
  }
}
