/*
 * Shows an editable text prompt with confirm and cancel buttons, prefilled with memo, and reports
 * the entered text to a listener. The dialog is shown during construction. Neither button closes
 * it, so the caller decides when to call hide().
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;

public class TwoButtonEditDialog {
    private TextView button_yes;
    private TextView button_no;
    private TextView tv_title;
    private EditText tv_content;
    private AlertDialog dlg;
    private Context context;
    private String memo;
    private TwoButtonEditDialog.OnItemClickListener listener;
    private Window window;

    /**
     * With a null context nothing is built and dlg and every view stay null, so setButton,
     * setButtonSureColor and setContent need a non-null context.
     */
    public TwoButtonEditDialog(Context context, String memo) {

        if (context != null) {
            this.context = context;
            this.memo = memo;

            initView();
        }

    }

    /**
     * 显示
     */
    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog)
                .create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // The back key can cancel this dialog, but a tap outside it cannot.
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_edit);
        tv_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_content = (EditText) window.findViewById(R.id.tv_dialog_content);
        button_yes = (TextView) window.findViewById(R.id.send_news_yes_three);
        button_no = (TextView) window.findViewById(R.id.send_news_no_three);

        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnCancelItemClick();
                }
            }
        });

        // A null or empty memo leaves the field with whatever text the layout gives it.
        if (!TextUtils.isEmpty(memo)) {
            tv_content.setText(memo);
        }

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the field's text exactly as typed, untrimmed; with no listener set,
                    // taps on either button do nothing.
                    listener.OnOkItemClick(tv_content.getText().toString());
                }
            }
        });
    }


    /**
     * 自定义获取view监听
     */
    public void setOnItemClickListener(
            TwoButtonEditDialog.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void OnOkItemClick(String note);

        public void OnCancelItemClick();
    }

    public void setTitle(String content) {
        if (tv_title != null) {
            tv_title.setText(content);
        }
    }

    public void setContent(String content) {

        // A null or empty content hides the edit field, which is still given that text.
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        }
        if (tv_content != null) {
            tv_content.setText(content);
        }
    }

    /**
     * Dialog.cancel() also dismisses the dialog, after running any cancel listener.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setButton(String yes, String no) {
        button_yes.setText(yes);
        button_no.setText(no);
    }

    /**
     * setTextColor expects a resolved color value rather than a color resource id, so a resource
     * id has to be resolved before it is passed.
     */
    public void setButtonSureColor(int rescolor) {
        button_yes.setTextColor(rescolor);
    }

}
