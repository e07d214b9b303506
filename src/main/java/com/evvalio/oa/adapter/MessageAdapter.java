/*
 * Renders a RecyclerView list of approval messages and turns each message's JSON form data into a
 * short key/value preview. Callers feed the shared dataBeanList through setDataBeanList,
 * updateListView or remvePos, which refresh the whole list when they change it. getItemViewType
 * then picks one of three row kinds from that list: a blank row when it is null, a "no data" row
 * when it is empty, and a message row otherwise. Binding a message row sets the icon, status text
 * and action labels from the message's type, is_self, person_type and deal_status, and setItemData
 * parses each form field's default value with Gson into rows for a nested ItemChildAdapter. Fee
 * fields are summed by getTotalMoney, which spells the total in Chinese capital numerals through
 * digitUppercase, and tapping a row opens EmployeeApprovalDetailActivity with the approval id.
 */
package com.evvalio.oa.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.activity.SeeImageActivity;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.ItemResult;
import com.evvalio.oa.model.MessageListResult;
import com.evvalio.oa.model.PayeeBean;
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.BigDecimalUtils;
import com.evvalio.oa.utils.DateUtils;
import com.evvalio.oa.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so the holder methods work with the base ViewHolder type
 * and onBindViewHolder tells the three holder classes apart with instanceof.
 */
public class MessageAdapter extends RecyclerView.Adapter {


    /**
     * Shared by the mutators, getItemCount, getItemViewType and the click listeners, which read it
     * again at click time. Null and empty mean different things here: null yields the blank
     * NullHolder row, while an empty list yields the NothingHolder row.
     */
    public List<MessageListResult.MeesageListBean> dataBeanList;
    /**
     * Used to build the layout managers and the nested DetailFileListAdapter and ItemChildAdapter
     * instances.
     */
    private Activity context;

    /**
     * Stores the caller's list object itself, so later changes the caller makes to it show up on
     * the next rebind. Passing null or an empty list selects the blank or the "no data"
     * placeholder row.
     */
    public void setDataBeanList(List<MessageListResult.MeesageListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Only a null or empty list is guarded. A pos outside 0..size-1 makes List.remove throw
     * IndexOutOfBoundsException. Removing the last item leaves an empty list, so getItemCount
     * returns 1 and the "no data" row appears. The full notifyDataSetChanged rebinds every row,
     * which also renews the positions captured by the click listeners.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }


    /**
     * With isMore true the page is appended: for example, 10 loaded items plus a page of 10 give
     * 20 rows. With isMore false the list reference is replaced. Appending adds into whatever list
     * object dataBeanList holds at that moment, which may be a list passed in by an earlier call.
     */
    public void updateListView(List<MessageListResult.MeesageListBean> list, boolean isMore) {
        if (isMore) {
            if (dataBeanList == null) {
                // Lets the first page arrive with isMore true without an earlier replacing call.
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            // No copy is taken; a null list here brings back the blank row.
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }


    /**
     * dataBeanList starts null, so until data is set the adapter shows a single blank NullHolder
     * row.
     */
    public MessageAdapter(Activity context) {
        this.context = context;
    }

    /**
     * getItemViewType returns the literals 1, 2 and 3, which must stay equal to these constants
     * for onCreateViewHolder to pick a holder.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    /**
     * Inflates one layout per view type and replaces the inflated layout params with LinearLayout
     * params. Message rows wrap their content in height, while both placeholder rows match the
     * parent so they fill the list area.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams layoutParams;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_CONTENT:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_msg, parent, false);
                view1.setLayoutParams(layoutParams);
                holder = new UseGuideHolder(view1);
                break;
            case TYPE_NOTHING:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(layoutParams);
                holder = new NothingHolder(view);
                break;
            case TYPE_NULL:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View nullView = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                nullView.setLayoutParams(layoutParams);
                holder = new NullHolder(nullView);
                break;
            default:
                // getItemViewType returns no value other than the three handled types, so this
                // null is not reached through the adapter's own types.
                holder = null;
                break;

        }
        return holder;
    }

    /**
     * Dispatches on the holder class chosen by onCreateViewHolder. position is final so the
     * listeners created below can capture it and look the message up again when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            final UseGuideHolder listHolder = (UseGuideHolder) holder;
            // Resets visibility left by an earlier bind of this recycled holder, since type 3, 5
            // and 8 messages hide rcv_child.
            listHolder.rcv_child.setVisibility(View.VISIBLE);
            // A type 8 message swaps the form preview and action bar for ll_atEmployee, which
            // shows the flow comment, a picture count and an attachment list. Its status line
            // names the creator, and its title names the employee and the form type.
            if (dataBeanList.get(position).getType() == 8) { // 当有人提到自己时
                listHolder.rcv_child.setVisibility(View.GONE);
                listHolder.ll_atEmployee.setVisibility(View.VISIBLE);
                listHolder.ll_bottom.setVisibility(View.GONE);
                // The time comes from create_time through DateUtils.getSpecialTime2, the same
                // formatting the other rows get after their branches.
                listHolder.tv_time.setText(DateUtils.getSpecialTime2(dataBeanList.get(position).getCreate_time()));
                listHolder.iv_icon.setImageResource(R.mipmap.icon_i8);
                listHolder.tv_status.setText("【" + dataBeanList.get(position).getCreator_name() + "】提到了您");
                listHolder.tv_status.setTextColor(Color.parseColor("#0E7CFC"));
                listHolder.tv_approval_name.setText("【" + dataBeanList.get(position).getEmployee_name() + "】提交" + dataBeanList.get(position).getType_name());
                listHolder.view_stub.setVisibility(View.GONE);
                listHolder.tv_comment.setText(dataBeanList.get(position).getFlow_comment());
                // The picture row appears only for a non-empty list and shows its size; for
                // example, three URLs give "3张". Tapping it opens the viewer.
                if (dataBeanList.get(position).getPicture_arr() != null && dataBeanList.get(position).getPicture_arr().size() > 0) {
                    listHolder.ll_pics.setVisibility(View.VISIBLE);
                    listHolder.tv_pics.setText(dataBeanList.get(position).getPicture_arr().size() + "张");
                } else {
                    listHolder.ll_pics.setVisibility(View.GONE);
                }
                if (dataBeanList.get(position).getFile_arr() != null && dataBeanList.get(position).getFile_arr().size() > 0) {
                    listHolder.ll_attachment.setVisibility(View.VISIBLE);
                    // A fresh layout manager and DetailFileListAdapter are attached on every bind
                    // of such a row. The file list is handed over with isMore false, so it
                    // replaces rather than appends.
                    LinearLayoutManager manager2 = new LinearLayoutManager(context);
                    manager2.setOrientation(LinearLayoutManager.VERTICAL);
                    listHolder.rcv_attachment.setLayoutManager(manager2);
                    DetailFileListAdapter detailFileListAdapter = new DetailFileListAdapter(context);
                    listHolder.rcv_attachment.setAdapter(detailFileListAdapter);
                    detailFileListAdapter.updateListView(dataBeanList.get(position).getFile_arr(), false);
                } else {
                    listHolder.ll_attachment.setVisibility(View.GONE);
                }
                listHolder.ll_pics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The cast needs the picture list to be an ArrayList at runtime; any other
                        // List implementation throws ClassCastException here. The viewer gets the
                        // full URL list and starts at index 0.
                        bundle.putStringArrayList("image_urls", (ArrayList<String>) dataBeanList.get(position).getPicture_arr());
                        bundle.putInt("position", 0);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle);
                    }
                });
            } else {
                // For every type other than 8, the form preview is shown again and the mention
                // block is hidden, undoing an earlier type 8 bind of this holder.
                listHolder.rcv_child.setVisibility(View.VISIBLE);
                listHolder.ll_atEmployee.setVisibility(View.GONE);
                // Own submissions are is_self 1 with person_type 0. For them view_stub is shown,
                // and only types 1 and 3 change the icon and status.
                if (dataBeanList.get(position).getIs_self() == 1 && dataBeanList.get(position).getPerson_type() == 0) { // 我提交给别人的
                    listHolder.ll_bottom.setVisibility(View.GONE);
                    // The title presents the form type as the user's own, and the action bar stays
                    // hidden for every own-submission notice.
                    listHolder.tv_approval_name.setText("您发起的" + dataBeanList.get(position).getType_name());
                    listHolder.view_stub.setVisibility(View.VISIBLE);
                    if (dataBeanList.get(position).getType() == 1) { // 审批结果
                        // deal_status is a string, so it is compared with "1".equals, which also
                        // tolerates null. "1" shows the result as approved in green, and "2" as
                        // rejected in orange.
                        if ("1".equals(dataBeanList.get(position).getDeal_status())) {
                            listHolder.iv_icon.setImageResource(R.mipmap.icon_msg6);
                            listHolder.tv_status.setText("审批通过");
                            listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                        }
                        if ("2".equals(dataBeanList.get(position).getDeal_status())) {
                            listHolder.iv_icon.setImageResource(R.mipmap.icon_msg2);
                            listHolder.tv_status.setText("审批驳回");
                            listHolder.tv_status.setTextColor(Color.parseColor("#FFA22D"));
                        }
                    } else if (dataBeanList.get(position).getType() == 3) { // 评论了流程
                        // A comment notice on the user's own form hides both the preview and the
                        // action bar.
                        listHolder.rcv_child.setVisibility(View.GONE);
                        listHolder.iv_icon.setImageResource(R.mipmap.icon_msg5);
                        listHolder.tv_status.setText("有人评论了审批...");
                        listHolder.tv_status.setTextColor(Color.parseColor("#FFA22D"));
                        listHolder.ll_bottom.setVisibility(View.GONE);
                    }
                } else { // 别人提交给我
                    // Every other message lands here, including is_self 1 with a non-zero
                    // person_type; the row click marks that same case with type "2". The title
                    // names the submitting employee and the form type, and view_stub is hidden.
                    listHolder.ll_bottom.setVisibility(View.GONE);
                    listHolder.tv_approval_name.setText("【" + dataBeanList.get(position).getEmployee_name() + "】提交" + dataBeanList.get(position).getType_name());
                    listHolder.view_stub.setVisibility(View.GONE);
                    // For type 1, person_type 6 selects a handling flow: pending status "0" shows
                    // the single tv_transact action, and status "1" shows the grey 已办理 label in
                    // tv_stat instead.
                    if (dataBeanList.get(position).getType() == 1) { // 待我审批或办理
                        if (dataBeanList.get(position).getPerson_type() == 6) {
                            if ("0".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg1);
                                listHolder.tv_status.setText("请您尽快办理");
                                listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.GONE);
                                listHolder.tv_agree.setVisibility(View.GONE);
                                listHolder.tv_transact.setVisibility(View.VISIBLE);
                                listHolder.tv_stat.setVisibility(View.GONE);
                            }
                            if ("1".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg6);
                                listHolder.tv_status.setText("您已办理");
                                listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.GONE);
                                listHolder.tv_agree.setVisibility(View.GONE);
                                listHolder.tv_transact.setVisibility(View.GONE);
                                listHolder.tv_stat.setVisibility(View.VISIBLE);
                                listHolder.tv_stat.setText("已办理");
                                listHolder.tv_stat.setTextColor(Color.parseColor("#999999"));
                            }
                        } else {
                            // Approval flow: status "0" shows the refuse and agree actions, "1"
                            // means agreed, "2" refused in red, and "3" returned. Each settled
                            // status hides all action views and shows tv_stat with a matching
                            // label.
                            if ("0".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg3);
                                listHolder.tv_status.setText("等待您审批");
                                listHolder.tv_status.setTextColor(Color.parseColor("#FF9C00"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.VISIBLE);
                                listHolder.tv_agree.setVisibility(View.VISIBLE);
                                listHolder.tv_transact.setVisibility(View.GONE);
                                listHolder.tv_stat.setVisibility(View.GONE);
                            }
                            if ("1".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg6);
                                // TextUtils.isEmpty covers both null and "". A missing other_name
                                // falls back to wording addressed to the user; otherwise the
                                // bracketed name says who agreed.
                                if (!TextUtils.isEmpty(dataBeanList.get(position).getOther_name())) {
                                    listHolder.tv_status.setText("【" + dataBeanList.get(position).getOther_name() + "】已同意");
                                } else {
                                    listHolder.tv_status.setText("您已同意");
                                }
                                listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.GONE);
                                listHolder.tv_agree.setVisibility(View.GONE);
                                listHolder.tv_transact.setVisibility(View.GONE);
                                listHolder.tv_stat.setVisibility(View.VISIBLE);
                                listHolder.tv_stat.setText("已同意");
                                listHolder.tv_stat.setTextColor(Color.parseColor("#999999"));
                            }
                            if ("2".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg2);
                                listHolder.tv_status.setText("已拒绝");
                                listHolder.tv_status.setTextColor(Color.parseColor("#D80202"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.GONE);
                                listHolder.tv_agree.setVisibility(View.GONE);
                                listHolder.tv_transact.setVisibility(View.GONE);
                                listHolder.tv_stat.setVisibility(View.VISIBLE);
                                listHolder.tv_stat.setText("已拒绝");
                                listHolder.tv_stat.setTextColor(Color.parseColor("#D80202"));
                            }
                            if ("3".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg6);
                                listHolder.tv_status.setText("您已退回");
                                listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.GONE);
                                listHolder.tv_agree.setVisibility(View.GONE);
                                listHolder.tv_transact.setVisibility(View.GONE);
                                listHolder.tv_stat.setVisibility(View.VISIBLE);
                                listHolder.tv_stat.setText("已退回");
                                listHolder.tv_stat.setTextColor(Color.parseColor("#999999"));
                            }
                        }
                    } else if (dataBeanList.get(position).getType() == 2) { // 抄送给我的
                        // Carbon-copy notice: the action bar is hidden and the form preview stays
                        // visible.
                        listHolder.iv_icon.setImageResource(R.mipmap.icon_msg4);
                        listHolder.tv_status.setText("审批通过，抄送给您");
                        listHolder.tv_status.setTextColor(Color.parseColor("#0476FC"));
                        listHolder.ll_bottom.setVisibility(View.GONE);
                    } else if (dataBeanList.get(position).getType() == 3) { // 评论了流程
                        // Comment notices from others hide both the preview and the action bar, as
                        // on the user's own forms.
                        listHolder.rcv_child.setVisibility(View.GONE);
                        listHolder.iv_icon.setImageResource(R.mipmap.icon_msg5);
                        listHolder.tv_status.setText("有人评论了审批...");
                        listHolder.tv_status.setTextColor(Color.parseColor("#FFA22D"));
                        listHolder.ll_bottom.setVisibility(View.GONE);
                    } else if (dataBeanList.get(position).getType() == 5) { // 提醒
                        // A reminder also hides the preview and the action bar, and it names the
                        // employee who sent it in the status line.
                        listHolder.rcv_child.setVisibility(View.GONE);
                        listHolder.iv_icon.setImageResource(R.mipmap.icon_msg3);
                        listHolder.tv_status.setText("【" + dataBeanList.get(position).getEmployee_name() + "】提醒您进行审批...");
                        listHolder.tv_status.setTextColor(Color.parseColor("#FF9C00"));
                        listHolder.ll_bottom.setVisibility(View.GONE);
                    } else if (dataBeanList.get(position).getType() == 6) { // 审批被撤回
                        // A withdrawn approval keeps the action bar visible so that the red 已撤回
                        // label can replace the actions.
                        listHolder.iv_icon.setImageResource(R.mipmap.icon_msg2);
                        listHolder.tv_status.setText("已撤回");
                        listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                        listHolder.ll_bottom.setVisibility(View.VISIBLE);
                        listHolder.tv_refuse.setVisibility(View.GONE);
                        listHolder.tv_agree.setVisibility(View.GONE);
                        listHolder.tv_transact.setVisibility(View.GONE);
                        listHolder.tv_stat.setVisibility(View.VISIBLE);
                        listHolder.tv_stat.setText("已撤回");
                        listHolder.tv_stat.setTextColor(Color.parseColor("#D80202"));
                    } else if (dataBeanList.get(position).getType() == 4) { // 办理了流程
                        // Type 4 repeats the type 1 layout for both flows, but its approval flow
                        // handles statuses "0" to "2" and has no returned case.
                        if (dataBeanList.get(position).getPerson_type() == 6) {
                            if ("0".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg1);
                                listHolder.tv_status.setText("请您尽快办理");
                                listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.GONE);
                                listHolder.tv_agree.setVisibility(View.GONE);
                                listHolder.tv_transact.setVisibility(View.VISIBLE);
                                listHolder.tv_stat.setVisibility(View.GONE);
                            }
                            if ("1".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg6);
                                listHolder.tv_status.setText("您已办理");
                                listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.GONE);
                                listHolder.tv_agree.setVisibility(View.GONE);
                                listHolder.tv_transact.setVisibility(View.GONE);
                                listHolder.tv_stat.setVisibility(View.VISIBLE);
                                listHolder.tv_stat.setText("已办理");
                                listHolder.tv_stat.setTextColor(Color.parseColor("#999999"));
                            }
                        } else {
                            if ("0".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg3);
                                listHolder.tv_status.setText("等待您审批");
                                listHolder.tv_status.setTextColor(Color.parseColor("#FF9C00"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.VISIBLE);
                                listHolder.tv_agree.setVisibility(View.VISIBLE);
                                listHolder.tv_transact.setVisibility(View.GONE);
                                listHolder.tv_stat.setVisibility(View.GONE);
                            }
                            if ("1".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg6);
                                if (!TextUtils.isEmpty(dataBeanList.get(position).getOther_name())) {
                                    listHolder.tv_status.setText("【" + dataBeanList.get(position).getOther_name() + "】已同意");
                                } else {
                                    listHolder.tv_status.setText("您已同意");
                                }
                                listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.GONE);
                                listHolder.tv_agree.setVisibility(View.GONE);
                                listHolder.tv_transact.setVisibility(View.GONE);
                                listHolder.tv_stat.setVisibility(View.VISIBLE);
                                listHolder.tv_stat.setText("已同意");
                                listHolder.tv_stat.setTextColor(Color.parseColor("#999999"));
                            }
                            if ("2".equals(dataBeanList.get(position).getDeal_status())) {
                                listHolder.iv_icon.setImageResource(R.mipmap.icon_msg2);
                                listHolder.tv_status.setText("已拒绝");
                                listHolder.tv_status.setTextColor(Color.parseColor("#D80202"));
                                listHolder.ll_bottom.setVisibility(View.VISIBLE);
                                listHolder.tv_refuse.setVisibility(View.GONE);
                                listHolder.tv_agree.setVisibility(View.GONE);
                                listHolder.tv_transact.setVisibility(View.GONE);
                                listHolder.tv_stat.setVisibility(View.VISIBLE);
                                listHolder.tv_stat.setText("已拒绝");
                                listHolder.tv_stat.setTextColor(Color.parseColor("#D80202"));
                            }
                        }
                    } else if (dataBeanList.get(position).getType() == 7) { // 转交
                        // Transfer notices show the grey 已转交 label, with every action hidden.
                        listHolder.iv_icon.setImageResource(R.mipmap.icon_msg6);
                            listHolder.tv_status.setText("您已转交");
                        listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                        listHolder.ll_bottom.setVisibility(View.VISIBLE);
                        listHolder.tv_refuse.setVisibility(View.GONE);
                        listHolder.tv_agree.setVisibility(View.GONE);
                        listHolder.tv_transact.setVisibility(View.GONE);
                        listHolder.tv_stat.setVisibility(View.VISIBLE);
                        listHolder.tv_stat.setText("已转交");
                        listHolder.tv_stat.setTextColor(Color.parseColor("#999999"));
                    }
                }
                // Rows other than type 8 set their time here, after all the branches above.
                listHolder.tv_time.setText(DateUtils.getSpecialTime2(dataBeanList.get(position).getCreate_time()));
                // A missing form or an empty field list leaves rcv_child with no adapter.
                listHolder.rcv_child.setAdapter(null);
                // A null form_content leaves the preview empty; otherwise setItemData builds a new
                // nested adapter for this row.
                ShowDetailResult.FormConfigBean approvalBean = dataBeanList.get(position).getForm_content();
                if (approvalBean != null) {
                    setItemData(approvalBean, listHolder.rcv_child);
                }
            }


            // The listener captures the bind position and reads dataBeanList when tapped. The
            // detail screen gets the approval id under "id". The type "2" extra is added only for
            // is_self 1 with a non-zero person_type; otherwise no type key is set.
            listHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                if (dataBeanList.get(position).getIs_self() == 1 && dataBeanList.get(position).getPerson_type() != 0) {
                     bundle.putString("type", "2");
                }
                    bundle.putInt("id", dataBeanList.get(position).getApproval_id());
                    UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, bundle);
                }
            });
            // 点击rcv_child时交给ll_root处理点击
            listHolder.rcv_child.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any ACTION_UP on the nested list, including one that ends a drag, fires the
                    // row click. Returning false leaves the event to rcv_child's own handling as
                    // well.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        listHolder.ll_root.performClick();
                    }
                    return false;
                }
            });
        } else if (holder instanceof NothingHolder) {
            // The empty-state row gets fixed text and a fixed image; the NullHolder row binds
            // nothing.
            NothingHolder nothingHolder = (NothingHolder) holder;
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
        }
    }

    /**
     * Builds preview rows from the form's fields in order. The checks below are independent ifs,
     * so one field can add rows from more than one of them. Each Gson parse sits in its own try
     * block, so a field whose JSON fails to parse adds nothing from that check. Default values
     * hold JSON text, which is why many checks skip both an empty string and the two-character
     * literal "\"\"", an empty JSON string. The rows are then cut to showCount and shown through a
     * fresh ItemChildAdapter.
     */
    public void setItemData(ShowDetailResult.FormConfigBean approvalBean, RecyclerView recyclerView) {
        List<ShowDetailResult.FieldBean> options = approvalBean.getFields();
        // With no fields no adapter is set, so rcv_child stays empty after the setAdapter(null) in
        // onBindViewHolder.
        if (options == null || options.size() == 0) {
            return;
        }
        List<ItemResult> approvalDetailFieldBeanList = new ArrayList<>();
        // Starts at three rows and grows by one for each duration row added, so a range field's
        // extra row does not push later fields out. For example, a daterange with show_duration as
        // the first field gives range, duration and the next two fields: four rows in all.
        int showCount = 3; // 一共展示多少条
        for (int i = 0; i < options.size(); i++) {
            ShowDetailResult.FieldBean fieldBean = options.get(i);
            // 补卡时间
            if ("reissue_time".equals(fieldBean.getType())) {
                // The value is a JSON object read as ReissueTimeBean, and its show_time becomes
                // the row value under the field label.
                if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                    try {
                        Type type = new TypeToken<ShowDetailResult.ReissueTimeBean>() {
                        }.getType();
                        ShowDetailResult.ReissueTimeBean reissueTimeBean = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                        String key = fieldBean.get__config__().getLabel();
                        String value = reissueTimeBean.getShow_time();
                        approvalDetailFieldBeanList.add(new ItemResult(key, value));
                    }catch (Exception e){

                    }
                }
            }

            // 输入框
            if ("el-input".equals(fieldBean.get__config__().getTag()) && !TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                // Input values are stored as JSON strings, so parsing them as String strips the
                // quotes: a default value of "\"42\"" becomes 42.
                try {
                    Type type = new TypeToken<String>() {
                    }.getType();
                    String name = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);

                    String key = fieldBean.get__config__().getLabel();
                    String value = name;
                    approvalDetailFieldBeanList.add(new ItemResult(key, value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 下拉框
            if ("el-select".equals(fieldBean.get__config__().getTag())) {
                // Employee pickers hold a JSON array of people, and their names are joined with
                // commas; for example, two entries named A and B give "A,B". An empty array adds
                // no row.
                if ("employee".equals(fieldBean.getType())) { // 展示抄送人
                    try {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            Type type = new TypeToken<List<HomeOrganizationResult.LeaderBean>>() {
                            }.getType();
                            List<HomeOrganizationResult.LeaderBean> employees = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                            if (employees != null && employees.size() > 0) {
                                String value = "";
                                for (int j = 0; j < employees.size(); j++) {
                                    if (j == 0) {
                                        value = employees.get(j).getName();
                                    } else {
                                        value = value + "," + employees.get(j).getName();//转换
                                    }
                                }
                                String key = fieldBean.get__config__().getLabel();
                                approvalDetailFieldBeanList.add(new ItemResult(key, value));
                            }
                        }
                    } catch (Exception e) {

                    }

                } else if ("approval".equals(fieldBean.getType())) { // 关联单据
                    // Linked documents render each entry as the submitter's name, then 提交的, then
                    // the approval name, joined with commas. A null getEmployee() on any entry
                    // throws inside the try, so the whole field is dropped.
                    try {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            Type type = new TypeToken<List<ApprovalListResult.ListBean>>() {
                            }.getType();
                            List<ApprovalListResult.ListBean> employees = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                            if (employees != null && employees.size() > 0) {
                                String value = "";
                                for (int j = 0; j < employees.size(); j++) {
                                    if (j == 0) {
                                        value = employees.get(j).getEmployee().getName() + "提交的" + employees.get(j).getApproval_name();
                                    } else {
                                        value = value + "," + employees.get(j).getEmployee().getName() + "提交的" + employees.get(j).getApproval_name();//转换
                                    }
                                }
                                String key = fieldBean.get__config__().getLabel();
                                approvalDetailFieldBeanList.add(new ItemResult(key, value));
                            }
                        }
                    } catch (Exception e) {

                    }

                } else if ("purchase_type".equals(fieldBean.getType()) || "leave_type".equals(fieldBean.getType()) || "company".equals(fieldBean.getType())
                        || "signet".equals(fieldBean.getType()) || "aptitude".equals(fieldBean.getType())) {
                    // These option-list types share one format: an array of SelectOptionBean whose
                    // names are joined with commas.
                    try {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            Type type = new TypeToken<List<SelectOptionBean>>() {
                            }.getType();
                            List<SelectOptionBean> selectOptionBeans = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                            if (selectOptionBeans != null && selectOptionBeans.size() > 0) {
                                String value = "";
                                for (int j = 0; j < selectOptionBeans.size(); j++) {
                                    if (j == 0) {
                                        value = selectOptionBeans.get(j).getName();
                                    } else {
                                        value = value + "," + selectOptionBeans.get(j).getName();//转换
                                    }
                                }
                                String key = fieldBean.get__config__().getLabel();
                                approvalDetailFieldBeanList.add(new ItemResult(key, value));
                            }
                        }
                    } catch (Exception e) {

                    }
                } else if ("projectName".equals(fieldBean.getType())) { // 立项名称
                    // Project names come either as an array or as a single object, told apart by
                    // whether the text contains both brackets; from an array only the first entry
                    // is used. A non-empty company_name adds a second row with a fixed label, and
                    // showCount is not raised for it.
                    try {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            SelectOptionBean selectOptionBean = null;
                            if (fieldBean.get__config__().getDefaultValue().contains("[") && fieldBean.get__config__().getDefaultValue().contains("]")) {
                                Type type = new TypeToken<List<SelectOptionBean>>() {
                                }.getType();
                                List<SelectOptionBean> selectOptionBeans = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                                if (selectOptionBeans != null && selectOptionBeans.size() > 0) {
                                    selectOptionBean = selectOptionBeans.get(0);
                                }
                            } else {
                                Type type = new TypeToken<SelectOptionBean>() {
                                }.getType();
                                selectOptionBean = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                            }
                            if (selectOptionBean != null) {
                                String key = fieldBean.get__config__().getLabel();
                                String value = selectOptionBean.getName();
                                approvalDetailFieldBeanList.add(new ItemResult(key, value));
                                if (!TextUtils.isEmpty(selectOptionBean.getCompany_name())) { // 立项所属单位
                                    String key1 = "所属单位";
                                    String value1 = selectOptionBean.getCompany_name();
                                    approvalDetailFieldBeanList.add(new ItemResult(key1, value1));
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                } else if ("car".equals(fieldBean.getType())) { // 车辆
                    // For each entry the code is preferred, and the name is used when the code is
                    // empty; for example, one entry with code X and one with only name Y give
                    // "X,Y".
                    try {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            Type type = new TypeToken<List<SelectOptionBean>>() {
                            }.getType();
                            List<SelectOptionBean> opions = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                            if (opions != null && opions.size() > 0) {
                                String value = "";
                                for (int j = 0; j < opions.size(); j++) {
                                    if (j == 0) {
                                        if (!TextUtils.isEmpty(opions.get(j).getCode())) {
                                            value = opions.get(j).getCode();
                                        } else {
                                            value = opions.get(j).getName();
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(opions.get(j).getCode())) {
                                            value = value + "," + opions.get(j).getCode();//转换
                                        } else {
                                            value = value + "," + opions.get(j).getName();//转换
                                        }
                                    }
                                }
                                String key2 = fieldBean.get__config__().getLabel();
                                approvalDetailFieldBeanList.add(new ItemResult(key2, value));
                            }
                        }
                    } catch (Exception e) {

                    }

                } else if ("select".equals(fieldBean.getType())) { // 判断select
                    // Select options are OptionBean entries whose labels are joined with commas.
                    if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                        try {
                            Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                            }.getType();
                            List<ShowDetailResult.OptionBean> opions = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                            if (opions != null && opions.size() > 0) {
                                String value = "";
                                for (int j = 0; j < opions.size(); j++) {
                                    if (j == 0) {
                                        value = opions.get(j).getLabel();
                                    } else {
                                        value = value + "," + opions.get(j).getLabel();//转换
                                    }
                                }
                                String key2 = fieldBean.get__config__().getLabel();
                                approvalDetailFieldBeanList.add(new ItemResult(key2, value));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }

            // 判断单选框
            if ("el-radio-group".equals(fieldBean.get__config__().getTag())) {
                // A radio group holds one OptionBean object, and its label is shown.
                if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                    try {
                        Type type = new TypeToken<ShowDetailResult.OptionBean>() {
                        }.getType();
                        ShowDetailResult.OptionBean approvalDetailFieldOptionBean = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                        String key = fieldBean.get__config__().getLabel();
                        String value = approvalDetailFieldOptionBean.getLabel();
                        approvalDetailFieldBeanList.add(new ItemResult(key, value));
                    }catch (Exception e){

                    }
                }
            }

            // 判断多选框
            if ("el-checkbox-group".equals(fieldBean.get__config__().getTag())) {
                // A checkbox group holds an array of OptionBean entries. Their labels are joined
                // with commas, and an empty array adds no row.
                if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                    try {
                        Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                        }.getType();
                        List<ShowDetailResult.OptionBean> options1s = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                        if (options1s != null && options1s.size() > 0) {
                            String value = "";
                            for (int j = 0; j < options1s.size(); j++) {
                                if (j == 0) {
                                    value = options1s.get(j).getLabel();
                                } else {
                                    value = value + "," + options1s.get(j).getLabel();//转换
                                }
                            }
                            String key = fieldBean.get__config__().getLabel();
                            approvalDetailFieldBeanList.add(new ItemResult(key, value));
                        }
                    }catch (Exception e){

                    }
                }
            }

            if ("el-date-picker".equals(fieldBean.get__config__().getTag())) { // 日期选择器

                // Unlike the range types, no empty check guards this parse, so whatever Gson
                // returns becomes the row value.
                if ("date".equals(fieldBean.getType())) { // 时间选择
                    try {
                        Type type = new TypeToken<String>() {
                        }.getType();
                        String timeStr = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                            String key = fieldBean.get__config__().getLabel();
                            String value = timeStr;
                            approvalDetailFieldBeanList.add(new ItemResult(key, value));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A range needs exactly two strings, shown as "start 至 end"; any other size adds
                // nothing. With show_duration set, a 时长 row follows. It is in hours when
                // duration_type is "1" and in days otherwise; for example, duration 2 with type
                // "1" gives "2小时".
                if ("daterange".equals(fieldBean.getType())) { // 时间选择
                    try {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            Type type = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> times = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                            if (times != null && times.size() == 2) {
                                String key = fieldBean.get__config__().getLabel();
                                String value = times.get(0) + " 至 " + times.get(1);
                                approvalDetailFieldBeanList.add(new ItemResult(key, value));

                                if (fieldBean.get__config__().getShow_duration()) { // 是否在详情展示
                                    String key1 = "时长";
                                    String value1 = fieldBean.get__config__().getDuration() + ("1".equals(fieldBean.get__config__().getDuration_type()) ? "小时" : "天");
                                    approvalDetailFieldBeanList.add(new ItemResult(key1, value1));
                                    // Keeps the duration row from using up one of the preview
                                    // slots.
                                    showCount++;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Handled exactly like daterange, including the optional duration row and its
                // showCount increase.
                if ("datetimerange".equals(fieldBean.getType())) { // 时间选择
                    try {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            Type type = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> times = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                            if (times != null && times.size() == 2) {
                                String key = fieldBean.get__config__().getLabel();
                                String value = times.get(0) + " 至 " + times.get(1);
                                approvalDetailFieldBeanList.add(new ItemResult(key, value));
                                if (fieldBean.get__config__().getShow_duration()) { // 是否在详情展示
                                    String key1 = "时长";
                                    String value1 = fieldBean.get__config__().getDuration() + ("1".equals(fieldBean.get__config__().getDuration_type()) ? "小时" : "天");
                                    approvalDetailFieldBeanList.add(new ItemResult(key1, value1));
                                    showCount++;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if ("el-time-picker".equals(fieldBean.get__config__().getTag())) { // 时间选择
                // Like the date type, this is parsed without an empty check.
                if ("time".equals(fieldBean.getType())) { // 时间选择
                    try {
                        Type type = new TypeToken<String>() {
                        }.getType();
                        String timeStr = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                        String key = fieldBean.get__config__().getLabel();
                        String value = timeStr;
                        approvalDetailFieldBeanList.add(new ItemResult(key, value));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // 判断EditTable（物品清单里面的）
            if ("EditTable".equals(fieldBean.get__config__().getTag())) {
                // Tables are not parsed: a fixed placeholder value stands in for the table,
                // whatever its default value.
                String key = fieldBean.get__config__().getLabel();
                String value = "【表格】";
                approvalDetailFieldBeanList.add(new ItemResult(key, value));
            }
            // 报销费用展示总金额
            if ("fee".equals(fieldBean.getType())) {
                // Fee lists also skip "[]". The items' amounts are summed by getTotalMoney into a
                // single 总金额 row.
                if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"[]".equals(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                    try {
                        Type type = new TypeToken<List<AddReimbBean>>() {
                        }.getType();
                        List<AddReimbBean> addReimbBeans = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                        if (addReimbBeans != null && addReimbBeans.size() > 0) {
                            String key = "总金额";
                            String value = getTotalMoney(addReimbBeans);
                            approvalDetailFieldBeanList.add(new ItemResult(key, value));
                        }
                    }catch (Exception e){

                    }
                }
            }
            // 有收款人时只展示收款人name
            if ("payInfo".equals(fieldBean.getType())) {
                // Payee info is a single object, and a row appears only when it has a non-empty
                // payee name.
                if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"[]".equals(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                    try {
                        Type type = new TypeToken<PayeeBean>() {
                        }.getType();
                        PayeeBean payeeBean = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), type);
                        if (payeeBean != null && !TextUtils.isEmpty(payeeBean.getPayeeName())) {
                            String key = "收款人";
                            String value = payeeBean.getPayeeName();
                            approvalDetailFieldBeanList.add(new ItemResult(key, value));
                        }
                    }catch (Exception e){

                    }
                }
            }

        }
        // A new layout manager and ItemChildAdapter are set on every call, so repeated binds of a
        // row never share adapter state.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ItemChildAdapter adapter = new ItemChildAdapter(context);
        recyclerView.setAdapter(adapter);
        // Shows all rows when there are fewer than showCount, otherwise the first showCount; for
        // example, five rows with showCount 3 show rows 0 to 2. This comparison keeps both subList
        // calls in range.
        if (approvalDetailFieldBeanList.size() < showCount) {
            adapter.updateListView(approvalDetailFieldBeanList.subList(0, approvalDetailFieldBeanList.size()), false);
        } else {
            adapter.updateListView(approvalDetailFieldBeanList.subList(0, showCount), false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 费用报销总金额（小写加大写）
     */
    public String getTotalMoney(List<AddReimbBean> reimbBeans) {
        // Sums the amounts as decimal strings through BigDecimalUtils, starting from "0". The
        // result reads sum, 元, then the capital form in full-width brackets. An empty list gives
        // 0元（零元整）, and a sum returned as "12.50" gives 12.50元（壹拾贰元伍角）.
        String totalMoneyLower = "0";
        for (int m = 0; m < reimbBeans.size(); m++) {
            totalMoneyLower = BigDecimalUtils.add(totalMoneyLower, reimbBeans.get(m).getMoney(), 2);
        }
        String totalMoneyCapital = digitUppercase(totalMoneyLower);
        return totalMoneyLower + "元" + "（" + totalMoneyCapital + "）";
    }

    /**
     * 小写金额转大写
     */
    public String digitUppercase(String n) {
        // An empty string returns "". Otherwise n must parse as a double, or parseDouble throws
        // NumberFormatException. Any value equal to zero, such as "0.00", returns 零元整.
        int len = n.length();
        if (len == 0)
            return "";
        //判断是否为0
        if (Double.parseDouble(n) == 0) return "零元整";
        // digit maps 0 to 9. unit[1] gives the place names inside a four-digit group, and unit[0]
        // the group names, so at most three groups, or twelve integer digits, can be named.
        String fraction[] = {"角", "分"};
        String digit[] = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
        String unit[][] = {{"元", "万", "亿"},
                {"", "拾", "佰", "仟"}};

        String head = "";
        String s = "";

        String[] split = n.split("\\.");
        // The integer part passes through an int, so values at or above 2^31 are clamped to
        // Integer.MAX_VALUE by the cast. The loop below runs only while this value is positive.
        int zs = (int) Math.floor(Double.parseDouble(n));
        // Each outer pass consumes four digits from the low end and prepends them, with their
        // group unit, to s.
        for (int i = 0; i < unit[0].length && zs > 0; i++) {
            String tmp = "";
            // A group of four zeros above the lowest adds just a 零 in front of the lower groups
            // instead of its digits.
            if (zs % 10000 == 0 && i != 0) {
                zs = zs / 10000;
                tmp = "零" + s;
            } else {
                for (int j = 0; j < unit[1].length && zs > 0; j++) {
                    // Digits are prepended with their place unit; for example, 105 builds 壹佰零拾伍.
                    tmp = digit[zs % 10] + unit[1][j] + tmp;
                    zs = zs / 10;
                }
                // Collapses zero runs: 壹佰零拾伍 becomes 壹佰零伍, an empty group becomes 零, and doubled
                // zeros merge. With the group unit and the final 整, 105 ends as 壹佰零伍元整.
                tmp = tmp.replaceAll("(零.)+", "零").replaceAll("^$", "零").replaceAll("(零零)+", "零");
                tmp = tmp + unit[0][i] + s;
            }
            // Moves a zero that comes before the group unit to after it, for example 零元 to 元零, so
            // the final clean-up can merge it or drop it. For 10000 the low group becomes 元零, and
            // the result is 壹万元整.
            s = tmp.replace("零" + unit[0][i], unit[0][i] + "零");

            if (i > 0) {
                // Applies the same move to the lower group's unit, now that a higher group has
                // been prepended before it.
                s = s.replace("零" + unit[0][i - 1], unit[0][i - 1] + "零");
            }
        }
        // Only the first two fraction digits are read, as 角 and 分. Further digits are dropped
        // without rounding, and zero digits add nothing.
        if (split.length > 1) {
            String xs = split[1];
            for (int i = 0, j = xs.length() > 2 ? 2 : xs.length(); i < j; i++) {
                int in = Integer.parseInt(xs.substring(i, i + 1));
                if (in != 0) {
                    // A 零 is inserted before 分 when the 角 digit was zero and there is an integer
                    // part; for example, 3.05 gives 叁元零伍分.
                    if (s.length() > 0 && head.length() == 0 && i > 0) {
                        head += "零";
                    }
                    head += digit[in] + fraction[i];
                }
            }
        }

        // Without a fraction the amount ends in 整.
        if (head.length() == 0) {
            head += "整";
        }
        // Final clean-up merges doubled zeros and removes a zero left just before 整.
        return (s + head).replaceAll("(零零)+", "零").replace("零整", "整");
    }

    /**
     * Reserves one row for the placeholder when the list is null or empty, matching
     * getItemViewType.
     */
    @Override
    public int getItemCount() {
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        }
        return dataBeanList.size();
    }

    /**
     * Ignores position, because the state of the whole list picks the type. The single placeholder
     * row gets 3 for null and 2 for empty, and every row of a non-empty list gets 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null) {
            return 3;
        } else {
            if (dataBeanList.size() == 0) {
                return 2;
            }
            return 1;
        }
    }

    /**
     * Views of item_home_msg, bound by ButterKnife in the constructor. onBindViewHolder toggles
     * them between the mention layout, the form preview and the action bar.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.rcv_chid)
        RecyclerView rcv_child;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_approval_name)
        TextView tv_approval_name;
        @BindView(R.id.view_stub)
        View view_stub;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.tv_refuse)
        TextView tv_refuse;
        @BindView(R.id.tv_agree)
        TextView tv_agree;
        @BindView(R.id.tv_stat)
        TextView tv_stat;
        @BindView(R.id.tv_transact)
        TextView tv_transact;
        @BindView(R.id.ll_atEmployee)
        LinearLayout ll_atEmployee;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.ll_pics)
        LinearLayout ll_pics;
        @BindView(R.id.tv_pics)
        TextView tv_pics;
        @BindView(R.id.rcv_attachment)
        RecyclerView rcv_attachment;
        @BindView(R.id.ll_attachment)
        LinearLayout ll_attachment;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empty-state row; its image and text are filled in by onBindViewHolder.
     */
    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Blank row shown for a null list; nothing is bound to it.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }
}
