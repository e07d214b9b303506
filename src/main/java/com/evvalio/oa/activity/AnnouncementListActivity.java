/*
 * Shows a searchable, paged list of notices. The refresh, load-more and search-text listeners set
 * `page` and `keyword`, then call `getAnnouncementList`. That passes `keyword`, `page` and `count`
 * to the presenter, which answers asynchronously through `getAnnouncementListResult`. The callback
 * reads the same shared `page` to decide whether the rows start a new list or extend it. The
 * presenter is injected and attached in `onCreate` and detached in `onDestroy`.
 */
package com.evvalio.oa.activity;

import android.graphics.Color;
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
import com.evvalio.oa.adapter.HomeAnnouncementListAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.model.AnnouncementResult;
import com.evvalio.oa.presenter.AnnouncementListPresenter;
import com.evvalio.oa.pview.AnnouncementView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

public class AnnouncementListActivity extends BaseActivity implements AnnouncementView {


    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_search)
    EditText edt_search;

    @Inject
    AnnouncementListPresenter mPresenter;
    //adapter
    private HomeAnnouncementListAdapter mAdapter;
    /**
     * Stays null until the search box first changes, and is passed to the presenter as it is.
     */
    private String keyword;
    private int page = 1;
    /**
     * Page size sent with every request. It is also the step by which the loaded row count grows
     * on each load-more.
     */
    private int count = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_announcement);
        // The activity component has to be created before the next line fetches it to inject
        // `mPresenter`.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // Views must be bound before `init`, because `init` dereferences every bound view.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        setPageState(PageState.LOADING);
        tv_page_name.setText("通知公告");
        edt_search.setHint("通知公告标题");
        // Pull-to-refresh resets to page 1, so the result handler takes the page-1 branch.
        srl.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            getAnnouncementList();
        });
        // The page is incremented before the request, so the result handler sees `page > 1` and
        // takes the load-more branch.
        srl.setOnLoadMoreListener((refreshLayout) -> {
            page++;
            getAnnouncementList();
        });
        BezierCircleHeader header = new BezierCircleHeader(this);
        header.setPrimaryColors(Color.parseColor("#ffffff"), Color.parseColor("#0476fc"));
        srl.setRefreshHeader(header);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomeAnnouncementListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including each keystroke, resets to page 1 and issues a new request
                // with the trimmed text.
                keyword = edt_search.getText().toString().trim();
                page = 1;
                getAnnouncementList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground and reloads from page 1, replacing the list.
        page = 1;
        getAnnouncementList();
    }

    //获取通知列表接口
    public void getAnnouncementList() {
        mPresenter.getNoticeList(keyword, page, count);
    }


    @OnClick({R.id.ll_return})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_return) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    //通知列表接口返回
    @Override
    public void getAnnouncementListResult(AnnouncementResult result) {
        srl.finishRefresh();
        setPageState(PageState.NORMAL);
        if (result.getCode() == 1) {//请求成功
            // Page 1 passes `false` to the adapter and later pages pass `true`, matching refresh
            // versus load-more.
            if (page == 1) {
                srl.finishRefresh();
                mAdapter.updateListView(result.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                mAdapter.updateListView(result.getData().getList(), true);
            }
            // Load-more stays enabled only while fewer rows are held than the server total. With
            // 20 rows per page and a total of 45, it stays on after pages 1 and 2 (20 and 40 rows
            // held) and turns off once 45 are held.
            if (mAdapter.dataBeanList != null && mAdapter.dataBeanList.size() < result.getData().getTotal()) {
                srl.setEnableLoadMore(true);
            } else {
                srl.setEnableLoadMore(false);
            }
        } else {//请求失败
            // A non-1 code shows the error state, and stops whichever indicator matches the
            // current page.
            setPageState(PageState.ERROR);
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }
        }
    }

}
