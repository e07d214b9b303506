/*
 * Searches employees by name, lists the matches and can hand a tapped employee back to the caller.
 * Typing in the box, tapping the search button and the base class's reload hook all do the same
 * thing: read the trimmed text and, if it is not empty, ask SearchEmployeePresenter for matches.
 * The presenter answers through getEmployeeListResult, which either fills the adapter or puts the
 * page in its error state. The launching Intent's isSel and filterSelf extras decide whether a tap
 * returns a result and whether the user's own entry is refused. The presenter is attached in
 * onCreate and detached in onDestroy.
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
import com.evvalio.oa.adapter.SearchEmployeeAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.model.SearchEmployeeResult;
import com.evvalio.oa.model.SelEmployeeResult;
import com.evvalio.oa.presenter.SearchEmployeePresenter;
import com.evvalio.oa.pview.SearchEmployeeView;
import com.evvalio.oa.utils.SPUtils;

import javax.inject.Inject;

public class SearchEmployeeActivity extends BaseActivity implements SearchEmployeeView{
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

    /**
     * Read from the isSel extra before the adapter is built, so the adapter and the row click
     * handler see the same value for the life of the screen.
     */
    public boolean isSelModel;//是否是选择模式
    /**
     * Used only in selection mode: when true, tapping the row whose id equals the stored user_id
     * shows a message instead of returning.
     */
    public boolean filterSelf;
    private SearchEmployeeAdapter adapter;

    /**
     * Holds the last trimmed query; the response handler rereads the edit box instead of this
     * field.
     */
    private String name = "";
    @Inject
    SearchEmployeePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_employee);
        // The activity component must exist and inject mPresenter before attachView runs, or
        // mPresenter would still be null at that call.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // Views are bound and extras read before init, because init and its listeners use the
        // bound views and initRecyclerView1 passes isSelModel to the adapter.
        ButterKnife.bind(this);
        isSelModel = getIntent().getBooleanExtra("isSel",false);
        filterSelf = getIntent().getBooleanExtra("filterSelf",false);
        init();
    }

    public void init() {
        tv_page_name.setText("搜索成员");
        initRecyclerView1();
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty, so "  " hides the list and sends no
                // request; rows from an earlier search stay in the adapter, only hidden.
                name = edt_search.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    mPresenter.getSearchEmployeeList(name, SearchEmployeeActivity.this);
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
                // Runs after every edit, so typing "ab" sends one request for "a" and another for
                // "ab", and each response is applied in the order it arrives.
                name = edt_search.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    mPresenter.getSearchEmployeeList(name, SearchEmployeeActivity.this);
                    rcv_employee.setVisibility(View.VISIBLE);
                } else {
                    rcv_employee.setVisibility(View.GONE);
                }
            }
        });
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                // Retry path registered with the base class; it repeats the search for whatever
                // text is in the box now.
                name = edt_search.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    mPresenter.getSearchEmployeeList(name, SearchEmployeeActivity.this);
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
        adapter = new SearchEmployeeAdapter(this,isSelModel);
        rcv_employee.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchEmployeeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String name,String picture) {
                // Outside selection mode a tap does nothing on this screen.
                if (isSelModel) {//选择模式
                    if(filterSelf){
                        // Compares the tapped id with the value read under user_id, with 0 passed
                        // as the default; on a match the activity stays open.
                        if((int)SPUtils.get("user_id",0)==id){
                            showMessage("请勿选择自己");
                            return;
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("name",name);
                    // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so the
                    // caller must test for 1. Only id and name are returned; the picture argument
                    // is dropped.
                    setResult(1, intent);
                    finish();
                }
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
        // Undoes the attachView from onCreate as the activity goes away.
        mPresenter.detachView();
    }

    @Override
    public void getEmployeeListResult(SearchEmployeeResult result) {
        // A code of 1 counts as success; any other code shows the server message and switches to
        // the error page without touching the adapter.
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            // The highlight text is the box content when the response arrives, which can differ
            // from the query that was sent if the user kept typing.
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
