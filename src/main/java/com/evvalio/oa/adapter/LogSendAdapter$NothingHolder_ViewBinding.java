/*
 * Looks up the empty-state holder's image and text views by their layout ids and stores them on
 * the holder. unbind clears those fields so the holder no longer refers to the views.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class LogSendAdapter$NothingHolder_ViewBinding implements Unbinder {
    private LogSendAdapter.NothingHolder target;

    public LogSendAdapter$NothingHolder_ViewBinding(LogSendAdapter.NothingHolder target, View source) {
        this.target = target;

        target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
        target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    }

    @Override
    public void unbind() {
        LogSendAdapter.NothingHolder target = this.target;
        // unbind may run only once: target is cleared just below, so a second call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_nothing = null;
        target.tv_nothing = null;
    }
}
