package com.evvalio.oa.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.utils.UIUtils;

/**
 * 扫一扫: for approval managers (approval_manager_access 1 on the workbench), who scan the QR code
 * on a printed approval to open it. The camera and decoder feed onScanResult with the code's text;
 * an approval id, bare or as an "id" query parameter of a link, opens the approval detail.
 */
public class ScanMarkActivity extends BaseActivity {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_scan_tips)
    TextView tv_scan_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_mark);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        tv_page_name.setText("扫一扫");
    }

    /**
     * Handles one decoded QR code. A code that holds no approval id leaves the screen open with a
     * message, so another code can be scanned.
     */
    public void onScanResult(String result) {
        int id = parseApprovalId(result);
        if (id <= 0) {
            showMessage("无法识别的二维码");
            tv_scan_tips.setText("无法识别的二维码，请重新扫描");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("type", "1");
        UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, bundle);
        finish();
    }

    /**
     * "123" and "https://host/approval?id=123" both give 123; anything else gives 0.
     */
    public static int parseApprovalId(String result) {
        if (TextUtils.isEmpty(result)) {
            return 0;
        }
        String text = result.trim();
        if (!text.matches("\\d+")) {
            try {
                text = Uri.parse(text).getQueryParameter("id");
            } catch (Exception e) {
                text = null;
            }
        }
        if (text == null || !text.matches("\\d{1,9}")) {
            return 0;
        }
        return Integer.parseInt(text);
    }
}
