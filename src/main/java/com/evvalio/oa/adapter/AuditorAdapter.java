/*
 * Shows the people on an approval as a RecyclerView list, each row with a name, an avatar and
 * markers for read state, status and a trailing unit label. The list arrives through
 * setDataBeanList or updateListView, the latter also setting person_type; setTurnOver names one
 * employee id whose row gets a suffix. Every change calls notifyDataSetChanged, so all rows
 * rebind. All rows use one holder type, whose views are bound by ButterKnife in its constructor.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AuditorAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CONTENT = 1;

    /**
     * Starts empty but is replaced by the caller's list, which may be null; getItemCount then
     * reports 0, and remvePos edits the caller's list in place.
     */
    public List<ApprovalDetailResult.EmployeesBean> dataBeanList = new ArrayList<>();

    /**
     * Compared with each row's getId. It defaults to 0, so before setTurnOver is called a row
     * whose id is 0 also gets the suffix.
     */
    private int turn_over_employee_id;
    /**
     * Only value 4 shows tv_unit, and then on every row but the last.
     */
    private int person_type;

    private Context context;
    public AuditorAdapter(Context context) {
        this.context=context;
    }

    public void setDataBeanList(List<ApprovalDetailResult.EmployeesBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    public void setTurnOver(int turn_over_employee_id) {
        this.turn_over_employee_id=turn_over_employee_id;
        notifyDataSetChanged();
    }
    /**
     * pos must be a valid index: the check only skips a null or empty list, and an out-of-range
     * pos throws IndexOutOfBoundsException.
     */
    public void remvePos(int pos) {
        if(dataBeanList!=null&&dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }

    }
    public void updateListView(List<ApprovalDetailResult.EmployeesBean> lsit, int person_type ) {
        this.person_type=person_type;
        this.dataBeanList = lsit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These wrap-content params replace the ones inflate produces, so the row takes the size
        // of its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            RecyclerView.ViewHolder viewHolder = null;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auditor, parent, false);
            view.setLayoutParams(params);
            viewHolder = new UseGuideHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof UseGuideHolder) {
            final UseGuideHolder gHolder = (UseGuideHolder) holder;
            //限制必须是list 且不是空才会进行后面的操作
            if(dataBeanList!=null&&dataBeanList.size()>0) {
                // With person_type 4 and three rows, positions 0 and 1 show tv_unit and position 2
                // hides it; INVISIBLE keeps its space so rows stay the same size.
                if(person_type==4&&position!=dataBeanList.size()-1){
                    gHolder.tv_unit.setVisibility(View.VISIBLE);
                }else{
                    gHolder.tv_unit.setVisibility(View.INVISIBLE);
                }

                // is_read 1 shows iv_status; any other value hides it and frees its space.
                if(dataBeanList.get(position).getIs_read()==1){
                    gHolder.iv_status.setVisibility(View.VISIBLE);
                }else{
                    gHolder.iv_status.setVisibility(View.GONE);
                }
                // tv_lz shows for any status other than 1, including 0.
                if(dataBeanList.get(position).getStatus()!=1){
                    gHolder.tv_lz.setVisibility(View.VISIBLE);
                }else{
                    gHolder.tv_lz.setVisibility(View.GONE);
                }


                // A match with the id from setTurnOver appends the transfer suffix to the name.
                if(turn_over_employee_id==dataBeanList.get(position).getId()){
                    gHolder.tv_name.setText(dataBeanList.get(position).getName()+"（转交人）");
                }else{
                    gHolder.tv_name.setText(dataBeanList.get(position).getName());
                }
                // Avatar order: the picture when one is set, else a text avatar built from the
                // name. When both are empty, the image view shows the default header.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getPicture())) {
                    gHolder.civ_ell_header_text.setVisibility(View.GONE);
                    gHolder.civ_ell_header_image.setVisibility(View.VISIBLE);
                    GlideDisplay.display(context, gHolder.civ_ell_header_image, dataBeanList.get(position).getPicture(), R.mipmap.default_user_header);
                } else if (!TextUtils.isEmpty(dataBeanList.get(position).getName())){
                    gHolder.civ_ell_header_text.setVisibility(View.VISIBLE);
                    gHolder.civ_ell_header_image.setVisibility(View.GONE);
                    gHolder.civ_ell_header_text.setText(dataBeanList.get(position).getName());
                } else{
                    gHolder.civ_ell_header_text.setVisibility(View.GONE);
                    gHolder.civ_ell_header_image.setVisibility(View.VISIBLE);
                    gHolder.civ_ell_header_image.setImageResource(R.mipmap.default_user_header);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0; otherwise the list size.
        return dataBeanList == null || dataBeanList.size() == 0 ? 0: dataBeanList.size();

    }

    @Override
    public int getItemViewType(int position) {

            return TYPE_CONTENT;

    }



     /**
      * Inner class, so each holder keeps a reference to its adapter. The fields are
      * package-visible so the binding class can assign them.
      */
     class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_ell_header_image)
        CircleImageView civ_ell_header_image;
        @BindView(R.id.civ_ell_header_text)
        CharAvatarView civ_ell_header_text;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_unit)
        TextView tv_unit;

        @BindView(R.id.tv_lz)
        TextView tv_lz;
        @BindView(R.id.iv_status)
        ImageView iv_status;
        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
