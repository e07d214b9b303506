/*
 * Shows a system message that the back key and outside taps cannot close, with a title, a body
 * that can hold HTML and an OK button. The dialog is displayed as soon as it is constructed. A
 * positive index adds a one-based counter. Tapping OK closes the dialog and then notifies the
 * registered listener.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.MImageGetter;

public class SystemMsgDialog {
    private TextView button_yes;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_num;

    private AlertDialog dlg;
    private Context context;
    private SystemMsgDialog.OnItemClickListener listener;
    private Window window;

    private int index;

    /**
     * initView runs here, so the views exist for setTitle and setContent right after construction.
     */
    public SystemMsgDialog(Context context, int index) {
        this.context = context;
        this.index = index;
        initView();
    }

    /**
     * 显示
     */
    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_system_msg);
        tv_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_content = (TextView) window.findViewById(R.id.tv_dialog_content);
        button_yes = (TextView) window.findViewById(R.id.tv_ok);
        tv_num = (TextView) window.findViewById(R.id.tv_num);

        // index is zero-based: index 1 shows "2", while index 0 or any negative value hides the
        // counter.
        if (index > 0) {
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText("" + (index + 1));
        } else {
            tv_num.setVisibility(View.GONE);
        }

        // Clearing FLAG_ALT_FOCUSABLE_IM lifts the keyboard-focus block that AlertDialog sets when
        // it has no focusable content.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs; listener is called without a null
                // check, so setOnItemClickListener has to be called before the user can tap OK.
                hide();
                listener.OnOkItemClick();
            }
        });
    }

    /**
     * 自定义获取view监听
     */
    public void setOnItemClickListener(
            SystemMsgDialog.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void OnOkItemClick();

    }

    public void setTitle(String content) {
        if (tv_title != null) {
            tv_title.setText(content);
        }
    }

    public void setContent(String content) {
        if (tv_content != null) {
            // From Android N on, content is parsed as HTML, with MImageGetter loading embedded
            // images; on older versions the raw string, tags included, is shown as plain text.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                tv_content.setText(Html.fromHtml(content, new MImageGetter(tv_content, context), null));
            } else {
                tv_content.setText(content);
            }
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
