/*
 * Shows a link-style message with a label, a tip and an approval name, and opens the approval
 * detail screen on tap. layoutVariableViews copies the fields from a CustomLinkMessageBean into
 * the views bound in the constructor. It then passes the approval id to UIUtils.intentActivity in
 * a Bundle.
 */
package com.evvalio.oa.tuim.custommsg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalio.oa.R;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.utils.UIUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean;

public class JobInfoMessageHolder extends MessageContentHolder {

    private TextView tv_tip;
    private TextView tv_text;
    private TextView tv_name;
    private LinearLayout ll_root;

    public JobInfoMessageHolder(View itemView) {
        super(itemView);
        tv_tip = itemView.findViewById(R.id.tv_tip);
        tv_text = itemView.findViewById(R.id.tv_text);
        tv_name = itemView.findViewById(R.id.tv_name);
        ll_root = itemView.findViewById(R.id.ll_root);
    }
    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // These stay empty for other bean types, so the label then shows only the colon and a tap
        // sends an empty id.
        String text="";
        String tips="";
        String job_id="";
        String job_name="";
        if (msg instanceof CustomLinkMessageBean) {
            CustomLinkMessageBean customLinkMessageBean = (CustomLinkMessageBean) msg;
            text = customLinkMessageBean.getText();
            tips = customLinkMessageBean.getTips();
            job_name = customLinkMessageBean.getEmployee_approval_name();
            job_id = customLinkMessageBean.getEmployee_approval_id();
        }
        // A full-width colon is appended to the label, e.g. a text of "Post" shows as "Post：".
        tv_text.setText(text+"：");
        tv_tip.setText(tips);
        tv_name.setText(job_name);
        String finalJob_id = job_id;
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id goes in as a String extra, alongside a type of "1", using the value
                // captured when the view was bound.
                bundle.putString("id", finalJob_id);
                bundle.putString("type", "1");
                UIUtils.intentActivity(EmployeeApprovalDetailActivity.class,bundle);
            }
        });

    }

    @Override
    public int getVariableLayout() {
        // 返回自定义消息体的布局，该布局将加载到消息气泡 (bubbleView) 当中。
        return R.layout.test_custom_message_layout1;
    }
}
