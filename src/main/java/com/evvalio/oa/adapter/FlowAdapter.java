/*
 * Renders each step of an approval flow as a row and picks the heading and tip text from the
 * step's type code. After the type branch, the item is always handed to the row's AuditorView2.
 * Type 1 steps whose first employee is marked as added, or that have no employees, hide the
 * auditor view and show an add area instead. That area shows either the added employee with a
 * delete icon or an add icon that opens SelectEmployeeActivity. Deletes go to the host through
 * OnItemDelListener, and the selection comes back to the host Activity under request code 10022,
 * so the Context passed in must be an Activity.
 */
package com.evvalio.oa.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.SelectEmployeeActivity;
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.utils.AppManager;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.AuditorView2;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

public class FlowAdapter extends BaseQuickAdapter<ApprovalDetailResult.FlowListBean, BaseViewHolder> {
    /**
     * Receives delete taps from a type 1 row's status icon; while it is null, those taps do
     * nothing.
     */
    private OnItemDelListener onItemDelListener;

    public FlowAdapter(Context context) {
        super(R.layout.item_flow);
        // mContext is the base adapter's field; the add icon later casts it to Activity.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalDetailResult.FlowListBean item) {
        int type = item.getType();
        // The last row hides its connector line and all others show it; with 4 steps, the row at
        // position 3 has no line.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.tv_line, false);
        } else {
            helper.setVisible(R.id.tv_line, true);
        }
        // Rows are recycled and type 1 binds swap these two views, so every bind first restores
        // the default: add area gone, auditor view shown.
        helper.setGone(R.id.ll_add, false);
        helper.setVisible(R.id.auditorView, true);
        if (type == 1) {
            helper.setText(R.id.tv_title_top, "主管");
            if (item.getEmployees() != null && item.getEmployees().size() > 0) {
                helper.setText(R.id.tv_tip, item.getEmployees().get(0).getTitle());
                if (item.getEmployees().get(0).isAdd()) {//自己添加的代审批，不可选择（可删除）
                    helper.setVisible(R.id.ll_add, true);
                    helper.setGone(R.id.auditorView, false);
                    CharAvatarView headerText = helper.getView(R.id.civ_ell_header_text);
                    // In the added-employee state the add icon is gone, and the status icon, which
                    // acts as delete, is shown together with the name.
                    helper.setGone(R.id.iv_add, false);
                    helper.setVisible(R.id.iv_status, true);
                    helper.setVisible(R.id.tv_name, true);
                    helper.setText(R.id.tv_name, item.getEmployees().get(0).getName());
                    // The avatar tries the picture URL first, then a text avatar built from the
                    // name, then the default header image.
                    if (!TextUtils.isEmpty(item.getEmployees().get(0).getPicture())) {
                        helper.setGone(R.id.civ_ell_header_text, false);
                        helper.setVisible(R.id.civ_ell_header_image, true);
                        CircleImageView headerImage = helper.getView(R.id.civ_ell_header_image);
                        GlideDisplay.display(mContext, headerImage, item.getEmployees().get(0).getPicture(), R.mipmap.default_user_header);
                    } else {
                        if (!TextUtils.isEmpty(item.getEmployees().get(0).getName())) {
                            helper.setVisible(R.id.civ_ell_header_text, true);
                            helper.setGone(R.id.civ_ell_header_image, false);
                            headerText.setText(item.getEmployees().get(0).getName());
                        } else {
                            helper.setGone(R.id.civ_ell_header_text, false);
                            helper.setVisible(R.id.civ_ell_header_image, true);
                            helper.setImageResource(R.id.civ_ell_header_image, R.mipmap.default_user_header);
                        }
                    }
                } else {
                    // An employee not marked as added keeps the default layout, like every other
                    // type.
                    helper.setGone(R.id.ll_add, false);
                    helper.setVisible(R.id.auditorView, true);
                }
            } else {
                // With no employee, the add area shows only the add icon; the avatar, status icon
                // and name are hidden.
                helper.setText(R.id.tv_tip, "");
                helper.setVisible(R.id.ll_add, true);
                helper.setGone(R.id.auditorView, false);
                helper.setGone(R.id.civ_ell_header_image, false);
                helper.setGone(R.id.civ_ell_header_text, false);
                helper.setVisible(R.id.iv_add, true);
                helper.setGone(R.id.iv_status, false);
                helper.setGone(R.id.tv_name, false);

            }
            // Both listeners are set on every type 1 bind, and a tap is ignored whenever
            // AppManager's isDoubleCheck returns true.
            helper.setOnClickListener(R.id.iv_status, new View.OnClickListener() {//删除
                @Override
                public void onClick(View view) {
                    if (AppManager.getInstance().isDoubleCheck()) {
                        return;
                    }
                    if (onItemDelListener != null) {
                        onItemDelListener.onDel();
                    }
                }
            });
            helper.setOnClickListener(R.id.iv_add, new View.OnClickListener() {//添加代审批
                @Override
                public void onClick(View view) {
                    if (AppManager.getInstance().isDoubleCheck()) {
                        return;
                    }
                    // The request code 10022 is how the host Activity's onActivityResult
                    // recognises the returned selection; the cast throws ClassCastException if the
                    // adapter was built with a Context that is not an Activity.
                    UIUtils.intentActivityForResult(SelectEmployeeActivity.class, null, 10022, (Activity) mContext);
                }
            });
        } else if (type == 2) {//上级直属主管不可添加代审批
            helper.setText(R.id.tv_title_top, "上级直属主管");
            if (item.getEmployees() != null && item.getEmployees().size() > 0) {
                helper.setText(R.id.tv_tip, item.getEmployees().get(0).getTitle());
            } else {
                helper.setText(R.id.tv_tip, "");
            }
        } else if (type == 9) {
            helper.setText(R.id.tv_title_top, "部门负责人");
            if (item.getEmployees() != null && item.getEmployees().size() > 0) {
                helper.setText(R.id.tv_tip, item.getEmployees().get(0).getTitle());
            } else {
                helper.setText(R.id.tv_tip, "");
            }
        } else if (type == 3) {
            // A non-empty alias replaces the heading 审批人. The tip is the first employee's title,
            // or empty when there are no employees.
            if (item.getEmployees() != null && item.getEmployees().size() > 0) {
                if (!TextUtils.isEmpty(item.getEmployee_id_alias())) {
                    helper.setText(R.id.tv_title_top, item.getEmployee_id_alias());
                    helper.setText(R.id.tv_tip, item.getEmployees().get(0).getTitle());
                } else {
                    helper.setText(R.id.tv_title_top, "审批人");
                    helper.setText(R.id.tv_tip, item.getEmployees().get(0).getTitle());
                }
            } else {
                if (!TextUtils.isEmpty(item.getEmployee_id_alias())) {
                    helper.setText(R.id.tv_title_top, item.getEmployee_id_alias());
                    helper.setText(R.id.tv_tip, "");
                } else {
                    helper.setText(R.id.tv_title_top, "审批人");
                    helper.setText(R.id.tv_tip, "");
                }

            }
        } else if (type == 4) {
            if (item.getEmployees() != null && item.getEmployees().size() > 0) {
                // The heading counts the employees, so 3 employees gives 3人或签, while the tip is
                // always 1人审批.
                helper.setText(R.id.tv_title_top, item.getEmployees().size() + "人或签");
            } else {
                helper.setText(R.id.tv_title_top, "多人或签");
            }
            helper.setText(R.id.tv_tip, "1人审批");
        } else if (type == 5) {
            if (item.getEmployees() != null && item.getEmployees().size() > 0) {
                // Both heading and tip count the employees, so 4 employees gives 4人会签 and 4人审批.
                helper.setText(R.id.tv_title_top, item.getEmployees().size() + "人会签");
                helper.setText(R.id.tv_tip, item.getEmployees().size() + "人审批");
            } else {
                helper.setText(R.id.tv_title_top, "多人会签");
                helper.setText(R.id.tv_tip, "多人审批");
            }
        } else if (type == 6) {
            // A non-empty alias replaces the default heading "办理人". The tip reads the first
            // employee's title, or stays empty when there is no employee.
            if (!TextUtils.isEmpty(item.getEmployee_id_alias())) {
                helper.setText(R.id.tv_title_top, item.getEmployee_id_alias());
                helper.setText(R.id.tv_tip, item.getEmployees() != null && item.getEmployees().size() > 0 ? item.getEmployees().get(0).getTitle() : "");
            } else {
                helper.setText(R.id.tv_title_top, "办理人");
                helper.setText(R.id.tv_tip, item.getEmployees() != null && item.getEmployees().size() > 0 ? item.getEmployees().get(0).getTitle() : "");
            }
        } else if (type == 7) {
            // Type 7 uses a fixed heading with an empty tip, whatever the employees are.
            helper.setText(R.id.tv_title_top, "抄送");
            helper.setText(R.id.tv_tip, "");
        }
        ((AuditorView2) helper.getView(R.id.auditorView)).setDate(item, 1);
    }

    /**
     * Replaces any earlier listener; passing null makes delete taps do nothing.
     */
    public void setOnItemDelListener(OnItemDelListener onItemDelListener) {
        this.onItemDelListener = onItemDelListener;
    }

    /**
     * The callback carries no step or position, so the host itself must know which added approver
     * to remove.
     */
    public interface OnItemDelListener {
        void onDel();
    }

}
