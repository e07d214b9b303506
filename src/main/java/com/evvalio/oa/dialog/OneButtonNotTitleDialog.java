/*
 * Shows a single-button dialog that cannot be cancelled, with a title and button text that can be
 * set after construction. Pressing the button closes the dialog and then calls
 * OnItemClickListener, which must be set before the press.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;

public class OneButtonNotTitleDialog {
    private Context context;
    private AlertDialog dlg;
    private Window window;
    private TextView button_yes;// 确定按钮

    private TextView tv_title;

    private OnItemClickListener listener;

    public OneButtonNotTitleDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // The back key and outside touches are ignored; besides hide(), the button is the only way
        // to close it.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_one_button_not_title);

        tv_title = window.findViewById(R.id.tv_dialog_title);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击确定按钮
                hide();
                listener.OnItemClick();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置标题
     */
    public void setTitle(String text) {
        // The views are looked up in initView, so these guards only matter if the layout lacks
        // them.
        if (tv_title != null) {
            tv_title.setText(text);
        }
    }

    /**
     * 设置按钮文字
     */
    public void setButtonText(String text) {
        if (button_yes != null) {
            button_yes.setText(text);
        }
    }

    /**
     * 关闭dialog
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    /**
     * Only the first argument is used, because this dialog has no second button.
     */
    public void setButton(String sure, String fail) {
        button_yes.setText(sure);
    }


    /**
     * 定义点击回调接口
     */
    public interface OnItemClickListener {
        /**
         * 确定按钮
         */
        void OnItemClick();
    }
}
