/*
 * Builds, through its Builder, a dialog that cannot be cancelled, with an optional title, a
 * content line, a yes button and an optional no button, and shows it at construction. The Builder
 * only collects values. build() copies them into a new dialog, whose initView lays each one over
 * the layout defaults and wires the buttons. Yes closes the dialog and then calls the listener; no
 * only closes it.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;

public class OneButtonDialog {

    private Context context;

    private AlertDialog dlg;

    private Window window;

    private Button button_yes;
    private Button button_no;
    private TextView tv_content, tv_title, tv_1_px;
    private String title;
    private int title_color;
    private String content;
    private boolean isHaveTitle;
    private int content_color;
    private String button_yes_conent;
    private int button_yes_color;
    private String button_no_conent;
    private int button_no_color;
    private OnItemClickListener listener;
    private boolean isHaveNo;

    /**
     * Private, so instances come only from Builder.build(); the dialog is on screen as soon as
     * initView runs.
     */
    private OneButtonDialog(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.title_color = builder.title_color;
        this.isHaveTitle = builder.isHaveTitle;
        this.content = builder.content;
        this.content_color = builder.content_color;
        this.button_yes_conent = builder.button_yes_conent;
        this.button_yes_color = builder.button_yes_color;
        this.isHaveNo = builder.isHaveNo;
        this.button_no_conent = builder.button_no_conent;
        this.button_no_color = builder.button_no_color;
        this.listener = builder.listener;
        initView();
    }



    private void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes this dialog; only the buttons do.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_one_button);
        tv_title = window.findViewById(R.id.tv_dialog_title);
        // Texts and colours override the layout only when given: an empty title or null text keeps
        // the layout text, and a colour of 0 keeps the layout colour. Non-zero colours are treated
        // as resource ids and resolved through getColor.
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        if (title_color!=0){
            tv_title.setTextColor(context.getResources().getColor(title_color));
        }
        // Visibility comes from isHaveTitle alone, so a title passed with false is set but stays
        // GONE.
        if (isHaveTitle){
            tv_title.setVisibility(View.VISIBLE);
        }else{
            tv_title.setVisibility(View.GONE);
        }
        tv_1_px = window.findViewById(R.id.tv_1_px);
        tv_content = window.findViewById(R.id.tv_dialog_content);
        if (content!=null){
            tv_content.setText(content);
        }
        if (content_color!=0){
            tv_content.setTextColor(context.getResources().getColor(content_color));
        }
        button_yes = window.findViewById(R.id.btn_one_button_yes);
        if (button_yes_conent!=null){
            button_yes.setText(button_yes_conent);
        }
        if (button_yes_color!=0){
            button_yes.setTextColor(context.getResources().getColor(button_yes_color));
        }
        button_no = window.findViewById(R.id.btn_one_button_no);
        if (button_no_conent!=null){
            button_no.setText(button_no_conent);
        }
        if (button_no_color!=0){
            button_no.setTextColor(context.getResources().getColor(button_no_color));
        }

        // tv_1_px is shown and hidden together with the no button.
        if (isHaveNo){
            button_no.setVisibility(View.VISIBLE);
            tv_1_px.setVisibility(View.VISIBLE);
        }else{
            button_no.setVisibility(View.GONE);
            tv_1_px.setVisibility(View.GONE);
        }
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The dialog closes before the callback runs; a listener must have been supplied, since it
        // is called without a null check.
        button_yes.setOnClickListener(v -> {
            hide();
            listener.OnItemClick();
        });

        // The no button only closes the dialog and has no callback.
        button_no.setOnClickListener(v -> hide());
    }

    /**
     * Hides, cancels and dismisses the dialog in that order.
     */
    private void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * Fields that are never set keep Java defaults: null texts, 0 colours and false flags. So,
     * without setTitle and setBtnNo, both the title and the no button end up GONE.
     */
    public static class Builder {
        private Context context;
        private String title;
        private int title_color;
        private String content;
        private boolean isHaveTitle;
        private int content_color;
        private String button_yes_conent;
        private int button_yes_color;

        private String button_no_conent;
        private int button_no_color;
        private boolean isHaveNo;
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }
        public Builder setTitle(boolean isHaveTitle,String title, int title_color) {
            this.isHaveTitle = isHaveTitle;
            this.title = title;
            this.title_color = title_color;
            return this;
        }

        public Builder setContent(String content, int content_color) {
            this.content = content;
            this.content_color = content_color;
            return this;
        }

        public Builder setBtnNo(boolean isHaveNo,String button_no_conent, int button_no_color) {
            this.isHaveNo = isHaveNo;
            this.button_no_conent = button_no_conent;
            this.button_no_color = button_no_color;
            return this;
        }

        public Builder setBtnYes(String button_yes_conent, int button_yes_color) {
            this.button_yes_conent = button_yes_conent;
            this.button_yes_color = button_yes_color;
            return this;
        }

        public Builder setListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates and shows a new dialog.
         */
        public OneButtonDialog build() {
            return new OneButtonDialog(this);
        }
    }

    public interface OnItemClickListener {
        /**
         * 确定按钮
         */
        void OnItemClick();
    }
}
