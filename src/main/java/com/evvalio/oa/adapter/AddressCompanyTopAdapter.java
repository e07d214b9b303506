/*
 * Binds each AdressCompanyListBean's name into tv_name of a row layout that the caller chooses, so
 * that layout must contain a tv_name view. Unlike the organization list, the layout id here is a
 * constructor argument.
 */
package com.evvalio.oa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.model.AdressCompanyListBean;

import java.util.List;

/**
 * 通讯录顶部的层级路径（横向）
 */
public class AddressCompanyTopAdapter extends BaseQuickAdapter<AdressCompanyListBean, BaseViewHolder> {

    public AddressCompanyTopAdapter(int layoutResId, List<AdressCompanyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdressCompanyListBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
