/*
 * Shows a non-cancelable dialog with a title, a progress bar and a progress text, which the caller
 * updates through the setters while a download runs. The dialog is built and shown in the
 * constructor and keeps the window's default size, since setLayout is not called. The cancel
 * button closes the dialog and then notifies the listener. The caller stops the download there,
 * because this class holds no reference to it.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;

public class DownloadProgressDialog {
    private Context context;
    private TextView tv_title,tv_cancel,tv_updata_progress;
    private ProgressBar mProgress;
    private AlertDialog dlg;
    private OnItemClickListener listener;
    private Window window ;

    public DownloadProgressDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context,
                R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_download_progress_dialog);
        mProgress =  window.findViewById(R.id.update_progress);
        tv_updata_progress =  window.findViewById(R.id.tv_updata_progress);
        tv_cancel =  window.findViewById(R.id.tv_cancel);
        tv_title = window.findViewById(R.id.tv_title);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // The listener is called without a null check, so setOnItemClickListener must be called
        // before the user can tap cancel. hide runs first, so the dialog is already gone when the
        // callback starts.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                listener.OnItemClick();
            }
        });
    }

    public void setTitle(String str){
        if(tv_title!=null){
            tv_title.setText(str);
        }
    }

    public void setProgressText(String str){
        if(tv_updata_progress!=null){
            tv_updata_progress.setText(str);
        }
    }

    /**
     * progress is measured against the bar's maximum as defined in the layout. The text set by
     * setProgressText is separate and must be kept in step by the caller.
     */
    public void setProgress(int progress){
        if(mProgress!=null){
            mProgress.setProgress(progress);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Closes the dialog through hide, cancel and dismiss in turn.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public interface OnItemClickListener {
        void OnItemClick();
    }
}
