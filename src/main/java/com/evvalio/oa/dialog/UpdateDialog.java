/*
 * Builds a dialog for updating the app and shows it at once; it cannot be dismissed with the back
 * key or by tapping outside it. It starts with a row of confirm and cancel buttons, and
 * showDownloadProgress swaps that row for a progress section. After the swap, setProgress and
 * setProgressText update the bar and its label while a download runs. The listener receives button
 * taps and must be set before either button is pressed, because the click handlers call it without
 * a null check. hide dismisses the dialog, and show displays it again.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;

/**
 * 更新dialog
 */
public class UpdateDialog {
    private Context context;
    private AlertDialog dlg;
    private TextView button_no;
    private TextView button_yes;
    private TextView tv_title;  //dialog 标题
    private TextView tv_content;    //dialog 内容
    private TextView tv_version;    //dialog 版本
    private ProgressBar update_progress;    //更新app 下载的进度条
    private TextView tv_updata_progress;    //更新app 下载的进度文字
    private LinearLayout ll_bottom;
    private LinearLayout ll_progress;
    private Window window;
    private OnItemClickListener listener;

    public UpdateDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // With cancelling turned off, the back key does not close the dialog, so the buttons or a
        // call to hide are the only ways out.
        dlg.setCancelable(false);
        window = dlg.getWindow();

        window.setContentView(R.layout.dialog_update);
        tv_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        ll_progress = (LinearLayout) window.findViewById(R.id.ll_progress);
        ll_bottom = (LinearLayout) window.findViewById(R.id.ll_bottom);
        tv_content = (TextView) window.findViewById(R.id.tv_dialog_content);
        tv_version = (TextView) window.findViewById(R.id.tv_version);
        update_progress = (ProgressBar) window.findViewById(R.id.update_progress);
        tv_updata_progress = (TextView) window.findViewById(R.id.tv_updata_progress);
        button_yes = (TextView) window.findViewById(R.id.send_news_yes_three);
        button_no = (TextView) window.findViewById(R.id.send_news_no_three);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for focusable views inside
        // the custom layout.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancelItemClick();
            }
        });

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOkItemClick();
            }
        });

    }

    //显示下载进度
    public void showDownloadProgress() {
        // Nothing changes unless both rows were found in the layout. Once the button row is gone,
        // the buttons cannot be tapped until something makes the row visible again.
        if (ll_bottom != null && ll_progress != null) {
            ll_progress.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }
    }

    //设置下载进度文字
    public void setProgressText(String progress) {
        if (tv_updata_progress != null) {
            tv_updata_progress.setText(progress);
        }
    }

    //设置下载进度
    public void setProgress(int progress) {
        if (update_progress != null) {
            // The value is measured against the bar's maximum, so with a maximum of 100, passing
            // 40 fills the bar to 40 percent.
            update_progress.setProgress(progress);
        }
    }

    /**
     * Returns false when the dialog was never built, which initView rules out after construction.
     */
    public boolean isShow() {
        if (dlg != null) {
            return dlg.isShowing();
        }
        return false;
    }

    public void show() {
        if (dlg != null) {
            dlg.show();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String content) {
        if (tv_title != null) {
            tv_title.setText(content);
        }
    }

    public void setContent(String content) {
        if (tv_content != null) {
            tv_content.setText(content);
        }
    }

    public void setVersion(String content) {
        if (tv_version != null) {
            // A "V" is added in front of the text, so setVersion("2.3.1") shows "V2.3.1".
            tv_version.setText("V" + content);
        }
    }


    public void hide() {
        if (dlg != null) {
            // The dialog is dismissed, hidden and then cancelled, so any dismiss or cancel
            // listeners on the dialog still run.
            dlg.dismiss();
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setButton(String yes, String no) {
        button_yes.setText(yes);
        button_no.setText(no);
    }

    //是否显示取消按钮
    public void setCancelButtonVisble(boolean isVisble) {
        // Hiding the cancel button with GONE leaves only the confirm button, so the user can only
        // accept.
        if (isVisble) {
            button_no.setVisibility(View.VISIBLE);
        } else {
            button_no.setVisibility(View.GONE);
        }

    }


    public interface OnItemClickListener {
        void OnOkItemClick();

        void OnCancelItemClick();
    }
}
