/*
 * Lets the user draw a handwritten signature, uploads it as an image, and returns the uploaded
 * image's URL to the calling screen. Pressing confirm takes the drawn bitmap, hides the canvas and
 * places the bitmap in rl_image. commit then snapshots that container in the background and saves
 * the snapshot to a file. uploadImg sends the file to the server, stores the returned URL in
 * singUrl, and selImgUrl passes it back as the "signUrl" extra with RESULT_OK. The fullscreen
 * button switches to landscape, and onConfigurationChanged swaps which controls are visible.
 */
package com.evvalio.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.http.OkHttp3Util;
import com.evvalio.oa.model.FileUploadModle;
import com.evvalio.oa.utils.BitmapUtils;
import com.evvalio.oa.utils.FileUtil;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.RxJavaUtil;
import com.evvalio.oa.utils.ToastUtil;
import com.sir.library.drawing.DrawableView;
import com.sir.library.drawing.DrawableViewConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SignActivity extends BaseActivity {

    @BindView(R.id.drawable_view)
    DrawableView drawable_view;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_fullscreen)
    ImageView iv_fullscreen;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * URL of the uploaded signature; set in the upload callback just before selImgUrl reads it.
     */
    private String singUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_sign);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Hides the base screen's top bar and makes the root transparent, so only this layout's
        // own title and controls show.
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view != null) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // Close and cancel both go through the overridden finish, so they get the same exit
        // animation.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 1f)
                .init();

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing alone would leave a blank canvas; ShowHintText brings back the hint for
                // a fresh signature.
                drawable_view.clear();
                drawable_view.ShowHintText();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the bitmap is read before the canvas is hidden, and the image is
                // added and its container shown before commit snapshots that container.
                Bitmap bitmap = drawable_view.obtainBitmap();
                drawable_view.setVisibility(View.GONE);
                addView(bitmap);
                rl_image.setVisibility(View.VISIBLE);
                commit(bitmap);
            }
        });
        iv_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the title is hidden here; onConfigurationChanged adjusts the remaining
                // controls once the rotation is delivered.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_title.setVisibility(View.GONE);
            }
        });

        // Black strokes 10 px wide on a 700 x 500 canvas with its bounds drawn.
        DrawableViewConfig config = new DrawableViewConfig();
        config.setStrokeColor(getResources().getColor(R.color.black));
        config.setShowCanvasBounds(true);
        config.setStrokeWidth(10.0f);
        config.setCanvasHeight(500);
        config.setCanvasWidth(700);
        drawable_view.setConfig(config);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, including undefined, takes the landscape branch.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换到竖屏
            ll_empty.setVisibility(View.VISIBLE);
            iv_fullscreen.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
        } else {
            //切换到横屏
            rl_title.setVisibility(View.GONE);
            ll_empty.setVisibility(View.GONE);
            iv_fullscreen.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The progress dialog opened here stays up through the upload and is closed on the failure
     * paths or when the screen finishes.
     */
    private void commit(Bitmap bitmap) {
        showProgressDialog();
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<Bitmap>() {

            @Override
            public Bitmap doInBackground() throws Exception {
                //稍等片刻，待签名图片加入视图后再获取视图图像
                Thread.sleep(100);
                // The snapshot is of rl_image, not the raw stroke bitmap, so the saved picture is
                // the 250 x 150 image as laid out in its container.
                Bitmap bitmap = FileUtil.loadBitmapFromView(rl_image);
                return bitmap;
            }

            @Override
            public void onFinish(Bitmap bitmap) {
                File file = null;
                if (bitmap != null) {
                    //存储图片
                    file = BitmapUtils.BitmapToFile3(SignActivity.this, bitmap);
                }
                // file stays null either when the snapshot returned null or when saving it failed.
                if (file == null) {
                    showMessage("签名图片保存失败");
                } else {
                    uploadImg(file);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure during the wait or the snapshot closes the dialog and reports that
                // saving failed.
                hideProgressDialog();
                showMessage("签名图片保存失败");
            }
        });
    }

    public void uploadImg(File file) {
        // Exactly one file is sent, so the response's data list is expected to describe that
        // single file.
        List<File> files = new ArrayList<>();
        files.add(file);
        showProgressDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("", "");
        // Posts to the common/qiniu/upload_multiple path under Constant.BASEURL; the result
        // arrives in onRequestComplete.
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", params, "", files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String responseBody) {
                RDZLog.i("返回url:" + url);
                RDZLog.i("返回response:" + responseBody);
                // Success requires both HTTP 200 and a parsed body code of 1; any other HTTP code
                // or body code closes the dialog and shows a toast (for a body code other than 1,
                // the server's msg).
                if (code == 200) {
                    Gson gson = new Gson();
                    FileUploadModle fileUploadModle = gson.fromJson(responseBody,
                            new TypeToken<FileUploadModle>() {
                            }.getType());
                    if (fileUploadModle.getCode() == 1) {
                        // Takes the full-path URL of the first entry, which is the only file that
                        // was uploaded.
                        singUrl = fileUploadModle.getData().get(0).getAll_path_url();
                        selImgUrl();
                    } else {
                        hideProgressDialog();
                        ToastUtil.getInstance(SignActivity.this, fileUploadModle.getMsg()).show();
                    }
                } else {
                    hideProgressDialog();
                    ToastUtil.getInstance(SignActivity.this, "签名图片上传失败").show();
                }
            }
        });
    }

    private void selImgUrl() {
        Intent intent = new Intent();
        intent.putExtra("signUrl", singUrl);
        // The caller receives the URL under the key "signUrl", which it must read with the same
        // key.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void addView(Bitmap bitmap) {
        ImageView iv = new ImageView(this);
        iv.setBackgroundResource(R.color.transparent);
        iv.setImageBitmap(bitmap);
        // Fixed 250 x 150 px at the container's top-left; each confirm adds another ImageView on
        // top of any earlier ones.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(250, 150);
        params.leftMargin = 0;
        params.topMargin = 0;
        rl_image.addView(iv, params);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish on every exit, including the successful return from selImgUrl,
        // so the slide animation always plays.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }
}
