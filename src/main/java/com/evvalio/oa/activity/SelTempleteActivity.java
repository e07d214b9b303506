/*
 * Shows log templates in a two-column grid and opens the log writing screen for the template the
 * user taps. It injects and attaches the presenter, shows the loading state and requests the
 * templates. getTempleteListResult then switches to the normal or error state and shows either the
 * grid or the empty view. Reload repeats the same request.
 */
package com.evvalio.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.SelTempleteAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.model.TempleteResult;
import com.evvalio.oa.presenter.SelTempletePresenter;
import com.evvalio.oa.pview.SelTempleteView;
import com.evvalio.oa.utils.UIUtils;

import javax.inject.Inject;

public class SelTempleteActivity extends BaseActivity implements SelTempleteView {

    @Inject
    SelTempletePresenter mPresenter;

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    SelTempleteAdapter mAdaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sel_templete);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        tv_page_name.setText("写日志");
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                mPresenter.getTemplete(SelTempleteActivity.this);
            }
        });
        // Loading stays in place until getTempleteListResult sets NORMAL or ERROR.
        setPageState(PageState.LOADING);
        GridLayoutManager manager=new GridLayoutManager(this,2);
        rcv.setLayoutManager(manager);
        mAdaper=new SelTempleteAdapter(this);
        rcv.setAdapter(mAdaper);
        mPresenter.getTemplete(this);
        mAdaper.setOnSelClickListener(new SelTempleteAdapter.OnSelClickListener() {
            @Override
            public void onReplay(int id, String name) {
                Bundle bundle=new Bundle();
                bundle.putInt("id",id);
                bundle.putString("name",name);
                // The template id and name go to WriteLogActivity in a Bundle. This screen then
                // finishes, so Back does not return here.
                UIUtils.intentActivity(WriteLogActivity.class,bundle);
                finish();
            }
        });
    }

    @Override
    public void getTempleteListResult(TempleteResult result) {
        if (result.getCode() == 1){
            setPageState(PageState.NORMAL);
            // Null or empty data still counts as success: the page becomes normal and the empty
            // view is shown instead of the grid.
            if (result.getData()!= null && result.getData().size()!=0){
                ll_empty.setVisibility(View.GONE);
                mAdaper.updateListView(result.getData());
            }else {
                ll_empty.setVisibility(View.VISIBLE);
            }
        }else {
            showMessage(result.getMsg());
            setPageState(PageState.ERROR);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
