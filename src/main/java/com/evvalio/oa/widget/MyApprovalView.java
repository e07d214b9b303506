/*
 * Renders a form field whose value is a list of approvers: a label, a required marker, an add icon
 * and a RecyclerView driven by SelectApprAdapter. setDate must be called before setApprovalBean,
 * because setDate creates the adapter; it also parses any JSON default list into that adapter.
 * Taps on the add icon, row deletions and row taps are forwarded to the onChefClickCallBack
 * listener. The host then pushes data back through setApprovalBean and updateOrderStatus.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class MyApprovalView extends LinearLayout {

    private int type;
    private TextView tv_label;
    private RecyclerView recycler;
    private onChefClickCallBack onChefClickCallBack;
    private SelectApprAdapter mAdapter;
    private ImageView iv_upload;
    /**
     * Set in setDate and public, so a host can read whether the view was last bound in edit mode.
     */
    public boolean isEdit;
    private boolean multi;
    private TextView tv_required;
    ShowDetailResult.FieldBean bean;

    public MyApprovalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyApprovalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyApprovalView(Context context) {
        super(context);
        init(context);
    }

    /**
     * A null list is ignored; otherwise the list goes to the adapter and the RecyclerView is made
     * visible. This throws if called before setDate, because mAdapter is still null then.
     */
    public void setApprovalBean(List<ApprovalListResult.ListBean> listBean) {
        if (listBean != null) {
            recycler.setVisibility(VISIBLE);
            mAdapter.updateListView(listBean, false);
        }
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_approval, this);
        tv_required = (TextView) findViewById(R.id.tv_required);
        tv_label = (TextView) findViewById(R.id.tv_label);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        iv_upload = (ImageView) findViewById(R.id.iv_upload);
    }


    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        this.type = type;
        this.isEdit = isEdit;
        this.bean = date;
        this.multi = date.isMultiple();
        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());

        // Each call builds a fresh layout manager and adapter, so binding again drops any rows
        // shown before.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(manager);
        mAdapter = new SelectApprAdapter(getContext());
        recycler.setAdapter(mAdapter);

        iv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onSelect();
                }
            }
        });

        mAdapter.setOnDeleteFileClickListener(new SelectApprAdapter.OnDeleteFileClickListener() {
            @Override
            public void onDeletePicClick(int id) {
                // Runs after the adapter has removed the row: an empty list hides the
                // RecyclerView, and then the host is told which id went so it can update its own
                // selection.
                if (mAdapter.dataBeanList.size() == 0) {
                    recycler.setVisibility(View.GONE);

                } else {
                    recycler.setVisibility(VISIBLE);
                }
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onDelete(id);
                }

            }

            @Override
            public void onClickApproval(int id) {
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onClickItem(id);
                }

            }
        });
        // In read-only mode the label is grey and bold and the add icon is hidden, so the list can
        // only be viewed.
        if (!isEdit) {
            tv_label.setTextColor(Color.parseColor("#999999"));
            iv_upload.setVisibility(View.GONE);
            tv_label.setTypeface(null, 1);//设置字体加粗
            try {
                // Skips an empty default, the empty JSON array [] and the JSON empty string "",
                // none of which carry approvers.
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"[]".equals(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                    // Renames every occurrence of form_content to conent_default before parsing,
                    // so that key is read into the ListBean member Gson maps under that name.
                    // replaceAll takes a regex, but this pattern has no special characters, so it
                    // matches literally.
                    String content = bean.get__config__().getDefaultValue().replaceAll("form_content", "conent_default");

                    Type type2 = new TypeToken<List<ApprovalListResult.ListBean>>() {

                    }.getType();
                    List<ApprovalListResult.ListBean> list = new Gson().fromJson(content, type2);
                    if (list != null && list.size() > 0) {
                        setApprovalBean(list);
                        iv_upload.setVisibility(View.GONE);
                        // isShow gets the row count and true here, but false in the edit branch,
                        // so the adapter is told which mode it is in.
                        mAdapter.isShow(list.size(), true);
                    }
                }

            } catch (Exception e) {
                // Malformed JSON is only logged, and no rows are added.
                e.printStackTrace();
            }


        } else {
            // Edit mode keeps the add icon so more approvers can be picked, whether or not a
            // default list was loaded.
            iv_upload.setVisibility(VISIBLE);
            tv_label.setTextColor(Color.parseColor("#262626"));
            try {
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"[]".equals(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                    String content = bean.get__config__().getDefaultValue().replaceAll("form_content", "conent_default");

                    Type type2 = new TypeToken<List<ApprovalListResult.ListBean>>() {

                    }.getType();
                    List<ApprovalListResult.ListBean> list = new Gson().fromJson(content, type2);
                    if (list != null && list.size() > 0) {
                        setApprovalBean(list);
                        iv_upload.setVisibility(VISIBLE);
                        mAdapter.isShow(list.size(), false);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Does nothing before setDate, while there is no adapter yet.
     */
    public void updateOrderStatus(List<OrderStatusBean.ListBean> list) {
        if (mAdapter != null) {
            mAdapter.updateOrderStatus(list);
        }
    }


    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }


    /**
     * Host hooks: onSelect for the add icon, onDelete with the removed row's id, and onClickItem
     * with a tapped row's id.
     */
    public interface onChefClickCallBack {
        void onSelect();

        void onDelete(int id);


        void onClickItem(int id);


    }
}
