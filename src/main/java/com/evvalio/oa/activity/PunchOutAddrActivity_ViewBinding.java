/*
 * Binds the views of PunchOutAddrActivity's layout to its fields with ButterKnife and sends clicks
 * on img_head_bg, img_head, iv_delete_head and tv_commit to the activity's onClick. Each lookup
 * searches under a root view and casts to the field's type. The four clickable views are also kept
 * in private fields. unbind nulls all eleven injected fields and removes the four listeners
 * through those saved views. Create the binding after the content view is set, and call unbind at
 * most once.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.RoundImageView;

public class PunchOutAddrActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind tests it to reject a repeat call.
     */
    private PunchOutAddrActivity target;

    /**
     * Saved only so unbind can remove their listeners.
     */
    private View imgHeadBgView;
    private View imgHeadView;
    private View ivDeleteHeadView;
    private View tvCommitView;

    public PunchOutAddrActivity_ViewBinding(PunchOutAddrActivity target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public PunchOutAddrActivity_ViewBinding(final PunchOutAddrActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredViewAsType throws if the id is missing or the view is not the requested
        // class, so layout mismatches fail at bind time.
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.rlCurrent = Utils.findRequiredViewAsType(source, R.id.rlCurrent, "field 'rlCurrent'", RelativeLayout.class);

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);

        target.llMap = Utils.findRequiredViewAsType(source, R.id.llMap, "field 'llMap'", LinearLayout.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // Kept as a plain View with no cast, so any view type with this id is accepted.
        target.btmInc = Utils.findRequiredView(source, R.id.btmInc, "field 'btmInc'");
        view = Utils.findRequiredView(source, R.id.img_head_bg, "field 'img_head_bg' and method 'onClick'");
        target.img_head_bg = Utils.castView(view, R.id.img_head_bg, "field 'img_head_bg'", RoundImageView.class);
        imgHeadBgView = view;
        // Debounced so a rapid double tap dispatches once; all four click targets share onClick,
        // which must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
        target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", RoundImageView.class);
        imgHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_head, "field 'iv_delete_head' and method 'onClick'");
        target.iv_delete_head = Utils.castView(view, R.id.iv_delete_head, "field 'iv_delete_head'", ImageView.class);
        ivDeleteHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);

    }

    @Override
    public void unbind() {
        PunchOutAddrActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second unbind reaches the exception above.
        this.target = null;
        target.tv_page_name = null;
        target.rlCurrent = null;
        target.webView = null;

        target.llMap = null;
        target.tv_address = null;
        target.btmInc = null;
        target.img_head_bg = null;
        target.img_head = null;
        target.iv_delete_head = null;
        target.tv_commit = null;
        target.et_remark = null;

        // Detaching the listeners drops the inner classes that capture target, so the views stop
        // referring to the activity.
        imgHeadBgView.setOnClickListener(null);
        imgHeadBgView = null;
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
        ivDeleteHeadView.setOnClickListener(null);
        ivDeleteHeadView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
