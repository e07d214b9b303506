/*
 * Wires the views of PreviewFormActivity's layout into its fields with ButterKnife and sends
 * clicks on five of them to the activity's one onClick method. The constructor finds each view by
 * id under a root view and casts it to the field's type. For each clickable view it also installs
 * a debouncing listener and keeps the view in a private field. unbind nulls the injected fields
 * and removes those listeners through the saved views. The binding must be built after the layout
 * is set, and unbind may run only once.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

public class PreviewFormActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private PreviewFormActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners; llPreviewView is the one
     * with no matching field on the activity.
     */
    private View llReturnView;
    private View tvAddView;
    private View tvReleaseView;
    private View llFlowFailView;
    private View llPreviewView;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run or
     * every lookup fails.
     */
    public PreviewFormActivity_ViewBinding(PreviewFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PreviewFormActivity_ViewBinding(final PreviewFormActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting the description when the id is
        // absent, so a layout missing a bound id fails here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
        target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
        llReturnView = view;
        // The debouncing listener drops a second click that arrives while the first is still being
        // dispatched. All five targets share target.onClick, which has to tell them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looks up and casts in one call; a view of the wrong class throws here.
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rcv_flow = Utils.findRequiredViewAsType(source, R.id.rcv_flow, "field 'rcv_flow'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onClick'");
        target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
        tvReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.ll_btm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'll_btm'", LinearLayout.class);
        target.tv_aouto_pass = Utils.findRequiredViewAsType(source, R.id.tv_aouto_pass, "field 'tv_aouto_pass'", TextView.class);
        target.tv_flow_tips = Utils.findRequiredViewAsType(source, R.id.tv_flow_tips, "field 'tv_flow_tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_flow_fail, "field 'll_flow_fail' and method 'onClick'");
        target.ll_flow_fail = Utils.castView(view, R.id.ll_flow_fail, "field 'll_flow_fail'", LinearLayout.class);
        llFlowFailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_preview_name = Utils.findRequiredViewAsType(source, R.id.tv_preview_name, "field 'tv_preview_name'", TextView.class);

        target.civ_ell_header_image = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_image, "field 'civ_ell_header_image'", CircleImageView.class);
        target.civ_ell_header_text = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_text, "field 'civ_ell_header_text'", CharAvatarView.class);

        // ll_preview is bound for its click only, so no target field is set and unbind has nothing
        // to null for it.
        view =Utils.findRequiredView(source, R.id.ll_preview, "method 'onClick'");
        llPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreviewFormActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind hits the exception above and never touches the views
        // again.
        this.target = null;

        target.ll_return = null;
        target.tv_add = null;
        target.tv_page_name = null;
        target.recyclerView = null;
        target.rcv_flow = null;
        target.tv_release = null;
        target.ll_root = null;
        target.ll_btm = null;
        target.tv_aouto_pass = null;
        target.tv_flow_tips = null;
        target.ll_flow_fail = null;
        target.tv_preview_name = null;
        target.civ_ell_header_image = null;
        target.civ_ell_header_text = null;

        // Removing the listeners drops the inner classes that capture target, so these views stop
        // referring to the activity.
        llReturnView.setOnClickListener(null);
        llReturnView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvReleaseView.setOnClickListener(null);
        tvReleaseView = null;
        llFlowFailView.setOnClickListener(null);
        llFlowFailView = null;
        llPreviewView.setOnClickListener(null);
        llPreviewView = null;
    }
}
