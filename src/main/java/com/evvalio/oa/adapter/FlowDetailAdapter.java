/*
 * Builds each row of an approval-flow timeline in a RecyclerView from one
 * ApprovalDetailResult.FlowListBean node. convert first resets shared views and sets the connector
 * line, fee block and a title chosen by person_type, then branches on type to pick a single-person
 * layout or the multi-person AuditorView. A flow_status of 3 then overrides the header as a
 * withdrawal, and a final pass fills the comment, image grid and attachment list. creatorId and
 * extraData are supplied together through setCreatorId and read on every bind, so rows drawn
 * before that call show no fee block and no creator-comment title. Views are recycled, so each
 * branch sets the visibility it relies on rather than trusting the layout's defaults.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.SeeImageActivity;
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.utils.BigDecimalUtils;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.AuditorView;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;
import com.evvalio.oa.widget.MyGridView;
import com.evvalio.oa.widget.ReimbursementFormView3;

import java.util.ArrayList;

/**
 * Adapter bound to R.layout.item_flow_detail; all per-row logic is in convert, and the row's look
 * depends on both the node and the two values stored by setCreatorId.
 */
public class FlowDetailAdapter extends BaseQuickAdapter<ApprovalDetailResult.FlowListBean, BaseViewHolder> {


    /**
     * Employee id of the request's creator; a type 3 (comment) node whose first employee has this
     * id gets the creator-comment title. It stays 0 until setCreatorId is called.
     */
    private int creatorId;
    /**
     * Expense data for the fee block; while null, no row shows ll_fee_info, even when is_expense
     * is 1.
     */
    private ApprovalDetailResult.ExtraDateBean extraData;

    /**
     * Stores the context into the inherited mContext, which convert passes to GlideDisplay,
     * GridImgAdapter, LinearLayoutManager and DetailFileListAdapter.
     */
    public FlowDetailAdapter(Context mContext) {
        super(R.layout.item_flow_detail);
        this.mContext = mContext;
    }


    /**
     * Sets both values at once and rebinds every row, because the fee block and the
     * creator-comment title of rows that are already drawn depend on them.
     */
    public void setCreatorId(int creatorId, ApprovalDetailResult.ExtraDateBean extraData) {
        this.creatorId = creatorId;
        this.extraData = extraData;
        notifyDataSetChanged();
    }

    /**
     * Work runs in this order: reset, connector line, fee block, title by person_type, body by
     * type, withdrawal override, comment area, divider. Later steps overwrite earlier ones, so
     * moving a step changes what wins.
     */
    @Override
    protected void convert(BaseViewHolder helper, ApprovalDetailResult.FlowListBean item) {

        // Holds the composed fee text; it is only used inside the fee block.
        String s = "";
        int type = item.getType();
        int person_type = item.getPerson_type();

        /**                        线条显示                                             **/
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            // The last row hides its connector line completely, while other rows only toggle
            // visibility, because a recycled holder may have been the last row before.
            helper.setGone(R.id.tv_line, false);
        } else {
            helper.setVisible(R.id.tv_line, true);
        }
        // Resets the title badge and a second badge, tv_lz, and shows the top title so that a
        // recycled holder does not keep the previous node's state; in this adapter setGone(id,
        // true) shows a view and false removes it.
        helper.setGone(R.id.tv_js, false);
        helper.setGone(R.id.tv_lz, false);
        helper.setGone(R.id.tv_title_top, true);
        /**                        费用信息                                             **/
        if (item.getIs_expense() == 1 && extraData != null) {
            // The fee block appears only for expense nodes when extraData is present; its
            // container is then white instead of the gray rounded shape used below.
            helper.setVisible(R.id.ll_fee_info, true);
            helper.setBackgroundColor(R.id.rl_zc_condition, Color.parseColor("#ffffff"));
            // Starts at "0" and adds each expense amount with BigDecimalUtils.add, passing 2 as
            // the third argument; an empty or null list leaves the total text as "0".
            String countMoney = "0";
            if (extraData.getExpense() != null && extraData.getExpense().getExpenseList() != null && extraData.getExpense().getExpenseList().size() > 0) {
                for (int i = 0; i < extraData.getExpense().getExpenseList().size(); i++) {
                    countMoney = BigDecimalUtils.add(countMoney, extraData.getExpense().getExpenseList().get(i).getAmount(), 2);

                }

            }
            // Any node comment is put in front of the fee line. For example, comment "ok" with
            // payAmount "0" gives "ok", a newline, and then only the reimbursable-amount text.
            // With payAmount "30", the payment segment is appended.
            String commentPrefix = TextUtils.isEmpty(item.getComment()) ? "" : item.getComment() + "\n";
            // The payment segment is added only when payAmount is non-empty and parses to a
            // non-zero number, so "0" and "0.00" both omit it.
            if (extraData.getExpense() != null && !TextUtils.isEmpty(extraData.getExpense().getPayAmount()) && Double.parseDouble(extraData.getExpense().getPayAmount()) != 0) {
                s = commentPrefix + "可报销金额：" + countMoney + "元，支付金额" + extraData.getExpense().getPayAmount() + "元";
            } else {
                s = commentPrefix + "可报销金额：" + countMoney + "元";
            }
            helper.setText(R.id.fee_info, s);


            // The fee table gets the raw expense list; if getExpense() is null, the table keeps
            // whatever data the recycled view already had.
            ReimbursementFormView3 feeTable = helper.getView(R.id.fee_table);
            if (extraData.getExpense() != null) {
                feeTable.setDate(extraData.getExpense().getExpenseList());
            }

        } else {
            // Non-expense rows remove the fee block and put back the gray rounded background that
            // the expense branch replaced with white.
            helper.setGone(R.id.ll_fee_info, false);
            helper.setBackgroundRes(R.id.rl_zc_condition, R.drawable.shape_gray_all5);

        }

        /**                        人员头部文字显示                                       **/
        if (item.getPerson_type() == 0) {

            // Picks the default title from person_type. Values 0 to 7 and 9 are handled, and any
            // other value leaves tv_title_top with its previous text. The type branches below may
            // replace this title.
            helper.setText(R.id.tv_title_top, "");
        } else if (item.getPerson_type() == 1) {     //1-主管
            helper.setText(R.id.tv_title_top, "主管");
            helper.setVisible(R.id.tv_js, true);
        } else if (item.getPerson_type() == 2) {     //2-发起人上级主管

            helper.setText(R.id.tv_title_top, "上级直属主管");

        } else if (item.getPerson_type() == 9) {    //  9部门负责人

            helper.setText(R.id.tv_title_top, "部门负责人");

        } else if (item.getPerson_type() == 3) {
            // For single approvers (3), and for handlers (6) below, a non-empty alias takes
            // precedence. Otherwise a non-zero turn_over_employee_id selects the handed-over
            // variant of the label.
            if (!TextUtils.isEmpty(item.getEmployee_id_alias())) {
                helper.setText(R.id.tv_title_top, item.getEmployee_id_alias());
            } else {
                if (item.getTurn_over_employee_id() != 0) {
                    helper.setText(R.id.tv_title_top, "转交审批人");
                } else {
                    helper.setText(R.id.tv_title_top, "审批人");
                }
            }


        } else if (item.getPerson_type() == 4) {

            helper.setText(R.id.tv_title_top, "多人或签");

        } else if (item.getPerson_type() == 5) {
            helper.setText(R.id.tv_title_top, "多人会签");


        } else if (item.getPerson_type() == 6) {
            if (!TextUtils.isEmpty(item.getEmployee_id_alias())) {
                helper.setText(R.id.tv_title_top, item.getEmployee_id_alias());
            } else {
                if (item.getTurn_over_employee_id() != 0) {
                    helper.setText(R.id.tv_title_top, "转交办理人");
                } else {
                    helper.setText(R.id.tv_title_top, "办理人");
                }
            }


        } else if (item.getPerson_type() == 7) {

            helper.setText(R.id.tv_title_top, "抄送");

        }


        // Types 1 and 5 share one layout; the number of employees decides between a single-person
        // row and the group AuditorView.
        if (type == 1 || type == 5) {
            // With more than one employee, only an or-sign node (person_type 4) whose processor
            // matches a member collapses to one person. Every other case shows the group view.
            if ((item.getEmployees() != null && item.getEmployees().size() > 1)) {
                // Or-sign handling: processor is read as a comma-separated list of employee ids.
                if (person_type == 4) {// 多人或签

                    if (!TextUtils.isEmpty(item.getProcessor())) {
                        // Each token is compared with the employee id written as a decimal string,
                        // so a token with spaces, such as " 34", never matches.
                        String[] temp = item.getProcessor().split(",");
                        // The outer loop is not stopped on a match, so the last processor token
                        // that matches decides the index. For example, processor "12,34" with
                        // employees having ids [34, 12] gives position 0.
                        int position = -1;
                        for (int i = 0; i < temp.length; i++) {
                            for (int j = 0; j < item.getEmployees().size(); j++) {
                                String id = "" + item.getEmployees().get(j).getId();
                                if (id.equals(temp[i])) {
                                    position = j;
                                    break;
                                }
                            }
                        }
                        // On a match, the row switches to the single-person layout for that
                        // employee, with the or-signer title and the title badge.
                        if (position != -1) {
                            if (item.getTurn_over_employee_id() != 0) {
                                helper.setText(R.id.tv_title_top, "转交或签人");
                            } else {
                                helper.setText(R.id.tv_title_top, "或签人");
                            }


                            // The ll_single row and auditorView are mutually exclusive; every
                            // branch sets both so that a recycled holder shows only one of them.
                            helper.setVisible(R.id.tv_js, true);
                            helper.setVisible(R.id.ll_single, true);
                            helper.setGone(R.id.auditorView, false);

                            helper.setText(R.id.tv_name, item.getEmployees().get(position).getName());
                            helper.setText(R.id.tv_js, "【" + item.getEmployees().get(position).getTitle() + "】");
                            // tv_lz is shown for any employee status other than 1.
                            if (item.getEmployees().get(position).getStatus() != 1) {
                                helper.setVisible(R.id.tv_lz, true);

                            } else {
                                helper.setGone(R.id.tv_lz, false);

                            }
                            // Avatar choice: a picture URL loads through Glide with a default
                            // placeholder; otherwise a non-empty name is drawn in CharAvatarView;
                            // otherwise the default header image is shown.
                            CharAvatarView view = (CharAvatarView) helper.getView(R.id.civ_ell_header_text);
                            if (!TextUtils.isEmpty(item.getEmployees().get(position).getPicture())) {

                                helper.setGone(R.id.civ_ell_header_text, false);
                                helper.setVisible(R.id.civ_ell_header_image, true);
                                CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_ell_header_image);
                                GlideDisplay.display(mContext, imageView, item.getEmployees().get(position).getPicture(), R.mipmap.default_user_header);
                            } else {
                                if (!TextUtils.isEmpty(item.getEmployees().get(position).getName())) {
                                    helper.setVisible(R.id.civ_ell_header_text, true);
                                    helper.setGone(R.id.civ_ell_header_image, false);
                                    view.setText(item.getEmployees().get(position).getName());
                                } else {
                                    helper.setGone(R.id.civ_ell_header_text, false);
                                    helper.setVisible(R.id.civ_ell_header_image, true);
                                    helper.setImageResource(R.id.civ_ell_header_image, R.mipmap.default_user_header);

                                }
                            }

                        } else {
                            // With no matching processor, the group layout is used: a fixed group
                            // icon, no status text, and AuditorView listing every employee
                            // together with the turn-over id.
                            helper.setGone(R.id.tv_js, false);
                            helper.setGone(R.id.tv_lz, false);
                            CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_ell_header_image);

                            // The group icon replaces any avatar left from a previous bind, and
                            // the text avatar is removed so that only the image shows.
                            imageView.setImageResource(R.mipmap.mp);
                            helper.setGone(R.id.civ_ell_header_text, false);
                            helper.setVisible(R.id.civ_ell_header_image, true);

                            helper.setGone(R.id.ll_single, false);
                            helper.setGone(R.id.tv_status, false);
                            helper.setGone(R.id.tv_time, false);
                            helper.setVisible(R.id.auditorView, true);
                            // The time shows here only for processed nodes; the shared block after
                            // this branch sets the same rule again for all type 1 and 5 rows.
                            if (item.getFlow_status() == 2) {
                                helper.setVisible(R.id.tv_time, true);
                                helper.setText(R.id.tv_time, item.getUpdate_time());
                            } else {
                                helper.setGone(R.id.tv_time, false);

                            }

                            // AuditorView receives the whole node and 0, and then the turn-over
                            // id, in that order.
                            AuditorView auditorView = (AuditorView) helper.getView(R.id.auditorView);
                            auditorView.setDate(item, 0);
                            auditorView.setTurnOVer(item.getTurn_over_employee_id());
                        }

                    } else {
                        // An or-sign node with an empty processor always takes the group layout.
                        helper.setGone(R.id.tv_js, false);
                        helper.setGone(R.id.tv_lz, false);
                        CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_ell_header_image);

                        imageView.setImageResource(R.mipmap.mp);
                        helper.setGone(R.id.civ_ell_header_text, false);
                        helper.setVisible(R.id.civ_ell_header_image, true);
                        helper.setGone(R.id.ll_single, false);
                        helper.setGone(R.id.tv_status, false);
                        helper.setGone(R.id.tv_time, false);
                        helper.setVisible(R.id.auditorView, true);
                        if (item.getFlow_status() == 2) {
                            helper.setVisible(R.id.tv_time, true);
                            helper.setText(R.id.tv_time, item.getUpdate_time());
                        } else {
                            helper.setGone(R.id.tv_time, false);

                        }

                        AuditorView auditorView = (AuditorView) helper.getView(R.id.auditorView);
                        auditorView.setDate(item, 0);
                        auditorView.setTurnOVer(item.getTurn_over_employee_id());
                    }


                } else {
                    // Multi-employee nodes that are not or-sign nodes, such as countersign groups,
                    // always use the group layout.
                    helper.setGone(R.id.tv_js, false);
                    helper.setGone(R.id.tv_lz, false);
                    CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_ell_header_image);

                    imageView.setImageResource(R.mipmap.mp);
                    helper.setGone(R.id.civ_ell_header_text, false);
                    helper.setVisible(R.id.civ_ell_header_image, true);

                    helper.setGone(R.id.ll_single, false);
                    helper.setGone(R.id.tv_status, false);
                    helper.setGone(R.id.tv_time, false);
                    helper.setVisible(R.id.auditorView, true);
                    if (item.getFlow_status() == 2) {
                        helper.setVisible(R.id.tv_time, true);
                        helper.setText(R.id.tv_time, item.getUpdate_time());
                    } else {
                        helper.setGone(R.id.tv_time, false);

                    }

                    AuditorView auditorView = (AuditorView) helper.getView(R.id.auditorView);
                    auditorView.setDate(item, 0);
                    auditorView.setTurnOVer(item.getTurn_over_employee_id());

                }

            } else if (item.getEmployees() != null && item.getEmployees().size() == 1) {


                // With exactly one employee, only countersign nodes (5) get a per-person title;
                // other person types keep the title chosen earlier. A null or empty employee list
                // matches neither branch, so ll_single, auditorView and the avatars keep the state
                // of the recycled view.
                if (person_type == 5) {
                    if (item.getTurn_over_employee_id() != 0) {

                        helper.setText(R.id.tv_title_top, "转交会签人");
                    } else {
                        helper.setText(R.id.tv_title_top, "会签人");
                    }

                }
                // Single-person layout: name, bracketed job title in tv_js, status badge and
                // avatar all come from employees.get(0).
                helper.setVisible(R.id.tv_js, true);
                helper.setVisible(R.id.ll_single, true);
                helper.setGone(R.id.auditorView, false);

                helper.setText(R.id.tv_name, item.getEmployees().get(0).getName());
                helper.setText(R.id.tv_js, "【" + item.getEmployees().get(0).getTitle() + "】");
                // Same status rule as above: any status other than 1 shows tv_lz.
                if (item.getEmployees().get(0).getStatus() != 1) {
                    helper.setVisible(R.id.tv_lz, true);

                } else {
                    helper.setGone(R.id.tv_lz, false);

                }
                CharAvatarView view = (CharAvatarView) helper.getView(R.id.civ_ell_header_text);
                if (!TextUtils.isEmpty(item.getEmployees().get(0).getPicture())) {

                    helper.setGone(R.id.civ_ell_header_text, false);
                    helper.setVisible(R.id.civ_ell_header_image, true);
                    CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_ell_header_image);
                    GlideDisplay.display(mContext, imageView, item.getEmployees().get(0).getPicture(), R.mipmap.default_user_header);
                } else {
                    if (!TextUtils.isEmpty(item.getEmployees().get(0).getName())) {
                        helper.setVisible(R.id.civ_ell_header_text, true);
                        helper.setGone(R.id.civ_ell_header_image, false);
                        view.setText(item.getEmployees().get(0).getName());
                    } else {
                        helper.setGone(R.id.civ_ell_header_text, false);
                        helper.setVisible(R.id.civ_ell_header_image, true);
                        helper.setImageResource(R.id.civ_ell_header_image, R.mipmap.default_user_header);

                    }
                }

            }

            // flow_status 2 shows the processed mark and the time, and any other value hides both.
            // The text is still set on the next line, so only visibility depends on the status.
            if (item.getFlow_status() == 2) {
                helper.setVisible(R.id.iv_processed, true);
                helper.setVisible(R.id.tv_time, true);

            } else {
                helper.setGone(R.id.iv_processed, false);
                helper.setGone(R.id.tv_time, false);

            }

            // The time text is always update_time for these types; comment rows (type 3) use
            // create_time instead.
            helper.setText(R.id.tv_time, item.getUpdate_time());


            // Status text: while flow_status is 1, only handlers (6) show a pending label. At 2,
            // handlers map deal_status 3 and 4 to blue and anything else to a dark "done" label;
            // other roles map 1 to green, 2 to red, and 3 and 4 to blue.
            int deal_status = item.getDeal_status();
            // Any flow_status other than 1 or 2 clears the status text.
            if (item.getFlow_status() == 1) {
                if (item.getPerson_type() == 6) {
                    helper.setText(R.id.tv_status, "办理中");
                    helper.setTextColor(R.id.tv_status, Color.parseColor("#333333"));
                } else {
                    helper.setText(R.id.tv_status, "");
                }


            } else if (item.getFlow_status() == 2) {
                // For roles other than handlers, a deal_status outside 1 to 4 sets no text, so
                // tv_status keeps whatever text the recycled view had.
                helper.setVisible(R.id.tv_status, true);
                if (item.getPerson_type() == 6) {
                    if (deal_status == 3 ) {

                        helper.setText(R.id.tv_status, "退回");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#007DF2"));
                    } else if (deal_status == 4) {

                        helper.setText(R.id.tv_status, "转交");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#007DF2"));
                    } else {
                        helper.setText(R.id.tv_status, "办理");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#333333"));
                    }

                } else {
                    // Approval outcomes: 1 is shown green, 2 red, and 3 and 4 share the same blue.
                    if (deal_status == 1) {

                        helper.setText(R.id.tv_status, "同意");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#14b203"));

                    } else if (deal_status == 2) {

                        helper.setText(R.id.tv_status, "驳回");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#D80202"));

                    }else if (deal_status == 3) {

                        helper.setText(R.id.tv_status, "退回");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#007DF2"));

                    } else if (deal_status == 4) {
                        helper.setText(R.id.tv_status, "转交");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#007DF2"));

                    }
                }
            } else {
                helper.setText(R.id.tv_status, "");
            }

            // Rejected nodes dim the employee area to half opacity. The else branch resets it to 1
            // so that recycled rows are not left dimmed.
            if(item.isRejected()){
                helper.setAlpha(R.id.rl_item_employee_list,0.5f);
            }else{
                helper.setAlpha(R.id.rl_item_employee_list,1);
            }


        } else if (type == 2) {
            // Carbon-copy nodes (type 2) always use the group layout with no status, no time and
            // no comment container.
            helper.setGone(R.id.tv_status, false);
            helper.setGone(R.id.ll_single, false);
            helper.setText(R.id.tv_time, "");
            // This container is hidden again after the comment section, because that later code
            // can make it visible.
            helper.setGone(R.id.rl_zc_condition, false);
            helper.setVisible(R.id.auditorView, true);
            // Or-sign carbon copies (person_type 4) get their own title; every other person type
            // gets the plain carbon-copy title, which overrides the earlier person_type title.
            if (person_type != 4) {
                helper.setText(R.id.tv_title_top, "抄送给");

            } else {
                helper.setText(R.id.tv_title_top, "抄送或签人");

            }

            // The recipients are listed in AuditorView in the same way as the approval group
            // layout.
            AuditorView auditorView = (AuditorView) helper.getView(R.id.auditorView);
            auditorView.setDate(item, 0);
            auditorView.setTurnOVer(item.getTurn_over_employee_id());

            CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_ell_header_image);

            imageView.setImageResource(R.mipmap.mp);
            helper.setGone(R.id.civ_ell_header_text, false);
            helper.setVisible(R.id.civ_ell_header_image, true);
        } else if (type == 3) {
            // Comment nodes (type 3) with at least one employee show that person with a green
            // comment status and no comment container; a null or empty list leaves the recycled
            // view's state unchanged.
            if (item.getEmployees() != null && item.getEmployees().size() > 0) {
                helper.setVisible(R.id.tv_js, true);
                helper.setVisible(R.id.tv_status, true);
                helper.setVisible(R.id.ll_single, true);
                helper.setGone(R.id.auditorView, false);
                helper.setGone(R.id.rl_zc_condition, false);
                // The title shows only when the commenter is the creator set through setCreatorId;
                // otherwise the title view is removed entirely.
                if (item.getEmployees().get(0).getId() == creatorId) {

                    helper.setGone(R.id.tv_title_top, true);
                    helper.setText(R.id.tv_title_top, "发起人评论");
                } else {
                    helper.setGone(R.id.tv_title_top, false);


                }
                helper.setText(R.id.tv_js, "【" + item.getEmployees().get(0).getTitle() + "】");
                if (item.getEmployees().get(0).getStatus() != 1) {
                    helper.setVisible(R.id.tv_lz, true);

                } else {
                    helper.setGone(R.id.tv_lz, false);

                }
                helper.setText(R.id.tv_name, item.getEmployees().get(0).getName());
                helper.setText(R.id.tv_status, "评论");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#14b203"));
                // Comment rows show create_time, unlike the update_time used by other node types.
                helper.setText(R.id.tv_time, item.getCreate_time());
                CharAvatarView view = (CharAvatarView) helper.getView(R.id.civ_ell_header_text);
                if (!TextUtils.isEmpty(item.getEmployees().get(0).getPicture())) {

                    helper.setGone(R.id.civ_ell_header_text, false);
                    helper.setVisible(R.id.civ_ell_header_image, true);
                    CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_ell_header_image);
                    GlideDisplay.display(mContext, imageView, item.getEmployees().get(0).getPicture(), R.mipmap.default_user_header);
                } else {
                    if (!TextUtils.isEmpty(item.getEmployees().get(0).getName())) {

                        helper.setVisible(R.id.civ_ell_header_text, true);
                        helper.setGone(R.id.civ_ell_header_image, false);
                        view.setText(item.getEmployees().get(0).getName());
                    } else {
                        helper.setGone(R.id.civ_ell_header_text, false);
                        helper.setVisible(R.id.civ_ell_header_image, true);
                        helper.setImageResource(R.id.civ_ell_header_image, R.mipmap.default_user_header);

                    }
                }
            }
        } else if (type == 4) {
            // Handed-over nodes (type 4) show a single person with the same status rules as types
            // 1 and 5, and their title depends only on whether person_type is 6.
            if (item.getEmployees() != null && item.getEmployees().size() > 0) {
                helper.setVisible(R.id.ll_single, true);
                helper.setVisible(R.id.tv_js, true);
                helper.setGone(R.id.auditorView, false);
                // The status view is made visible here, and its text is filled in further down
                // from flow_status and deal_status.
                helper.setGone(R.id.tv_status, true);
                // An is_self value of 1 adds the full-width "（我）" suffix to the name.
                if (item.getEmployees().get(0).getIs_self() == 1) {

                    helper.setText(R.id.tv_name, item.getEmployees().get(0).getName() + "（我）");
                } else {
                    helper.setText(R.id.tv_name, item.getEmployees().get(0).getName());

                }
                helper.setText(R.id.tv_js, "【" + item.getEmployees().get(0).getTitle() + "】");
                if (item.getEmployees().get(0).getStatus() != 1) {
                    helper.setVisible(R.id.tv_lz, true);

                } else {
                    helper.setGone(R.id.tv_lz, false);

                }
                CharAvatarView view = (CharAvatarView) helper.getView(R.id.civ_ell_header_text);
                if (!TextUtils.isEmpty(item.getEmployees().get(0).getPicture())) {

                    helper.setGone(R.id.civ_ell_header_text, false);
                    helper.setVisible(R.id.civ_ell_header_image, true);
                    CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_ell_header_image);
                    GlideDisplay.display(mContext, imageView, item.getEmployees().get(0).getPicture(), R.mipmap.default_user_header);
                } else {
                    if (!TextUtils.isEmpty(item.getEmployees().get(0).getName())) {
                        helper.setVisible(R.id.civ_ell_header_text, true);
                        helper.setGone(R.id.civ_ell_header_image, false);
                        view.setText(item.getEmployees().get(0).getName());
                    } else {
                        helper.setGone(R.id.civ_ell_header_text, false);
                        helper.setVisible(R.id.civ_ell_header_image, true);
                        helper.setImageResource(R.id.civ_ell_header_image, R.mipmap.default_user_header);

                    }
                }
                // The earlier person_type title is always replaced: handlers (6) get the
                // handed-over handler label and every other person type gets the handed-over
                // approver label.
                if (item.getPerson_type() == 6) {
                    helper.setText(R.id.tv_title_top, "转交办理人");
                } else {
                    helper.setText(R.id.tv_title_top, "转交审批人");
                }
                // Same rule as for types 1 and 5: only flow_status 2 shows the processed mark and
                // the time.
                if (item.getFlow_status() == 2) {
                    helper.setVisible(R.id.iv_processed, true);

                    helper.setVisible(R.id.tv_time, true);
                } else {
                    helper.setGone(R.id.iv_processed, false);
                    helper.setGone(R.id.tv_time, false);
                }
                helper.setText(R.id.tv_time, item.getUpdate_time());


                // Copy of the status mapping used for types 1 and 5, with the same colours and the
                // same gaps for unlisted values.
                int deal_status = item.getDeal_status();
                if (item.getFlow_status() == 1) {
                    if (item.getPerson_type() == 6) {
                        helper.setText(R.id.tv_status, "办理中");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#333333"));
                    } else {
                        helper.setText(R.id.tv_status, "");
                    }

                } else if (item.getFlow_status() == 2) {
                    helper.setVisible(R.id.tv_status, true);
                    if (item.getPerson_type() == 6) {
                        if (deal_status == 3) {

                            helper.setText(R.id.tv_status, "退回");
                            helper.setTextColor(R.id.tv_status, Color.parseColor("#007DF2"));
                        } else if (deal_status == 4) {

                            helper.setText(R.id.tv_status, "转交");
                            helper.setTextColor(R.id.tv_status, Color.parseColor("#007DF2"));
                        } else {
                            helper.setText(R.id.tv_status, "办理");
                            helper.setTextColor(R.id.tv_status, Color.parseColor("#333333"));
                        }

                    } else {
                        if (deal_status == 1) {

                            helper.setText(R.id.tv_status, "同意");
                            helper.setTextColor(R.id.tv_status, Color.parseColor("#14b203"));

                        } else if (deal_status == 2) {

                            helper.setText(R.id.tv_status, "驳回");
                            helper.setTextColor(R.id.tv_status, Color.parseColor("#D80202"));

                        } else if (deal_status == 3) {

                            helper.setText(R.id.tv_status, "退回");
                            helper.setTextColor(R.id.tv_status, Color.parseColor("#007DF2"));

                        } else if (deal_status == 4) {
                            helper.setText(R.id.tv_status, "转交");
                            helper.setTextColor(R.id.tv_status, Color.parseColor("#007DF2"));

                        }
                    }
                } else {
                    helper.setText(R.id.tv_status, "");
                }
                if(item.isRejected()){
                    helper.setAlpha(R.id.rl_item_employee_list,0.5f);
                }else{
                    helper.setAlpha(R.id.rl_item_employee_list,1);
                }
            }
        } else if (item.getIs_auto() == 1) {
            // Only for types outside 1 to 5: an automatic node gets a fixed comment stored on the
            // item itself, which the comment section below then displays.
            item.setComment("自动同意");
        }


        // A flow_status of 3 runs after the type branch and overrides its header: the first
        // employee is shown as the initiator with a blue withdrawal status and the update time.
        // Other avatar and badge rules are the same as the single-person layout.
        if (item.getFlow_status() == 3) {
            //如果item的Flow_status为3则撤回
            if (item.getEmployees() != null && item.getEmployees().size() >= 1) {
                //    设置第一个头像框为发起人
                helper.setText(R.id.tv_title_top, "发起人");
                // The status text and colour are set directly here, so the deal_status mapping
                // above has no effect on withdrawn nodes.
                helper.setText(R.id.tv_status, "撤销");
                helper.setVisible(R.id.tv_js, true);
                helper.setVisible(R.id.tv_status, true);
                helper.setVisible(R.id.tv_time, true);
                helper.setVisible(R.id.ll_single, true);
                helper.setGone(R.id.auditorView, false);
                helper.setText(R.id.tv_name, item.getEmployees().get(0).getName());
                helper.setText(R.id.tv_time, item.getUpdate_time());
                helper.setTextColor(R.id.tv_status, Color.parseColor("#007DF2"));
                helper.setText(R.id.tv_js, "【" + item.getEmployees().get(0).getTitle() + "】");
                if (item.getEmployees().get(0).getStatus() != 1) {
                    helper.setVisible(R.id.tv_lz, true);

                } else {
                    helper.setGone(R.id.tv_lz, false);

                }
                CharAvatarView view = (CharAvatarView) helper.getView(R.id.civ_ell_header_text);
                if (!TextUtils.isEmpty(item.getEmployees().get(0).getPicture())) {

                    helper.setGone(R.id.civ_ell_header_text, false);
                    helper.setVisible(R.id.civ_ell_header_image, true);
                    CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_ell_header_image);
                    GlideDisplay.display(mContext, imageView, item.getEmployees().get(0).getPicture(), R.mipmap.default_user_header);
                } else {
                    if (!TextUtils.isEmpty(item.getEmployees().get(0).getName())) {
                        helper.setVisible(R.id.civ_ell_header_text, true);
                        helper.setGone(R.id.civ_ell_header_image, false);
                        view.setText(item.getEmployees().get(0).getName());
                    } else {
                        helper.setGone(R.id.civ_ell_header_text, false);
                        helper.setVisible(R.id.civ_ell_header_image, true);
                        helper.setImageResource(R.id.civ_ell_header_image, R.mipmap.default_user_header);
                    }
                }
            }
        }

        //    设置评论
        if (item.getFlow_status() > 1) {



            // The comment area opens only for flow_status above 1 and only when there is a
            // comment, at least one picture, or at least one file; otherwise it is removed.
            if (!TextUtils.isEmpty(item.getComment()) ||
                    (item.getPicture_arr() != null && item.getPicture_arr().size() != 0) ||
                    (item.getFile_arr() != null && item.getFile_arr().size() != 0)) {
                helper.setVisible(R.id.rl_zc_condition, true);
                if (!TextUtils.isEmpty(item.getComment()) && item.getFlow_status() > 1) {
                    // When the fee block is showing, the comment is already part of fee_info (see
                    // the prefix above), so ll_appraisal is hidden to avoid showing it twice.
                    if(item.getIs_expense() != 1||extraData == null){
                        helper.setVisible(R.id.ll_appraisal, true);
                        helper.setText(R.id.tv_appraisal, item.getComment());
                    }else {
                        helper.setGone(R.id.ll_appraisal, false);
                    }
                } else {
                    helper.setGone(R.id.ll_appraisal, false);
                }
                // A non-empty picture list binds a new GridImgAdapter to the grid on every bind;
                // an empty or null list removes the grid.
                if (item.getPicture_arr() != null && item.getPicture_arr().size() > 0) {
                    helper.setVisible(R.id.rcv_img, true);
                    MyGridView recyclerImg = (MyGridView) helper.getView(R.id.rcv_img);

                    // The adapter's own position callback does nothing; taps are handled by the
                    // grid's item click listener below.
                    GridImgAdapter mGridAdapter = new GridImgAdapter(mContext, item.getPicture_arr(), new GridImgAdapter.GridAdapterListener() {
                        @Override
                        public void onPosition(int position) {


                        }
                    });
                    // A tap opens SeeImageActivity with the full URL list and the tapped index,
                    // for example index 2 of five images.
                    recyclerImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            if (item.getPicture_arr() != null && item.getPicture_arr().size() > 0) {
                                Bundle bundle = new Bundle();
                                // The cast requires the picture list to be an ArrayList at
                                // runtime; any other List type makes the cast throw
                                // ClassCastException.
                                bundle.putStringArrayList("image_urls", (ArrayList<String>) item.getPicture_arr());
                                bundle.putInt("position", position);
                                UIUtils.intentActivity(SeeImageActivity.class, bundle);
                            }

                        }
                    });
                    recyclerImg.setAdapter(mGridAdapter);
                } else {
                    helper.setGone(R.id.rcv_img, false);

                }

                //  信息附件
                RecyclerView rcv_file = (RecyclerView) helper.getView(R.id.rcv_file);
                // A new vertical layout manager and a new file adapter are attached on every bind,
                // so nothing from a recycled row's file list is reused.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rcv_file.setLayoutManager(manager);
                // The file adapter is filled before the visibility check, so it is handed the list
                // even when that list is null or empty.
                DetailFileListAdapter detailFileListAdapter = new DetailFileListAdapter(mContext);

                rcv_file.setAdapter(detailFileListAdapter);
                detailFileListAdapter.updateListView(item.getFile_arr(), false);
                // The attachment section is visible only when at least one file is present.
                if (item.getFile_arr() != null && item.getFile_arr().size() > 0) {
                    helper.setVisible(R.id.ll_file, true);
                } else {
                    helper.setGone(R.id.ll_file, false);
                }
            } else {
                // This branch covers flow_status above 1 with no comment, pictures or files: the
                // container is removed.
                helper.setGone(R.id.rl_zc_condition, false);
            }

        } else {
            // Nodes with flow_status 0 or 1 never show the comment container.
            helper.setGone(R.id.rl_zc_condition, false);
        }


        // Carbon-copy rows remove the comment container again, after the section above may have
        // shown it.
        if (type == 2) {
            helper.setGone(R.id.rl_zc_condition, false);
        }

        // The divider follows ll_appraisal's final visibility, so this check must stay after every
        // step that can show or hide ll_appraisal.
        LinearLayout ll_appraisal = helper.getView(R.id.ll_appraisal);
        if (ll_appraisal.getVisibility() == View.VISIBLE) {
            helper.setVisible(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }
    }
}
