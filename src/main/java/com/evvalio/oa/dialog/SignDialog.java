/*
 * Collects a handwritten signature and turns it into an uploaded image URL. The user draws on a
 * DrawableView. Submitting replaces the drawing with a scaled ImageView copy inside rl_image,
 * captures rl_image as a bitmap, saves it to a file and uploads that file. A successful upload
 * stores the first returned URL in singUrl, passes it to the registered listener and closes the
 * dialog; any failure shows a toast and leaves the dialog open. The dialog is shown as soon as it
 * is constructed.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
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
import java.util.TreeMap;

public class SignDialog {
    private TextView tvSubmit;
    private ImageView imgClose;
    private Context mContext;
    private Window window;
    private AlertDialog dlg;

    private DrawableView drawable_view;
    private TextView tv_clear;

    private OnSelTimeClickListener onSelTimeClickListener;

    private RelativeLayout rl_image;
    /**
     * Set only after a successful upload, just before it is handed to the listener.
     */
    private String singUrl;

    public SignDialog(Context context) {

        this.mContext = context;

        initView();
    }

    /**
     * The dialog is shown first, then the layout is installed and the window stretched to full
     * screen; the back key and outside taps cannot close it.
     */
    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);

        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sign);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        tv_clear = (TextView) window.findViewById(R.id.tv_clear);

        drawable_view = (DrawableView) window.findViewById(R.id.drawable_view);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);
        rl_image = (RelativeLayout) window.findViewById(R.id.rl_image);
        DrawableViewConfig config = new DrawableViewConfig();
        config.setStrokeColor(mContext.getResources().getColor(R.color.black));
        config.setShowCanvasBounds(true); // If the view is bigger than canvas, with this setting you can see the
        // bounds of canvas
        config.setStrokeWidth(10.0f);
        // The drawing canvas is fixed at 700 by 500 pixels, drawn with a 10-pixel black stroke.
        config.setCanvasHeight(500);
        config.setCanvasWidth(700);
        drawable_view.setConfig(config);
        drawable_view.setVisibility(View.VISIBLE);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                drawable_view.clear();
                drawable_view.ShowHintText();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存图片
                //保存到本地
                Bitmap bitmap = drawable_view.obtainBitmap();
                // Order matters: the bitmap is taken from the pad before the pad is hidden, then
                // shown again as an ImageView in rl_image, and only after that does commit capture
                // rl_image.
                drawable_view.setVisibility(View.GONE);
                addView(bitmap);
                rl_image.setVisibility(View.VISIBLE);

                commit(bitmap);

            }
        });

    }

    private void commit(Bitmap bitmap) {


        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<Bitmap>() {

            @Override
            public Bitmap doInBackground() throws Exception {
                // The 100 ms pause comes before capturing rl_image, which gives the ImageView
                // added just before a chance to be laid out and drawn.
                Thread.sleep(100);
                // The whole of rl_image is captured, so anything else drawn inside that layout
                // also ends up in the uploaded image.
                Bitmap loadBitmap = FileUtil.loadBitmapFromView(rl_image);
                return loadBitmap;

            }

            @Override
            public void onFinish(Bitmap loadBitmap) {

                // A null capture or a failed save both end in the same toast, and the dialog stays
                // open. Errors reported to onError show the same toast.
                File file = null;
                if (null != loadBitmap) {
                    file = BitmapUtils.BitmapToFile3(mContext, loadBitmap);
                }
                if (file == null) {
                    ToastUtil.getInstance(mContext, "签名图片保存失败").show();
                } else {
                    uploadImg(file);
                }


            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.getInstance(mContext, "签名图片保存失败").show();
            }
        });


    }


    /**
     * Sends the one file to the upload endpoint; in the callback, msg carries the JSON body parsed
     * below, while result is only logged.
     */
    public void uploadImg(File ff) {

        ArrayList<File> list = new ArrayList<>();
        list.add(ff);
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("", "");

        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", paramMap, "", list, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String result, int code, String msg) {

                RDZLog.i("返回url:" + result);
                RDZLog.i("返回response:" + msg);


                // Two checks in sequence: HTTP 200 from the callback, then code 1 inside the JSON
                // body. Only when both pass is the first data entry read, and its all_path_url
                // becomes the signature URL.
                if (code == 200) {

                    Gson gson = new Gson();
                    FileUploadModle fileModle = gson.fromJson(msg, new TypeToken<FileUploadModle>() {
                    }.getType());
                    if (fileModle.getCode() == 1) {

                        FileUploadModle.PictureBean pictureBean = fileModle.getData().get(0);
                        singUrl = pictureBean.getAll_path_url();
                        //签名图片地址返回回去
                        selImgUrl();
                    } else {
                        // A failure reported by the server shows the server's own msg text.
                        ToastUtil.getInstance(mContext, fileModle.getMsg()).show();
                    }

                } else {
                    ToastUtil.getInstance(mContext, "签名图片上传失败").show();
                }

            }
        });


    }

    /**
     * The dialog closes even with no listener registered, in which case the URL goes nowhere.
     */
    private void selImgUrl() {
        if (onSelTimeClickListener != null) {
            onSelTimeClickListener.onConfirmClick(singUrl);
        }
        hide();
    }

    private void addView(Bitmap loadBitmap) {
        ImageView iv = new ImageView(mContext);
        iv.setBackgroundResource(R.color.transparent);
        iv.setImageBitmap(loadBitmap);
        // The image sits in a fixed 250 by 150 pixel box at the top-left of rl_image. With the
        // ImageView's default fit-center scaling, a 700 by 500 drawing shrinks by min(250/700,
        // 150/500) = 0.3 to 210 by 150.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(250, 150);
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        rl_image.addView(iv, layoutParams);
    }

    /**
     * cancel() also runs any cancel listener on the AlertDialog before it is dismissed.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }


    /**
     * Receives the uploaded signature URL, once per successful upload.
     */
    public interface OnSelTimeClickListener {
        void onConfirmClick(String url);
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }


}
