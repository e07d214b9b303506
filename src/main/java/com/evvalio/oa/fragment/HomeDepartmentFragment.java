/*
 * Fragment showing two lists backed by local bean lists: a horizontal strip in rv_parts driven by
 * topAdapter and a vertical list in rv_list driven by organizationAdapter. onCreate builds and
 * injects the activity component. onActivityCreated creates both empty lists before wiring the
 * adapters, since each adapter is built on those same list objects. Tapping a row of view type 1
 * in the vertical list shows a message.
 */
package com.evvalio.oa.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.AddressCompanyOrganizationAdapter;
import com.evvalio.oa.adapter.AddressCompanyTopAdapter;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.model.AdressCompanyListBean;

import java.util.ArrayList;

public class HomeDepartmentFragment extends BaseFragment {

    @BindView(R.id.rv_parts)
    RecyclerView rv_parts;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;


    private AddressCompanyTopAdapter topAdapter;
    private AddressCompanyOrganizationAdapter organizationAdapter;
    private ArrayList<AdressCompanyListBean> listBeans;
    private ArrayList<AdressCompanyListBean> toplistBeans;
    private String group_id;
    private String name;
    private String groupname;
    private ArrayList<String> group_list;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_home_department;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must be created for this activity before getActivityComponent is asked for
        // it, so these two calls keep this order.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lists are created here rather than at declaration, and must exist before
        // initRecyclerView and initTopRecyclerVIew hand them to the adapters.
        listBeans = new ArrayList<>();
        toplistBeans =  new ArrayList<>();
        initRecyclerView();
        initTopRecyclerVIew();
    }
    public void initRecyclerView(){

        organizationAdapter = new AddressCompanyOrganizationAdapter(listBeans);
        organizationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The view type comes from the adapter, so only rows it reports as type 1 react;
                // other types do nothing here.
                int viewType = adapter.getItemViewType(position);
                AdressCompanyListBean item = (AdressCompanyListBean) adapter.getItem(position);

                item.getName();
                if (viewType == 1) {
                    showMessage("个人详情");
                }
            }
        });

        // Not reversed, so the first list item sits at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(organizationAdapter);
    }


    public void initTopRecyclerVIew(){

        topAdapter = new AddressCompanyTopAdapter(R.layout.item_adress_company_organi_top, toplistBeans);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdressCompanyListBean item = (AdressCompanyListBean)adapter.getItem(position);
                item.getName();
            }
        });

        // Horizontal orientation makes rv_parts scroll sideways, while rv_list uses vertical.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rv_parts.setLayoutManager(linearLayoutManager);
        rv_parts.setAdapter(topAdapter);
    }
}
