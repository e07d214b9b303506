/*
 * Shows a list of employees in a RecyclerView, one row per leader bean, with an avatar, a name, an
 * optional phone line and a leader tag. Data arrives through setDataBeanList or updateListView,
 * which replace or append the list and then redraw every row. updateListView also reads the stored
 * role type that decides whether phone numbers show. When the list is null or empty the adapter
 * still reports one row, bound with no data. Tapping a row whose id differs from the stored
 * user_id toggles a bottom bar whose phone and chat buttons act on that employee.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.tuim.MyImUtil;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工adapter
 */

public class EmployeeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds the caller's list by reference; setDataBeanList and updateListView with isAdd false
     * store the given list itself rather than a copy.
     */
    public List<HomeOrganizationResult.LeaderBean> dataBeanList;
    /**
     * Role type from stored preferences; 1 shows the phone line. It stays 0 until updateListView
     * runs, so setDataBeanList alone leaves phones hidden.
     */
    private int type;


    public EmployeeAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeanList(List<HomeOrganizationResult.LeaderBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes the item at pos and redraws all rows, and does nothing when the list is null or
     * empty. pos must lie inside the list, or List.remove throws.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true, list is appended to the current data, which is created first if null; for
     * example, 10 rows plus 5 gives 15. With isAdd false, list replaces the data outright. When
     * isAdd is true, list must not be null, because addAll would throw.
     */
    public void updateListView(List<HomeOrganizationResult.LeaderBean> list, boolean isAdd) {
        type = (int) SPUtils.get("role_type", 0);
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }

        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Forces full width and content height on the inflated row, whatever the item layout says.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee,
                parent, false);
        view.setLayoutParams(params);

        UseGuideHolder holder = new UseGuideHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            final UseGuideHolder listHolder = (UseGuideHolder) holder;
            // The bar is hidden on every bind, so a recycled row does not keep another employee's
            // bar open.
            listHolder.ll_bottom.setVisibility(View.GONE);
            // With an empty list this block is skipped, and the single placeholder row gets no
            // name, phone or avatar.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // String concatenation turns a null name into the text "null" instead of passing
                // null to setText.
                listHolder.tv_name.setText(dataBeanList.get(position).getName() + "");
                if (type == 1) {
                    listHolder.tv_phone.setVisibility(View.VISIBLE);
                } else {
                    listHolder.tv_phone.setVisibility(View.GONE);
                }
                listHolder.tv_phone.setText(dataBeanList.get(position).getPhone());
                // Avatar order is the picture URL, then a text avatar from the name, then the default
                // header when both are empty.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getPicture())) {
                    listHolder.civ_ell_header_text.setVisibility(View.GONE);
                    listHolder.civ_ell_header_image.setVisibility(View.VISIBLE);
                    GlideDisplay.display(context, listHolder.civ_ell_header_image, dataBeanList.get(position).getPicture(), R.mipmap.default_user_header);
                } else {
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getName())) {
                        listHolder.civ_ell_header_text.setVisibility(View.VISIBLE);
                        listHolder.civ_ell_header_image.setVisibility(View.GONE);
                        listHolder.civ_ell_header_text.setText(dataBeanList.get(position).getName());
                    } else {
                        listHolder.civ_ell_header_text.setVisibility(View.GONE);
                        listHolder.civ_ell_header_image.setVisibility(View.VISIBLE);
                        listHolder.civ_ell_header_image.setImageResource(R.mipmap.default_user_header);
                    }
                }
                // The leader tag is shown only when the bean reports isLeader.
                if (dataBeanList.get(position).isLeader()) {
                    listHolder.tv_leader.setVisibility(View.VISIBLE);
                } else {
                    listHolder.tv_leader.setVisibility(View.GONE);
                }
            }
            // position is fixed when the row is bound, so all three listeners act on the item that
            // was at that index at bind time.
            listHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the placeholder row shown for an empty list has no employee behind it
                    if (dataBeanList == null || position >= dataBeanList.size()) {
                        return;
                    }
                    // The row whose id equals the stored user_id never opens the bar, so its phone
                    // and chat buttons stay out of reach.
                    if ((int) SPUtils.get("user_id", 0) != dataBeanList.get(position).getId()) {
                        if (listHolder.ll_bottom.getVisibility() == View.VISIBLE) {
                            listHolder.ll_bottom.setVisibility(View.GONE);
                        } else {
                            listHolder.ll_bottom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            listHolder.ll_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in and needs no
                    // call permission; the user still has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(
                            "tel:" + dataBeanList.get(position).getPhone()));
                    context.startActivity(intent);
                }
            });
            listHolder.ll_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyImUtil.toChat(false, dataBeanList.get(position).getTencent_accid());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one placeholder row: 0 items gives 1 row, and 3 items
        // gives 3 rows.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        } else {
            return dataBeanList.size();
        }
    }

    /**
     * ButterKnife.bind fills these fields through the generated
     * EmployeeAdapter$UseGuideHolder_ViewBinding class, so the field names and types must match
     * that class.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_ell_header_image)
        CircleImageView civ_ell_header_image;
        @BindView(R.id.civ_ell_header_text)
        CharAvatarView civ_ell_header_text;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_leader)
        TextView tv_leader;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.ll_phone)
        LinearLayout ll_phone;
        @BindView(R.id.ll_chat)
        LinearLayout ll_chat;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
