/*
 * Shows each AdressCompanyListBean as one item_address_company_organization row that holds only
 * its name. BaseQuickAdapter creates and binds the holders and calls convert for each item it
 * binds.
 */
package com.evvalio.oa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.model.AdressCompanyListBean;

import java.util.List;

/**
 * 通讯录当前层级下的部门和人员列表
 */
public class AddressCompanyOrganizationAdapter extends BaseQuickAdapter<AdressCompanyListBean, BaseViewHolder> {

    public AddressCompanyOrganizationAdapter(List<AdressCompanyListBean> data) {
        super(R.layout.item_address_company_organization, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdressCompanyListBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
