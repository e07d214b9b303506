/*
 * Shows a modal prompt with a title, body text and two buttons as soon as it is constructed, and
 * reports the pressed button through OnItemClickListener. Callers fill the text with setTitle and
 * setContent and register the listener after construction. Each button closes the dialog before
 * calling back, and no method here reopens it.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;

public class PermissionDialog {

    private AlertDialog dlg;
    private TextView tv_title, tv_content;
    private TextView button_yes, button_no;
    private Window window;

    private OnItemClickListener listener;
    private Context context;

    public PermissionDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * 初始化窗口
     */
    public void initView() {
        // show() runs before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace a layout set earlier; the findViewById lookups below depend
        // on this order.
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // With both flags off, neither the back key nor an outside tap closes the dialog, so the
        // two buttons are the only way out.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_permisssion);
        tv_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_content = (TextView) window.findViewById(R.id.tv_dialog_content);
        button_yes = (TextView) window.findViewById(R.id.send_news_yes_three);
        button_no = (TextView) window.findViewById(R.id.send_news_no_three);

        //允许dialog 弹出软键盘
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                // The listener field is read at tap time with no check, so setOnItemClickListener
                // must be called before either button can be pressed.
                listener.OnCancelItemClick();
            }
        });
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                listener.OnOkItemClick();
            }
        });

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnCancelItemClick();

        void OnOkItemClick();
    }

    public void setTitle(String content) {
        if (tv_title != null) {
            // The app name is wrapped in curly double quotes and placed before the caller's text,
            // so content "需要定位权限" shows as “<app name>”需要定位权限.
            tv_title.setText("“" + context.getResources().getString(R.string.app_name) + "”" + content);
        }
    }

    public void setContent(String content) {
        if (tv_content != null) {
            tv_content.setText(content);
        }
    }

    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }
}
