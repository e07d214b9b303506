package com.evvalio.oa.activity;

import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.utils.UIUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫一扫: for approval managers (approval_manager_access 1 on the workbench), who scan the QR code
 * on a printed approval to open it. The camera previews into the scan box while the screen is
 * showing; each preview frame is decoded off the main thread (one at a time, frames meanwhile are
 * skipped) and a code's text goes to onScanResult; an approval id, bare or as an "id" query
 * parameter of a link, opens the approval detail.
 */
public class ScanMarkActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_scan_tips)
    TextView tv_scan_tips;
    @BindView(R.id.sv_preview)
    SurfaceView sv_preview;

    private Camera camera;
    private boolean hasSurface;
    private boolean decoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_mark);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        tv_page_name.setText("扫一扫");
        sv_preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera == null) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera() {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(sv_preview.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            closeCamera();
            tv_scan_tips.setText("无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (decoding) {
            return;
        }
        decoding = true;
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        new Thread(() -> {
            String text = null;
            try {
                text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                        data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            } catch (ReaderException e) {
                // no code in this frame: go on scanning
            }
            String found = text;
            runOnUiThread(() -> {
                decoding = false;
                if (found != null && camera == frameCamera) {
                    onScanResult(found);
                }
            });
        }).start();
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
