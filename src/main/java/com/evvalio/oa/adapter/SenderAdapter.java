/*
 * Shows a list of receiving employees as rows in a RecyclerView, one row type per employee.
 * Callers hand in a list with setDataBeanList or updateListView, or drop one entry with remvePos,
 * and each of these refreshes the whole list. Each row shows the name, a status icon for employees
 * who have read the item, and an avatar. The avatar is taken from the picture if one is set, then
 * from the name, and otherwise the default header picture is used. Rows are built from
 * item_auditor and bound through UseGuideHolder.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.LogDetailResult;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SenderAdapter  extends RecyclerView.Adapter {
    private Context context;

    private static final int TYPE_CONTENT = 1;

    /**
     * The caller's list object itself is held, not a copy, so edits the caller makes later show
     * after the next notify. It may be null, and getItemCount treats null as empty.
     */
    public List<LogDetailResult.ReceiveEmployeesBean> dataBeanList = new ArrayList<>();

    public void setDataBeanList(List<LogDetailResult.ReceiveEmployeesBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
         notifyDataSetChanged();
    }

    /**
     * 刪除
     */
    public void remvePos(int pos) {
        // Only a null or empty list is skipped here, so pos must still lie in 0..size-1 or
        // List.remove throws.
        if (dataBeanList == null || dataBeanList.size() <= 0) {
            return;
        }
        dataBeanList.remove(pos);
        // The whole list is redrawn rather than one row being removed, so every visible row is
        // bound again.
        notifyDataSetChanged();
    }

    /**
     * Does the same as setDataBeanList: it swaps in the given list and redraws everything.
     */
    public void updateListView(List<LogDetailResult.ReceiveEmployeesBean> list) {
        dataBeanList = list;
        notifyDataSetChanged();
    }

    public SenderAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LinearLayout.LayoutParams params;
        switch (viewType) {
            case TYPE_CONTENT:
                // Both sizes are WRAP_CONTENT, and these params replace the ones the inflater took
                // from the parent, so a row is only as wide as its content.
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View contentView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_auditor, parent, false);
                contentView.setLayoutParams(params);
                return new UseGuideHolder(contentView);
            // getItemViewType always returns TYPE_CONTENT, so this branch is not reached by the
            // current rows.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_CONTENT:
                if (holder instanceof UseGuideHolder) {
                    UseGuideHolder holder1 = ((UseGuideHolder) holder);

                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        // Holders are reused between positions, so every visibility here is set on
                        // each bind. The unit text stays INVISIBLE and keeps its space, while the
                        // tv_lz text is GONE and takes none.
                        holder1.tv_unit.setVisibility(View.INVISIBLE);
                        holder1.tv_lz.setVisibility(View.GONE);

                        // A read flag of exactly 1 shows the status icon. Any other value, such as
                        // 0 or 2, hides it.
                        if (dataBeanList.get(position).getIs_read() == 1) {
                            holder1.iv_status.setVisibility(View.VISIBLE);
                        } else {
                            holder1.iv_status.setVisibility(View.GONE);
                        }

                        holder1.tv_name.setText(dataBeanList.get(position).getName());

                        // The avatar prefers the picture, then a text avatar built from the name.
                        // With neither, the image view is shown with the default header picture.
                        if (!TextUtils.isEmpty(dataBeanList.get(position).getPicture())) {
                            holder1.civ_ell_header_text.setVisibility(View.GONE);
                            holder1.civ_ell_header_image.setVisibility(View.VISIBLE);
                            GlideDisplay.display(context, holder1.civ_ell_header_image, dataBeanList.get(position).getPicture(), R.mipmap.default_user_header);
                        } else if (!TextUtils.isEmpty(dataBeanList.get(position).getName())) {
                            holder1.civ_ell_header_text.setVisibility(View.VISIBLE);
                            holder1.civ_ell_header_image.setVisibility(View.GONE);
                            holder1.civ_ell_header_text.setText(dataBeanList.get(position).getName());
                        } else {
                            holder1.civ_ell_header_text.setVisibility(View.GONE);
                            holder1.civ_ell_header_image.setVisibility(View.VISIBLE);
                            holder1.civ_ell_header_image.setImageResource(R.mipmap.default_user_header);
                        }
                    }

                }
                break;
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to index into a null
        // list.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 0;
        }
        return dataBeanList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_CONTENT;
    }


    /**
     * The six fields are filled by the ButterKnife.bind call in the constructor, using the ids in
     * the annotations, and are set back to null only by the matching unbind.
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


        public UseGuideHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
