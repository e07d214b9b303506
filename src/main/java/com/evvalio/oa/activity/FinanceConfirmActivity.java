/*
 * Shows the expense items passed in as JSON and lets the user edit each item's reimbursable amount
 * while a running total updates. On commit it packs the items and a pay amount into JSON and opens
 * CommentActivity with request code 20021. When that screen returns result code 10, the form type
 * and next id are passed back to the caller and this screen finishes. onCreate has to inject and
 * attach the presenter, bind views, parse the list inside init, and only then feed the adapter and
 * compute the total.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.FinanceConfirmAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.ExpenseReq;
import com.evvalio.oa.model.SearchEmployeeResult;
import com.evvalio.oa.model.SelEmployeeResult;
import com.evvalio.oa.presenter.FinanceConfirmPresenter;
import com.evvalio.oa.pview.FinanceConfirmView;
import com.evvalio.oa.utils.BigDecimalUtils;
import com.evvalio.oa.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class FinanceConfirmActivity extends BaseActivity implements FinanceConfirmView {

    private FinanceConfirmAdapter adapter;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.et_pay_money)
    EditText et_pay_money;
    /**
     * Remains null when no feeBean extra was supplied, and in that case null is what
     * updateListView receives.
     */
    private List<AddReimbBean> list;
    private String feeBean;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Defaults to 0 when the extra is missing. It is only forwarded to CommentActivity.
     */
    private int id;
    @Inject
    FinanceConfirmPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_finance_confirm);
        // The activity component has to exist and inject this activity before mPresenter is used
        // on the next line, because until then mPresenter is null.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
        ll_root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        feeBean = getIntent().getStringExtra("feeBean");
        id = getIntent().getIntExtra("id", 0);

        // init must come first: it creates the adapter and parses the list that the next two lines
        // depend on.
        init();
        adapter.updateListView(list, false);
        showTotalMoney();
    }

    public void init() {
        tv_page_name.setText("财务确认");
        initRecyclerView();
        if (feeBean != null) {
            Type type = new TypeToken<List<AddReimbBean>>() {
            }.getType();
            list = new Gson().fromJson(feeBean, type);
            // Copies each item's money into its amount, so the total first shown equals the sum of
            // the original amounts and each can then be edited downward or upward.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setAmount(list.get(i).getMoney());
            }
        }

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(manager);
        adapter = new FinanceConfirmAdapter(this);
        rcv.setAdapter(adapter);
        // Every edit reported by the adapter recomputes the whole total rather than adjusting it.
        adapter.setOnItemClickListener(new FinanceConfirmAdapter.OnItemClickListener() {
            @Override
            public void onItemChange() {
                showTotalMoney();
            }
        });
    }

    /**
     * Starts from the string "0" and adds each item's amount through BigDecimalUtils.add, passing
     * 2 on every step. An empty list therefore shows 0.
     */
    public void showTotalMoney() {
        String totalMoney = "0";
        for (int i = 0; i < adapter.dataBeanList.size(); i++) {
            totalMoney = BigDecimalUtils.add(totalMoney, adapter.dataBeanList.get(i).getAmount(), 2);
        }
        tv_total_money.setText("可报销金额：" + totalMoney + "元");
    }

    @OnClick({R.id.ll_return, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_commit:
                // A missing adapter or an empty list shows a data error instead of submitting
                // anything.
                if (adapter != null && adapter.dataBeanList != null && adapter.dataBeanList.size() > 0) {
                    boolean flag = false;
                    // The loop does not stop at the first blank amount. Any blank amount blocks
                    // the submit.
                    for (int i = 0; i < adapter.dataBeanList.size(); i++) {
                        if (TextUtils.isEmpty(adapter.dataBeanList.get(i).getAmount())) {
                            flag = true;
                        }
                    }
                    if (flag) {
                        showMessage("请输入可报销金额");
                        return;
                    }
                    ExpenseReq expenseReq = new ExpenseReq();
                    expenseReq.setExpenseList(adapter.dataBeanList);
                    // The pay amount is sent trimmed but not validated, so an empty field is sent
                    // as an empty string.
                    String payAmount = et_pay_money.getText().toString().trim();
                    expenseReq.setPayAmount(payAmount);
                    String expense = new Gson().toJson(expenseReq);
                    Bundle bundle = new Bundle();
                    bundle.putString("expense", expense);
                    // Type 2 and request code 20021 identify this flow. onActivityResult matches
                    // only that request code.
                    bundle.putInt("type", 2);
                    bundle.putInt("id", id);
                    UIUtils.intentActivityForResult2(CommentActivity.class, bundle, 20021, this);
                } else {
                    showMessage("数据异常");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 for this request is handled, and data is read without a null check
        // in that case. Any other outcome leaves this screen open.
        if (resultCode == 10 && requestCode == 20021) {
            int formType = data.getIntExtra("formType", 0);
            String nextid = data.getStringExtra("next_id");
            Intent intent = new Intent();
            intent.putExtra("formType", formType);
            intent.putExtra("next_id", nextid);
            setResult(10, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter keeps it from calling back into a destroyed activity.
        mPresenter.detachView();
    }

    /**
     * Both callbacks are required by FinanceConfirmView and do nothing on this screen.
     */
    @Override
    public void getEmployeeListResult(SearchEmployeeResult searchEmployeeResult) {

    }

    @Override
    public void getAllEmployeeListResult(SelEmployeeResult employeeResult) {

    }
}
