/*
 * Searches employees by name and returns the tapped one to the caller, with its picture. The
 * search box's text watcher, the search button and the base class's reload hook all send the
 * trimmed, non-empty text to SearchEmployeePresenter. The presenter replies through
 * getEmployeeListResult, which fills the adapter or shows an error. No Intent extras are read, so
 * every tap ends the screen with a result. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.evvalio.oa.adapter.SearchOrganizationEmployeeAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.model.SearchEmployeeResult;
import com.evvalio.oa.model.SelEmployeeResult;
import com.evvalio.oa.presenter.SearchEmployeePresenter;
import com.evvalio.oa.pview.SearchEmployeeView;

import javax.inject.Inject;

public class SearchOrganizationEmployeeActivity extends BaseActivity implements SearchEmployeeView {
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.rcv_employee)
    RecyclerView rcv_employee;

    private SearchOrganizationEmployeeAdapter adapter;

    private String name = "";
    @Inject
    SearchEmployeePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same act_search_employee layout as SearchEmployeeActivity, so the same view ids
        // must exist for the bindings below.
        setContentView(R.layout.act_search_employee);
        BaseApplication.getInstance().createActivityComponent(this);
        // Injection must come before attachView, which dereferences mPresenter; ButterKnife.bind
        // must come before init, which uses the bound views.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        tv_page_name.setText("搜索成员");
        initRecyclerView1();
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input sends no request and hides the list, keeping any
                // earlier rows in the adapter.
                name = edt_search.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    mPresenter.getSearchEmployeeList(name, SearchOrganizationEmployeeActivity.this);
                    rcv_employee.setVisibility(View.VISIBLE);
                } else {
                    rcv_employee.setVisibility(View.GONE);
                }
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every keystroke, so each edit sends its own request and the last
                // response to arrive is the one shown.
                name = edt_search.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    mPresenter.getSearchEmployeeList(name, SearchOrganizationEmployeeActivity.this);
                    rcv_employee.setVisibility(View.VISIBLE);
                } else {
                    rcv_employee.setVisibility(View.GONE);
                }
            }
        });
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                // Retry hook for the base class; it searches again with the current box text.
                name = edt_search.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    mPresenter.getSearchEmployeeList(name, SearchOrganizationEmployeeActivity.this);
                    rcv_employee.setVisibility(View.VISIBLE);
                } else {
                    rcv_employee.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerView1() {

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rcv_employee.setLayoutManager(linearLayoutManager1);
        // The adapter gets no mode flag, and no check against the user's own id is made here.
        adapter = new SearchOrganizationEmployeeAdapter(this);
        rcv_employee.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchOrganizationEmployeeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String name,String picture) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name",name);
                intent.putExtra("picture",picture);
                // RESULT_OK is -1, unlike the code 1 that SearchEmployeeActivity returns, so
                // callers of the two screens must test different codes. id, name and picture are
                // all put in the extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.ll_return})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_return) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the link that attachView made in onCreate.
        mPresenter.detachView();
    }

    @Override
    public void getEmployeeListResult(SearchEmployeeResult result) {
        // Code 1 means success; any other code shows the message and the error page, leaving the
        // adapter as it was.
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            // Passes the box text as it stands when the reply arrives, not the query that produced
            // it.
            adapter.updateListView(result.getData().getList(), false,edt_search.getText().toString().trim());
        }else{
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getAllEmployeeListResult(SelEmployeeResult result) {

    }
}
