/*
 * A filter screen for approvals that returns the chosen approval status and type ids to the screen
 * that opened it. It reads the current status, type, `deal_type` and the type options from the
 * launching intent. Status options are loaded by the presenter and delivered back through
 * `getStatusResult`. Both option sets are shown as single-select three-column grids built in
 * `initView`, which must have run before `onCreate` fills the type adapter. Confirm finishes with
 * result code 1 and extras `status` and `type`, where 0 means no choice.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.ApprovalFilterAdapter;
import com.evvalio.oa.base.BaseChooseImgPermissionActivity;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.presenter.ApprovalFilterPresenter;
import com.evvalio.oa.pview.ApprovalFilterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ApprovalFilterActivity extends BaseChooseImgPermissionActivity implements ApprovalFilterView {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;
    @BindView(R.id.rcv_status)
    RecyclerView rcv_status;
    @BindView(R.id.rcv_type)
    RecyclerView rcv_type;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @Inject
    ApprovalFilterPresenter homeListPresenter;

    /**
     * Created in `initView`; the click handlers and `onCreate` dereference them without null
     * checks.
     */
    private ApprovalFilterAdapter statusAdapter, typeAdapter;
    private List<ApprovalListResult.ApprovalTypeBean> statusBeans, typeBeans = new ArrayList<>();
    /**
     * Hold the incoming filter ids until confirm and the outgoing ones after it; 0 stands for
     * "nothing selected".
     */
    private int status = 0, type = 0;
    private String deal_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_approval_filter);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        homeListPresenter.attachView(this);
        // Hides the base title bar and makes the root transparent so the filter panel is drawn
        // over a clear background.
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view != null) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false).statusBarDarkFont(false, 1.0f).init();
        status = getIntent().getIntExtra("status", 0);
        type = getIntent().getIntExtra("type", 0);
        // Sent to the presenter to fetch status options. The value "2" also hides the status
        // section.
        deal_type = getIntent().getStringExtra("deal_type");
        typeBeans = (List<ApprovalListResult.ApprovalTypeBean>) getIntent().getSerializableExtra("approval_types");
        homeListPresenter.getStatus(deal_type);
        //重置掉原来的
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears selections on screen; nothing is returned until confirm is
                // pressed.
                status = 0;
                type = 0;
                for (int i = 0; i < statusAdapter.dataBeanList.size(); i++) {
                    statusAdapter.dataBeanList.get(i).setSel(false);
                }
                for (int i = 0; i < typeAdapter.dataBeanList.size(); i++) {
                    typeAdapter.dataBeanList.get(i).setSel(false);
                }
                statusAdapter.notifyDataSetChanged();
                typeAdapter.notifyDataSetChanged();
            }
        });
        if ("2".equals(deal_type)) {
            ll_status.setVisibility(View.GONE);
        } else {
            ll_status.setVisibility(View.VISIBLE);
        }
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first selected item sets the id, and the single-select click handlers keep
                // at most one selected per grid.
                boolean isStatusSel = false;
                if (statusAdapter.dataBeanList != null && statusAdapter.dataBeanList.size() > 0) {
                    for (int i = 0; i < statusAdapter.dataBeanList.size(); i++) {
                        if (statusAdapter.dataBeanList.get(i).isSel()) {
                            status = statusAdapter.dataBeanList.get(i).getId();
                            isStatusSel = true;
                            break;
                        }
                    }
                }
                boolean isTypeSel = false;
                if (typeAdapter.dataBeanList != null && typeAdapter.dataBeanList.size() > 0) {
                    for (int i = 0; i < typeAdapter.dataBeanList.size(); i++) {
                        if (typeAdapter.dataBeanList.get(i).isSel()) {
                            type = typeAdapter.dataBeanList.get(i).getId();
                            isTypeSel = true;
                            break;
                        }
                    }
                }
                // Without this fallback, an empty selection would return the id that came in with
                // the intent instead of 0.
                if (!isStatusSel) {
                    status = 0;
                }
                if (!isTypeSel) {
                    type = 0;
                }
                Intent intent = new Intent();
                intent.putExtra("status", status);
                intent.putExtra("type", type);
                // The caller receives result code 1 with both ids, including zeros.
                setResult(1, intent);
                finish();
            }
        });
        // Preselects the option whose id equals the incoming type. When type is 0, the flags are
        // left as they arrived in the intent.
        if (type != 0) {
            for (int i = 0; i < typeBeans.size(); i++) {
                if (type == typeBeans.get(i).getId()) {
                    typeBeans.get(i).setSel(true);
                } else {
                    typeBeans.get(i).setSel(false);
                }
            }
        }
        typeAdapter.updateListView(typeBeans, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after `super.finish()` so this enter/exit pair replaces the default closing
        // transition.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }

    @Override
    protected void initView() {
        GridLayoutManager gridLayoutManager0 = new GridLayoutManager(this, 3);
        rcv_status.setLayoutManager(gridLayoutManager0);
        statusAdapter = new ApprovalFilterAdapter(this);
        rcv_status.setAdapter(statusAdapter);
        statusAdapter.setOnItemAtionClick(new ApprovalFilterAdapter.OnItemAtionClick() {
            @Override
            public void onItemClick(int id, int pos) {
                // Toggles the tapped item and then clears every other item. For example, with item
                // 2 selected, tapping item 0 leaves only item 0 selected, and tapping item 0 again
                // leaves none.
                statusAdapter.dataBeanList.get(pos).setSel(!statusAdapter.dataBeanList.get(pos).isSel());
                for (int i = 0; i < statusAdapter.dataBeanList.size(); i++) {
                    if (i != pos) {
                        statusAdapter.dataBeanList.get(i).setSel(false);
                    }
                }
                statusAdapter.notifyDataSetChanged();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcv_type.setLayoutManager(gridLayoutManager);
        typeAdapter = new ApprovalFilterAdapter(this);
        rcv_type.setAdapter(typeAdapter);
        typeAdapter.setOnItemAtionClick(new ApprovalFilterAdapter.OnItemAtionClick() {
            @Override
            public void onItemClick(int id, int pos) {
                typeAdapter.dataBeanList.get(pos).setSel(!typeAdapter.dataBeanList.get(pos).isSel());
                for (int i = 0; i < typeAdapter.dataBeanList.size(); i++) {
                    if (i != pos) {
                        typeAdapter.dataBeanList.get(i).setSel(false);
                    }
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取审批状态
     */
    @Override
    public void getStatusResult(List<ApprovalListResult.ApprovalTypeBean> data) {
        // Arrives some time after `getStatus` in `onCreate`, so status preselection happens here
        // rather than in `onCreate`.
        statusBeans = data;
        if (status != 0) {
            for (int i = 0; i < statusBeans.size(); i++) {
                if (status == statusBeans.get(i).getId()) {
                    statusBeans.get(i).setSel(true);
                } else {
                    statusBeans.get(i).setSel(false);
                }
            }
        }
        statusAdapter.updateListView(statusBeans, false);
    }

}
