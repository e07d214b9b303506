/*
 * Shows a report form whose confirm button is enabled only while the message field holds text. On
 * confirm it shows a progress dialog, and two seconds later it toasts success and closes.
 * ButterKnife binds the views in onCreate before the filter and the text watcher are attached,
 * because both use the bound fields.
 */
package com.evvalio.oa.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.utils.ToastUtil;

/**
 * 举报界面
 */
public class ReportActivity extends BaseActivity {


    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_report);
        // Must come before any use of the view fields below, or they are still null.
        ButterKnife.bind(this);
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        tv_page_name.setText("举报");

        // LengthFilter truncates anything beyond 500 characters, pasted text included, instead of
        // rejecting it.
        etMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});

        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, so clearing the field disables tv_ok again; until the
                // first edit tv_ok keeps the enabled state from the layout.
                if(!TextUtils.isEmpty(etMsg.getText().toString())) {
                    tv_ok.setEnabled(true);
                }else {
                    tv_ok.setEnabled(false);
                }
            }
        });
    }





    @OnClick({R.id.ll_return, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_ok:
                // Nothing is sent; success is shown after a short delay
                showProgressDialog();
                // The Handler is created during a click on the main thread, so run executes there
                // and can update the UI.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance(ReportActivity.this,"提交成功！").show();
                        hideProgressDialog();
                        finish();
                    }
                }, 2000);
                break;
        }
    }

}
