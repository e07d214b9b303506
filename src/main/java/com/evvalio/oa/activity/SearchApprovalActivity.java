/*
 * Searches approvals through HomeApprovalPresenter, lists the matches and opens CreateFormActivity
 * for the one the user taps. A search starts from the search button, from every text change in the
 * box, and from the base activity's reload action; each of these calls search. The presenter
 * replies through searchApprovalListResult. Code 1 shows the list and sets the normal page state;
 * any other code sets the error state and shows the message. onCreate must inject and bind before
 * init, because init uses both the presenter and the bound views.
 */
package com.evvalio.oa.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.SearchApprovalAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.model.HomeApprovalListResult;
import com.evvalio.oa.model.SearchApprovalListResult;
import com.evvalio.oa.presenter.HomeApprovalPresenter;
import com.evvalio.oa.pview.HomeApprovalView;
import com.evvalio.oa.utils.UIUtils;

import javax.inject.Inject;

public class SearchApprovalActivity extends BaseActivity implements HomeApprovalView {

    @Inject
    HomeApprovalPresenter mPresenter;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rcv_employee)
    RecyclerView rcv_employee;
    private SearchApprovalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_approval);
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The trimmed text is sent as is, so an empty box still issues a search with an empty string.
     */
    public void search() {
        mPresenter.searchApproval(edt_search.getText().toString().trim(), this);

    }

    public void init() {
        tv_page_name.setText("搜索");
        initRecyclerView1();

        // Reruns the current search whenever the base activity fires its reload callback.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                search();
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so typing five characters sends five requests.
                search();
            }
        });
    }

    private void initRecyclerView1() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv_employee.setLayoutManager(manager);
        adapter = new SearchApprovalAdapter(this);
        rcv_employee.setAdapter(adapter);

        // Passes the tapped item's id and name to CreateFormActivity; this screen does not call
        // finish.
        adapter.setOnItemClickListener(new SearchApprovalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeApprovalListResult.ApprovalsBean listBean) {
                Bundle bundle = new Bundle();
                bundle.putInt("id",listBean.getId());
                bundle.putString("name",listBean.getName());
                UIUtils.intentActivity(CreateFormActivity.class,bundle);
            }
        });

    }


    @OnClick(R.id.ll_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    @Override
    public void getApprovalListResult(HomeApprovalListResult result) {

    }

    @Override
    public void searchApprovalListResult(SearchApprovalListResult result) {
        // Only code 1 counts as success.
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            // The box is read again when the reply arrives, so a reply to an older query is paired
            // with whatever text is typed now.
            adapter.updateListView(result.getData().getList(), false,edt_search.getText().toString().trim());
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }
}
