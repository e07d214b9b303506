/*
 * Lets the user narrow a log list by template, date range and, for received logs, senders, then
 * hands the choices back through the activity result. onCreate reads the current filter from the
 * intent, sets up both lists and asks the presenter for one list page. getLogListResult fills the
 * lists from that answer and marks the incoming choices. Clicks on the date fields, reset and
 * confirm all go to onClick, which edits the shared filter fields; only confirm returns them, and
 * closing or backing out sets no result.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.SenderFilterAdapter;
import com.evvalio.oa.adapter.TempleteAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.dialog.SelDateDialog3;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.presenter.LogListPresenter;
import com.evvalio.oa.pview.LogListView;
import com.evvalio.oa.utils.DateUtils;
import com.evvalio.oa.widget.MyFlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Filter panel for the log lists: template, submit date range and, for received logs, senders.
 * The template and sender choices come from one list request of the matching kind.
 * Extras in: "type" (0 我发出的, 1 我收到的) and the current "template_id", "send_time_min",
 * "send_time_max", "employee_id". Confirm returns the same keys with result code 1; employee_id
 * is a comma-separated id list ("" for everyone), template_id 0 means all templates.
 */
public class LogFilterActivity extends BaseActivity implements LogListView {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rcv_templete)
    RecyclerView rcv_templete;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_sender)
    LinearLayout ll_sender;
    @BindView(R.id.rcv_sender)
    RecyclerView rcv_sender;

    /**
     * Injected in onCreate; it must be in place before attachView.
     */
    @Inject
    LogListPresenter mPresenter;

    private TempleteAdapter templeteAdapter;
    private SenderFilterAdapter senderAdapter;
    /**
     * 1 means received logs; any other value uses the sent list and hides the sender section.
     */
    private int type;
    /**
     * 0 stands for all templates, matching the 全部 entry added to the list.
     */
    private int template_id;
    /**
     * May be null; the order check on confirm runs only when both ends are set.
     */
    private String send_time_min;
    private String send_time_max;
    /**
     * Comma-separated ids read from the intent and used only to pre-check senders; confirm
     * rebuilds the list from the checks.
     */
    private String employee_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_log_filter);
        // Injection has to come before attachView, or mPresenter is still null.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view != null) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false).statusBarDarkFont(false, 1.0f).init();
        // Closing sets no result, so the caller receives the default cancelled code rather than 1.
        iv_close.setOnClickListener(v -> finish());

        // Absent extras give 0 for the ints and null for the strings, that is, sent logs with no
        // filter.
        type = getIntent().getIntExtra("type", 0);
        template_id = getIntent().getIntExtra("template_id", 0);
        send_time_min = getIntent().getStringExtra("send_time_min");
        send_time_max = getIntent().getStringExtra("send_time_max");
        employee_id = getIntent().getStringExtra("employee_id");
        tv_start_time.setText(send_time_min);
        tv_end_time.setText(send_time_max);
        ll_sender.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        rcv_templete.setLayoutManager(flexboxLayoutManager);
        templeteAdapter = new TempleteAdapter(this);
        rcv_templete.setAdapter(templeteAdapter);
        // Single choice: every template is cleared, the tapped one is marked, and template_id
        // takes the id passed with the click.
        templeteAdapter.setGoodsServiceCallBack(new TempleteAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(LogListResult.TemplatesBean listBean, int id, int position) {
                for (LogListResult.TemplatesBean bean : templeteAdapter.dataBeanList) {
                    bean.setSelected(false);
                }
                listBean.setSelected(true);
                templeteAdapter.notifyDataSetChanged();
                template_id = id;
            }
        });
        rcv_sender.setLayoutManager(new LinearLayoutManager(this));
        senderAdapter = new SenderFilterAdapter(this);
        rcv_sender.setAdapter(senderAdapter);

        // The reload hook reruns the same request.
        setReloadInterface(this::getFilterData);
        setPageState(PageState.LOADING);
        getFilterData();
    }

    /**
     * One row is enough: the templates and senders come with every page.
     */
    private void getFilterData() {
        // Type 1 asks for the received list and any other value for the sent list; both answers
        // arrive in getLogListResult.
        if (type == 1) {
            mPresenter.getReceiveList(1, 1, 0, null, null, null, 0);
        } else {
            mPresenter.getSendList(1, 1, 0, null, null);
        }
    }

    @Override
    public void getLogListResult(LogListResult result) {
        // On a failed code only the message shows; the lists keep what they had, which is empty on
        // first load.
        if (result.getCode() != 1) {
            showMessage(result.getMsg());
            return;
        }
        // getData is assumed present once the code is 1.
        List<LogListResult.TemplatesBean> templates = result.getData().getTemplates();
        if (templates == null) {
            templates = new ArrayList<>();
        }
        LogListResult.TemplatesBean all = new LogListResult.TemplatesBean();
        all.setId(0);
        all.setName("全部");
        // 全部 always sits at index 0, which reset depends on when it selects the first row.
        templates.add(0, all);
        boolean found = false;
        // Example: template_id 7 with templates [3, 7] gives [0, 3, 7] with 7 marked; with
        // template_id 9 nothing matches and the fallback below marks 全部.
        for (LogListResult.TemplatesBean bean : templates) {
            bean.setSelected(bean.getId() == template_id);
            found |= bean.isSelected();
        }
        // A template that is no longer offered falls back to 全部.
        if (!found) {
            template_id = 0;
            all.setSelected(true);
        }
        templeteAdapter.updateListView(templates, false);

        List<LogListResult.EmployeeBean> employees = result.getData().getEmployees();
        if (employees == null) {
            employees = new ArrayList<>();
        }
        // Ids are matched as strings: employee_id "12,15" checks employees 12 and 15, and an empty
        // or null value checks no one.
        List<String> checkedIds = TextUtils.isEmpty(employee_id) ? new ArrayList<>() : Arrays.asList(employee_id.split(","));
        for (LogListResult.EmployeeBean bean : employees) {
            bean.setCheck(checkedIds.contains(String.valueOf(bean.getId())));
        }
        senderAdapter.updateListView(employees, false);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_reset, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // Both date fields share one dialog; the boolean picks which end it edits and its
                // title, and the dialog gets both current ends plus 1 or 2 for that end.
                final boolean isStart = view.getId() == R.id.tv_start_time;
                SelDateDialog3 dialog = new SelDateDialog3(this, send_time_min, send_time_max, isStart ? 1 : 2);
                dialog.setTitle(isStart ? "开始日期" : "结束日期");
                // The chosen date updates only the field and label of the end that was tapped; no
                // order check happens until confirm.
                dialog.setOnSelTimeClickListener(selDate -> {
                    if (isStart) {
                        send_time_min = selDate;
                        tv_start_time.setText(selDate);
                    } else {
                        send_time_max = selDate;
                        tv_end_time.setText(selDate);
                    }
                });
                break;
            case R.id.tv_reset:
                // Clears the choices; nothing is applied until confirm.
                template_id = 0;
                send_time_min = null;
                send_time_max = null;
                // Confirm builds the ids from the sender checks, so clearing those checks below is
                // what takes effect.
                employee_id = null;
                tv_start_time.setText("");
                tv_end_time.setText("");
                if (templeteAdapter.dataBeanList != null) {
                    for (int i = 0; i < templeteAdapter.dataBeanList.size(); i++) {
                        // Selects index 0, the 全部 entry added on load.
                        templeteAdapter.dataBeanList.get(i).setSelected(i == 0);
                    }
                    templeteAdapter.notifyDataSetChanged();
                }
                if (senderAdapter.getDataBeanList() != null) {
                    for (LogListResult.EmployeeBean bean : senderAdapter.getDataBeanList()) {
                        bean.setCheck(false);
                    }
                    senderAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_confirm:
                // Checked only when both ends are set; a negative timeCompare3 result keeps the
                // panel open with a message.
                if (!TextUtils.isEmpty(send_time_min) && !TextUtils.isEmpty(send_time_max)
                        && DateUtils.timeCompare3(send_time_min, send_time_max) < 0) {
                    showMessage("开始日期不能晚于结束日期");
                    return;
                }
                // Built from the sender checks: with 12 and 15 checked it is "12,15", and with
                // none it is an empty string.
                StringBuilder ids = new StringBuilder();
                if (senderAdapter.getDataBeanList() != null) {
                    for (LogListResult.EmployeeBean bean : senderAdapter.getDataBeanList()) {
                        if (bean.isCheck()) {
                            ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("template_id", template_id);
                intent.putExtra("send_time_min", send_time_min);
                intent.putExtra("send_time_max", send_time_max);
                intent.putExtra("employee_id", ids.toString());
                // Result code 1 marks a confirmed filter; either date may still be null.
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including close and confirm.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mPresenter.detachView();
    }
}
