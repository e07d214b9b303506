/*
 * Shows a two-button prompt as soon as it is constructed and forwards each button press to an
 * OnItemClickListener. The buttons do not close the dialog themselves; closing is left to the
 * caller through hide(), which hides and cancels it.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;

public class ModifyPwdTipDialog {
    private Context context;
    private AlertDialog dlg;
    private Window window;
    private TextView button_yes;// 确定按钮
    private TextView button_no;

    private OnItemClickListener listener;

    public ModifyPwdTipDialog(Context context) {
        this.context = context;
        initView();
    }

    public boolean isShow(){
        return dlg.isShowing();
    }

    /**
     * The back key cancels the dialog, but outside touches do not.
     */
    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_modify_pwd_tip);
        button_yes = window.findViewById(R.id.button_yes);
        button_no = window.findViewById(R.id.button_no);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Neither handler checks for null, so the listener must be set before either button is
        // pressed.
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击取消按钮
                listener.OnCancelItemClick();
            }
        });
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击确定按钮
                listener.OnOkItemClick();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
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

    public void setButton(String sure, String fail) {
        button_yes.setText(sure);
        button_no.setText(fail);
    }

    /**
     * The value is applied directly as a colour, not as a resource id.
     */
    public void setButtonSureColor(int rescolor) {
        button_yes.setTextColor(rescolor);
    }


    /**
     * 定义点击回调接口
     */
    public interface OnItemClickListener {
        /**
         * 确定按钮
         */
        void OnOkItemClick();

        /**
         * 取消按钮
         */
        void OnCancelItemClick();
    }
}
