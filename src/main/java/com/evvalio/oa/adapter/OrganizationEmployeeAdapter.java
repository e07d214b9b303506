/*
 * Lists department employees with an avatar, a name and a leader tag, and passes a tapped
 * employee's id, name and picture to OnItemClickListener. updateListView sets or extends the data.
 * onBindViewHolder draws each row through showName and the static showAvatar, which needs only a
 * Context, the two avatar views and the two strings, not an adapter instance.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人用的部门员工列表：点击一行回传该员工的 id、姓名和头像
 */
public class OrganizationEmployeeAdapter extends RecyclerView.Adapter<OrganizationEmployeeAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Null until the first updateListView; getItemCount reports 0 until then.
     */
    public List<HomeOrganizationResult.LeaderBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    public OrganizationEmployeeAdapter(Context context) {
        this.context = context;
    }

    /**
     * isAdd appends list, which must be non-null, to the current data and creates that data when
     * it is null. Otherwise list replaces the data by reference. Example: 4 rows with 3 appended
     * gives 7 rows.
     */
    public void updateListView(List<HomeOrganizationResult.LeaderBean> list, boolean isAdd) {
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

    @NonNull
    @Override
    public UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organization_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final HomeOrganizationResult.LeaderBean bean = dataBeanList.get(position);
        showName(holder, bean);
        showAvatar(context, holder.civ_ell_header_image, holder.civ_ell_header_text, bean.getPicture(), bean.getName());
        // The listener field is read at tap time, so setting it after rows are bound still works.
        // A null listener ignores taps.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean.getId(), bean.getName(), bean.getPicture());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * 姓名和负责人标记（搜索结果里改为高亮关键字、不显示标记）
     */
    void showName(UseGuideHolder holder, HomeOrganizationResult.LeaderBean bean) {
        holder.tv_name.setText(bean.getName());
        // Set both ways because holders are reused: a non-leader bound to a holder that showed the
        // tag hides it again.
        holder.tv_leader.setVisibility(bean.isLeader() ? View.VISIBLE : View.GONE);
    }

    /**
     * 头像：有图片显示图片，否则用姓名生成文字头像，两者都没有时显示默认头像
     */
    public static void showAvatar(Context context, CircleImageView imageView, CharAvatarView textView, String picture, String name) {
        // TextUtils.isEmpty treats null and "" alike. A picture such as "x.png" loads into the
        // image view. A null picture with a non-empty name shows the text avatar. When both are
        // empty, default_user_header is shown. Each branch sets both views' visibility, so only
        // one of them shows, even in a reused row.
        if (!TextUtils.isEmpty(picture)) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            GlideDisplay.display(context, imageView, picture, R.mipmap.default_user_header);
        } else if (!TextUtils.isEmpty(name)) {
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setText(name);
        } else {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.default_user_header);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int id, String name, String pic);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.civ_ell_header_image)
        CircleImageView civ_ell_header_image;
        @BindView(R.id.civ_ell_header_text)
        CharAvatarView civ_ell_header_text;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_leader)
        TextView tv_leader;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
