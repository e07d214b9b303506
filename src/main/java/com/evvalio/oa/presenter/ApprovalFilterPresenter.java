/*
 * Supplies an ApprovalFilterView with the approval status options a filter can offer, built in
 * memory with fixed ids and labels. attachView and detachView set and clear the view, and
 * getStatus builds the list and delivers it only while a view is attached.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.pview.ApprovalFilterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ApprovalFilterPresenter implements BasePrecenter<ApprovalFilterView> {
    private final HttpEngine httpEngine;
    private ApprovalFilterView mView;

    @Inject
    public ApprovalFilterPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ApprovalFilterView homeListView) {
        this.mView = homeListView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * For type "10" the list is ids [1, 3] (in approval, approved); any other value, including
     * null since "10".equals(null) is false, gives [1, 3, 4, 2], adding rejected then revoked, so
     * ids are not in sorted order.
     */
    public void getStatus(String type) {
        final List<ApprovalListResult.ApprovalTypeBean> list = new ArrayList<>();
        ApprovalListResult.ApprovalTypeBean typeBean_01 = new ApprovalListResult.ApprovalTypeBean();
        typeBean_01.setId(1);
        typeBean_01.setName("审批中");
        list.add(typeBean_01);
        ApprovalListResult.ApprovalTypeBean typeBean_03 = new ApprovalListResult.ApprovalTypeBean();
        typeBean_03.setId(3);
        typeBean_03.setName("已通过");
        list.add(typeBean_03);
        if (!"10".equals(type)) {
            ApprovalListResult.ApprovalTypeBean typeBean_04 = new ApprovalListResult.ApprovalTypeBean();
            typeBean_04.setId(4);
            typeBean_04.setName("已拒绝");
            list.add(typeBean_04);
            ApprovalListResult.ApprovalTypeBean typeBean_02 = new ApprovalListResult.ApprovalTypeBean();
            typeBean_02.setId(2);
            typeBean_02.setName("已撤销");
            list.add(typeBean_02);
        }
        if (mView != null) {
            mView.getStatusResult(list);
        }
    }
}
