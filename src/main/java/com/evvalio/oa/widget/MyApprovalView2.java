/*
 * Read-only variant of the approver list: a label, a RecyclerView fed by SelectApprAdapter, and a
 * tv_date view shown in place of the list when the default parses to no approvers. setDate creates
 * the adapter and parses the JSON default. So setApprovalBean depends on setDate having run, and
 * updateOrderStatus is ignored until it has. Row taps go to onChefClickCallBack.onClickItem, while
 * deletions only toggle the list's visibility and are not forwarded.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.SelectApprAdapter;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.OrderStatusBean;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 审核view
 */

public class MyApprovalView2 extends LinearLayout {

    private int type;
    private TextView tv_label;
    private RecyclerView recycler;
    /**
     * Public, so it can also be assigned directly instead of through setOnChefClickCallBack.
     */
    public onChefClickCallBack onChefClickCallBack;
    private SelectApprAdapter mAdapter;
    private TextView tv_date;
    private ShowDetailResult.FieldBean bean;

    public MyApprovalView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Ignored until setDate has created the adapter.
     */
    public void updateOrderStatus(List<OrderStatusBean.ListBean> list) {
        if (mAdapter != null) {
            mAdapter.updateOrderStatus(list);
        }
    }

    public MyApprovalView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyApprovalView2(Context context) {
        super(context);
        init(context);
    }

    /**
     * Needs setDate to have run first, since mAdapter is null until then.
     */
    public void setApprovalBean(List<ApprovalListResult.ListBean> listBean) {
        if (listBean != null) {
            recycler.setVisibility(VISIBLE);
            mAdapter.updateListView(listBean, false);
        }
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_approval2, this);

        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
        recycler = (RecyclerView) findViewById(R.id.recycler);
    }


    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        this.bean = date;
        tv_label.setText(date.get__config__().getLabel());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(manager);
        mAdapter = new SelectApprAdapter(getContext());
        recycler.setAdapter(mAdapter);


        mAdapter.setOnDeleteFileClickListener(new SelectApprAdapter.OnDeleteFileClickListener() {
            @Override
            public void onDeletePicClick(int id) {
                if (mAdapter.dataBeanList.size() == 0) {
                    recycler.setVisibility(View.GONE);

                } else {
                    recycler.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onClickApproval(int id) {
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onClickItem(id);
                }

            }
        });
        try {
            // An empty default, [] and the JSON empty string "" skip parsing, so tv_date and the
            // list keep whatever visibility the layout gave them.
            if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"[]".equals(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                String content = bean.get__config__().getDefaultValue().replaceAll("form_content", "conent_default");

                Type type2 = new TypeToken<List<ApprovalListResult.ListBean>>() {

                }.getType();
                // The literal null, or a blank array such as [ ], passes the checks above and
                // yields null or an empty list. That takes the else branch: tv_date shows and the
                // list hides.
                List<ApprovalListResult.ListBean> list = new Gson().fromJson(content, type2);
                if (list != null && list.size() > 0) {
                    setApprovalBean(list);
                    // Always passes true, the same flag MyApprovalView passes in read-only mode.
                    mAdapter.isShow(list.size(), true);
                    tv_date.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            // A parse failure is only logged, so neither tv_date nor the list changes visibility.
            e.printStackTrace();
        }


    }


    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }


    public interface onChefClickCallBack {
        void onSelect();

        void onClickItem(int id);


    }
}
