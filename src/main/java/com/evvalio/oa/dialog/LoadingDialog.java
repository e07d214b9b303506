/*
 * Loading dialog with an optional message and a configurable back-key cancel. Its views exist only
 * after onCreate runs on the first show. A message given to the constructor is applied then, while
 * setMsg affects only an already-created dialog. Outside touches never cancel it.
 */
package com.evvalio.oa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.evvalio.oa.R;

public class LoadingDialog extends Dialog {

    private TextView tv_title;
    private String msg;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_default);
    }

    /**
     * Defaults to true, so a dialog built with the one-argument constructor can be closed with
     * back.
     */
    private boolean cancle = true;

    public LoadingDialog(Context context, boolean cancle, String msg) {
        super(context, R.style.dialog_default);
        this.cancle = cancle;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tv_title = findViewById(R.id.tv_title);

        setCanceledOnTouchOutside(false);
        setCancelable(cancle);
        if(!TextUtils.isEmpty(msg)){
            tv_title.setText(msg);
        }
    }

    /**
     * Before the first show tv_title is null, so the text is dropped rather than saved for
     * onCreate.
     */
    public void setMsg(String msg){
        if(!TextUtils.isEmpty(msg) && tv_title != null){
            tv_title.setText(msg);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
