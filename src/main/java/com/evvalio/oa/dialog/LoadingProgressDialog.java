package com.evvalio.oa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.evvalio.oa.R;

/**
 * Small "加载中..." spinner shown over a screen while a request runs. A tap outside does not close
 * it; back does.
 */
public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_progress);
        setCanceledOnTouchOutside(false);
    }
}
