/*
 * Lists the approvers of one approval-flow step in a flex-wrapping RecyclerView and leaves out the
 * employees already marked processed. setDate must run first, because it builds the layout manager
 * and adapter that setTurnOVer forwards to.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.AuditorAdapter;
import com.evvalio.oa.model.ApprovalDetailResult;

import java.util.ArrayList;
import java.util.List;

public class AuditorView extends LinearLayout {
    private RecyclerView recycler;
    private AuditorAdapter mAdapter;
    private List<ApprovalDetailResult.EmployeesBean> list = new ArrayList<>();
    private ApprovalDetailResult.FlowListBean bean;


    public AuditorView(Context context) {
        super(context);
        init(context);
    }

    public AuditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_auditor, this);
        recycler = (RecyclerView) findViewById(R.id.recycler);
    }

    /**
     * Removes employees whose is_processed is 1 from the list that getEmployees returned. It walks
     * the list backwards so a removal does not shift indices it has not visited yet. An
     * orientation of 1 lays items out with ROW_REVERSE; any other value keeps the manager's
     * default direction. Each call builds a new adapter.
     */
    public void setDate(ApprovalDetailResult.FlowListBean date, int oriention) {
        bean = date;
        list = bean.getEmployees();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getIs_processed() == 1) {
                list.remove(i);
            }
        }
        MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(getContext());
        if (oriention == 1) {
            manager.setFlexDirection(FlexDirection.ROW_REVERSE);
        }
        recycler.setLayoutManager(manager);
        mAdapter = new AuditorAdapter(getContext());
        recycler.setAdapter(mAdapter);
        mAdapter.updateListView(list, bean.getPerson_type());
    }

    public void setTurnOVer(int tuenr_over) {
        // A value of zero, and any call made before setDate, is ignored.
        if (mAdapter != null && tuenr_over != 0) {
            mAdapter.setTurnOver(tuenr_over);
        }
    }
}
