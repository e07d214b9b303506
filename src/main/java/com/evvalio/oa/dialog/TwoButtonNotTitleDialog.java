/*
 * Builds a two-button alert dialog with a custom layout and shows it at once, then offers setters
 * that change the title, body text and button labels of the dialog already on screen. The
 * constructor runs initView, so the dialog is visible as soon as the object exists, and callers
 * configure its text afterwards. Both button handlers call the listener without a null check, so
 * setOnItemClickListener must be called before either button can be tapped.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;

/**
 * 两个按钮的
 */
public class TwoButtonNotTitleDialog {
    private Context context;
    private AlertDialog dlg;
    private TextView button_no;
    private TextView button_yes;
    private TextView tv_title;  //dialog 标题
    private TextView tv_content;    //dialog 内容
    private Window window;
    private OnItemClickListener listener;

    public TwoButtonNotTitleDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        // Showing first lets the dialog install its own layout, so the setContentView call below
        // replaces that layout instead of being overwritten by it.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(true);
        window = dlg.getWindow();

        window.setContentView(R.layout.dialog_tow_button_not_title);
        tv_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_content = (TextView) window.findViewById(R.id.tv_dialog_content);
        button_yes = (TextView) window.findViewById(R.id.send_news_yes_three);
        button_no = (TextView) window.findViewById(R.id.send_news_no_three);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for focusable views inside
        // the custom layout.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after construction is
                // still the one called.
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String content) {
        if (tv_title != null) {
            tv_title.setText(content);
        }
    }

    public void setContent(String content) {
        // Null or empty content hides the body view, leaving only the title and buttons.
        // Visibility is not restored here, so a later non-empty call keeps the body hidden.
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        }
        if (tv_content != null) {
            tv_content.setText(content);
        }
    }

    public void hide() {
        if (dlg != null) {
            dlg.hide();
            // The dialog is hidden first and then cancelled.
            dlg.cancel();
        }
    }

    public void setButton(String yes, String no) {
        button_yes.setText(yes);
        button_no.setText(no);
    }

    /**
     * setTextColor expects a resolved colour value, not a colour resource id.
     */
    public void setButtonSureColor(int rescolor) {
        button_yes.setTextColor(rescolor);
    }

    public interface OnItemClickListener {
        void OnOkItemClick();

        void OnCancelItemClick();
    }
}
