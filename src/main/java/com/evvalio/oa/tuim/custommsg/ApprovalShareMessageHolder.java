/*
 * Renders an approval-share message inside a chat bubble and opens its approval detail page on
 * tap. The constructor binds the views from the layout named by getVariableLayout.
 * layoutVariableViews then fills the title and form rows from an ApprovalShareMessageBean, colours
 * the title by sender and installs a click listener that carries the approval id into an Intent.
 * Form rows go through setItemData, which builds a fresh list adapter on each bind.
 */
package com.evvalio.oa.tuim.custommsg;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.ItemShareAdapter;
import com.evvalio.oa.model.ShareBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.util.List;

public class ApprovalShareMessageHolder extends MessageContentHolder {

    TextView tv_approval_name;
    TextView tv_time;
    RecyclerView rcv_child;
    RelativeLayout ll_root;
    TextView tv_detail;
    public ApprovalShareMessageHolder(View itemView) {
        super(itemView);
        tv_approval_name = itemView.findViewById(R.id.tv_approval_name);
        tv_time = itemView.findViewById(R.id.tv_time);
        rcv_child = itemView.findViewById(R.id.rcv_chid);
        ll_root = itemView.findViewById(R.id.ll_root);
        tv_detail = itemView.findViewById(R.id.tv_detail);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        String title;
        List<ShareBean> form_content;
        // Stays empty for any other bean type, so a tap then fails parseInt and the exception is
        // swallowed by the catch.
        String employee_approval_id="";
        if (msg instanceof ApprovalShareMessageBean){
            ApprovalShareMessageBean messageBean = (ApprovalShareMessageBean) msg;
            title = messageBean.getTitle();
            form_content = messageBean.getForm_content();
            employee_approval_id = messageBean.getEmployee_approval_id();
            if (form_content!=null){
                setItemData(form_content,rcv_child,msg.isSelf());
            } else {
                // Holders are recycled between messages, so the adapter is cleared to keep a
                // previous message's form rows from showing.
                rcv_child.setAdapter(null);
            }
            tv_approval_name.setText(title);
        }

        // Dark text on received bubbles, white text on the sender's own bubbles.
        if (!msg.isSelf()) {
            tv_approval_name.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_approval_name.setTextColor(Color.parseColor("#ffffff"));
        }

        String finalEmployee_approval_id = employee_approval_id;
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Class<?> clazz;
                try {
                    // The activity is looked up by name at tap time; if the class cannot be
                    // loaded, the ClassNotFoundException is caught and nothing opens.
                    clazz = Class.forName("com.evvalio.oa" + ".activity.EmployeeApprovalDetailActivity");
                    Intent intent = new Intent(TUIChatService.getAppContext(), clazz);
                    // Precondition: the id must be a decimal integer string. parseInt throws
                    // NumberFormatException otherwise, which is caught below so the tap is ignored.
                    intent.putExtra("id", Integer.parseInt(finalEmployee_approval_id));
                    intent.putExtra("fromType", 1);
                    intent.putExtra("type", "1");
                    // Required because the activity is started from the application context rather
                    // than from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    TUIChatService.getAppContext().startActivity(intent);
                } catch (ClassNotFoundException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_msg_approval_share_layout;
    }


    /**
     * showLine receives the isSelf flag from layoutVariableViews. A new layout manager and adapter
     * replace any from an earlier bind, then the list is pushed in and the adapter is notified.
     */
    public void setItemData(List<ShareBean> list, RecyclerView rclShare, boolean showLine) {
        rclShare.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        ItemShareAdapter shareAdapter = new ItemShareAdapter(BaseApplication.getInstance(), showLine);
        rclShare.setAdapter(shareAdapter);
        shareAdapter.updateListView(list, false);
        shareAdapter.notifyDataSetChanged();
    }
}
