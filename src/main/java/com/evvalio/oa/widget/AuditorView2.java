/*
 * Lists every approver of one approval-flow step, processed ones included, in a flex-wrapping
 * RecyclerView. It uses the same view_auditor layout as AuditorView, with AuditorAdapter2
 * supplying the items.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.AuditorAdapter2;
import com.evvalio.oa.model.ApprovalDetailResult;

import java.util.ArrayList;
import java.util.List;

public class AuditorView2 extends LinearLayout {
    private RecyclerView recycler;
    private AuditorAdapter2 mAdapter;
    /**
     * setDate replaces this with the bean's list; the empty list only holds before that call.
     */
    private List<ApprovalDetailResult.EmployeesBean> list = new ArrayList<>();
    private ApprovalDetailResult.FlowListBean bean;


    public AuditorView2(Context context) {
        super(context);
        init(context);
    }

    public AuditorView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuditorView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_auditor, this);
        recycler = (RecyclerView) findViewById(R.id.recycler);
    }

    /**
     * Passes the employee list on unfiltered, together with the step's person type. An orientation
     * of 1 reverses the row direction and other values keep the default. Each call replaces any
     * earlier layout manager and adapter with new ones.
     */
    public void setDate(ApprovalDetailResult.FlowListBean date, int oriention) {
        bean = date;
        list = bean.getEmployees();
        MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(getContext());
        if (oriention == 1) {
            manager.setFlexDirection(FlexDirection.ROW_REVERSE);
        }
       recycler.setLayoutManager(manager);
        mAdapter = new AuditorAdapter2(getContext());
        recycler.setAdapter(mAdapter);
        mAdapter.updateListView(list, bean.getPerson_type());
    }
}
