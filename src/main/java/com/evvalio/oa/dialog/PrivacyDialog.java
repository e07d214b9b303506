/*
 * Shows a modal privacy prompt at construction, with a body sentence in which the user-agreement
 * and privacy-policy titles are tappable links that open WebViewActivity. initView builds and
 * shows the dialog and then calls userAgreement, which writes the linked text into the body view.
 * The confirm and cancel buttons each close the dialog and then call their own single-method
 * listener, and both listeners must be set before the user can tap.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evvalio.oa.R;
import com.evvalio.oa.activity.WebViewActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.AppStatusManager;

public class PrivacyDialog {

    private AlertDialog dlg;
    private TextView mTitle,mContent;
    private TextView mCheckButton,mCancelButton;
    private Context mContext;
    private Window window;

    private OnCheckClickListener onCheckClickListener;
    private OnCancelClickListener onCancelClickListener;

    public PrivacyDialog(Context context) {
        this.mContext = context;
        initView();
    }

    public void initView() {
        // show() comes before setContentView because AlertDialog installs its own layout on first
        // show; setting the layout earlier would have it replaced.
        dlg = new AlertDialog.Builder(mContext,R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_privacy_layout);
        mTitle = (TextView) window.findViewById(R.id.tv_upversion_title);
        mContent = (TextView) window.findViewById(R.id.upversion_tv);
        mCheckButton = (TextView)window.findViewById(R.id.toupdate_btn);
        mCancelButton = (TextView)window.findViewById(R.id.toupdate_cancel);
        //允许dialog 弹出软键盘
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mCheckButton.setOnClickListener(view ->{
            hide();
            // Neither listener is null-checked, so both setters must be called before the buttons
            // are used; with cancel and outside taps disabled these buttons are the only exit.
            onCheckClickListener.onClick();
        });
        mCancelButton.setOnClickListener(view ->{
            hide();
            onCancelClickListener.onClick();
        });
        userAgreement();
    }

    public void setTitle(String title){
        if (mTitle!=null)
            mTitle.setText(title);
    }

    public void setContent(String content){
        // Calling this replaces the linked sentence written by userAgreement with plain text, so
        // both links are lost.
        if (mContent!=null)
            mContent.setText(content);
    }

    public void setButton(String content){
        if (mCheckButton!=null)
            mCheckButton.setText(content);
    }


    public void hide(){
        if(dlg!=null){
            dlg.hide();
            dlg.cancel();
        }
    }



    public interface OnCheckClickListener{
        void onClick();
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener){
        this.onCheckClickListener = onCheckClickListener;
    }

    public interface OnCancelClickListener{
        void onClick();
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener){
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * The span offsets are lengths of prefixes of the same sentence built in content, so any
     * wording change must be made in all three places or the links will cover the wrong
     * characters.
     */
    private void userAgreement() {

        String appName = mContent.getResources().getString(R.string.app_name);
        String userAgreement = "《"+appName+"用户协议》";

        String content = "感谢您选择使用"+appName+"，在使用我们的服务前，请您阅读" + userAgreement  +"和《隐私政策》的全部内容，了解您的个人信息与自主选择的权力。";

        SpannableString ss1 = new SpannableString(content);
        ClickableSpan clickUserAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Sets status 1 on the shared AppStatusManager and then opens WebViewActivity with
                // the page address passed under the "url" extra.
                AppStatusManager.getInstance().setAppStatus(1);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://static.example/xieyi/index.html");
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_include_top_bg));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // For a two-character app name the prefix is 7 + 2 + 15 = 24 characters and the agreement
        // title 《..用户协议》 is 8, so this link covers indices 24 to 32.
        ss1.setSpan(clickUserAgreement, ("感谢您选择使用"+appName+"，在使用我们的服务前，请您阅读").length(), ("感谢您选择使用"+appName+"，在使用我们的服务前，请您阅读" + userAgreement ).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppStatusManager.getInstance().setAppStatus(1);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://static.example/yinsi/yinsi.html");
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_include_top_bg));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // Continuing the same example, skipping "和" gives a start of 33 and the six-character
        // 《隐私政策》 ends the link at 39.
        ss1.setSpan(clickPrivacy, ("感谢您选择使用"+appName+"，在使用我们的服务前，请您阅读" + userAgreement  + "和").length(), ("感谢您选择使用"+appName+"，在使用我们的服务前，请您阅读" + userAgreement  + "和《隐私政策》").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // keeps a tapped link from being shaded.
        mContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setText(ss1);
    }

}
