/*
 * Holds a vertical RecyclerView backed by a DepartmentTAdapter inside an inflated layout.
 * Construction inflates the layout, finds the list, then attaches a linear layout manager and the
 * adapter, in that order. setDate accepts a form item but does nothing with it.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.R;
import com.evvalio.oa.adapter.DepartmentTAdapter;
import com.evvalio.oa.model.FormResult;

public class TurnOverView extends LinearLayout {

    private RecyclerView rcv_content;
    private DepartmentTAdapter adapter;
    private Context context;
    public TurnOverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TurnOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TurnOverView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_turnover, this);
        rcv_content = (RecyclerView) findViewById(R.id.rcv_content);
        initRecyclerView();
    }

    /**
     * Must run after rcv_content is found in init, because both the layout manager and the adapter
     * are set on that view. The orientation is set to vertical explicitly.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_content.setLayoutManager(layoutManager);
        adapter =new DepartmentTAdapter(context);
        rcv_content.setAdapter(adapter);
    }

    /**
     * The body is empty, so passing a form item changes neither the list nor the adapter.
     */
    public void setDate(FormResult.DataBean.FormProjectItemResListBean dateDTO) {
    }


}
