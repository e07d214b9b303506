/*
 * Shows a list of image addresses passed in through the intent as a full-screen pager, with a page
 * counter and a button that saves the current image to external storage. onCreate reads the
 * extras, builds the pager with the inner adapter and wires up the save button. On API 23 and up,
 * saving first checks WRITE_EXTERNAL_STORAGE; if it is missing, a dialog leads to the system
 * request, and onRequestPermissionsResult resumes the save. downImages fetches the bytes with
 * OkHttp on a background thread, writes a JPEG into the field file, and posts -1 or 0 to the
 * main-thread handler, which reads that same field to report the result. Tapping any page closes
 * the screen.
 */
package com.evvalio.oa.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.utils.FileUtil;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.HackyViewPager;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SeeImageActivity extends BaseActivity {

    /**
     * Intent extra key for the image addresses; onCreate reads it as a string ArrayList and calls
     * list.size() with no null check, so callers must always supply it.
     */
    public static final String URLS = "image_urls";
    /**
     * Request code matched in onActivityResult; a RESULT_OK result with this code retries the save
     * of the current page.
     */
    private static final int GET_INTERNAL_STORAGE_SETTINGS = 17;
    private ViewPager viewPager;//循环图片的控件
    private List<String> list;//URL地址
    private int position;//位置
    private TextView tv_count;//当前/总张数
    /**
     * True for sign-in photos: the save row is hidden and the background is switched to white.
     */
    private boolean isSign;//是否查看签到照片
    private ImageView imageView;
    private LinearLayout ll_down;//下载图标的布局
    /**
     * Request code for the storage permission request; onRequestPermissionsResult matches it to
     * resume the save.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 273;
    //图片保存位置
    private String sdCardpath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + BaseApplication.getInstance().getPackageName();
    /**
     * Target of the latest save: downImages assigns it on the OkHttp thread, and the handler reads
     * it on the main thread when message 0 arrives, so the success toast names whichever file was
     * assigned last.
     */
    private File file;
    private String path = Environment.getDataDirectory().getAbsolutePath() + File.separator + BaseApplication.getInstance().getPackageName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_see_image);
        layout_base_top.setVisibility(View.GONE);

        //获取传过来的参数
        list = getIntent().getStringArrayListExtra(URLS);
        // Starting page index, default 0; it picks the first page shown and also seeds the counter
        // text.
        position = getIntent().getIntExtra("position", 0);
        isSign = getIntent().getBooleanExtra("sign_img", false);
        FrameLayout activity_see_image = (FrameLayout) findViewById(R.id.activity_see_image);
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        tv_count = (TextView) findViewById(R.id.tv_count);
        ll_down = (LinearLayout) findViewById(R.id.ll_down);

        // Sign-in photos are view-only, so the save row is removed from the layout.
        if (isSign) {
            ll_down.setVisibility(View.GONE);
            activity_see_image.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        viewPager.setAdapter(new SamplePagerAdapter(this));
        // The counter is set by hand here because the scroll listener below only fires once the
        // pager moves; with position 2 and five addresses it reads "3/5".
        viewPager.setCurrentItem(position);
        //更新文本
        tv_count.setText((position + 1) + "/" + list.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Fires repeatedly while dragging, with i being the leftmost visible page, so the
                // counter follows the drag; for page index 0 of 4 it shows "1/4".
                tv_count.setText((i + 1) + "/" + list.size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        imageView = (ImageView) findViewById(R.id.iv_img_down);
        //下载图片按钮的监听事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save acts on whichever page is current at click time, not on the starting
                // position.
                int pos = viewPager.getCurrentItem();
                // Both branches below run the same permission flow; an address not starting with
                // "http" still reaches downImages, which stops with an address-error toast.
                if (list.get(pos).startsWith("http")) {
                    //在线图片下载
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // With the permission granted the save starts at once; otherwise the
                        // dialog explains the need, and only its OK button fires the system
                        // request.
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            downImages(list.get(pos));
                            return;
                        } else {
                            PermissionDialog dialog = new PermissionDialog(SeeImageActivity.this);
                            dialog.setTitle(getResources().getString(R.string.permisson_title_file));
                            dialog.setContent(getResources().getString(R.string.permisson_content_save_file));
                            dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    // The answer arrives in onRequestPermissionsResult under
                                    // REQUEST_CODE_WRITE_EXTERNAL_STORAGE, which saves the page
                                    // that is current at that moment.
                                    ActivityCompat.requestPermissions(SeeImageActivity.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                                }

                                @Override
                                public void OnCancelItemClick() {
                                    ToastUtil.getInstance(SeeImageActivity.this,
                                            getResources().getString(R.string.permisson_no_camer)).show();
                                }
                            });
                        }
                    } else {
                        // Below API 23 the permission is granted at install time, so no runtime
                        // check is made.
                        downImages(list.get(pos));
                    }
                } else {
                    //本地图片下载
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            downImages(list.get(pos));
                            return;
                        } else {
                            PermissionDialog dialog = new PermissionDialog(SeeImageActivity.this);
                            dialog.setTitle(getResources().getString(R.string.permisson_title_file));
                            dialog.setContent(getResources().getString(R.string.permisson_content_save_file));
                            dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    ActivityCompat.requestPermissions(SeeImageActivity.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                                }

                                @Override
                                public void OnCancelItemClick() {
                                    ToastUtil.getInstance(SeeImageActivity.this,
                                            getResources().getString(R.string.permisson_no_camer)).show();
                                }
                            });
                        }
                    } else {
                        downImages(list.get(pos));
                    }

                }
            }
        });
    }

    /**
     * Built without an explicit Looper, so it binds to the thread constructing the activity, the
     * main thread; this lets the OkHttp callbacks hand results to code that shows toasts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // -1 reports any failure of the request, decode or write; 0 reports that file has been
            // written.
            switch (msg.what) {
                case -1:
                    if (!isFinishing()) {
                        ToastUtil.getInstance(SeeImageActivity.this, "图片保存失败").show();
                    }
                    break;
                // The media-scanner broadcast lets gallery apps find the new file; it is sent even
                // while finishing, whereas the toast is skipped then.
                case 0:
                    //通知系统，使其可以在相册中找到所保存到本地的图片
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    sendBroadcast(intent);
                    if (!isFinishing()) {
                        ToastUtil.getInstance(SeeImageActivity.this, "图片已保存至相册" + file.getAbsolutePath()).show();
                    }
                    break;
            }
        }
    };

    //验证是否是网址
    private boolean isUrl(String url) {
        if (!url.startsWith("http") && !url.startsWith("https")) {
            return false;
        } else {
            return true;
        }
    }

    //在线图片下载
    private void downImages(String url) {

        // A null or empty address stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.getInstance(this, "图片地址不能为空").show();
            return;
        }
        if (!isUrl(url)) {
            ToastUtil.getInstance(this, "图片地址错误").show();
            return;
        }
        //Okhttp异步请求
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();

        // enqueue runs the call on OkHttp's own threads, so both callbacks arrive off the main
        // thread and report only through handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // If the activity is finishing when the response arrives, the body is closed
                // unread and no message is posted.
                if (!isFinishing()) {
                    try {
                        InputStream is = response.body().byteStream();
                        // A body that cannot be decoded yields a null bitmap; the compress call
                        // below then throws, and the catch posts -1.
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        // The file name is the current time in milliseconds plus ".jpg", created
                        // under sdCardpath through FileUtil.newFile.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        file = FileUtil.newFile(sdCardpath, fileName);
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            // Quality 100 re-encodes the decoded pixels as JPEG at the highest
                            // setting, whatever format the server sent.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } finally {
                            // The stream is closed even if compress or flush throws, before the
                            // outer catch reports the failure.
                            fos.close();
                        }

                        Message message = Message.obtain();
                        message.obj = bitmap;
                        // Only an empty message with what = 0 is sent; the handler takes the saved
                        // file from the field, not from a payload.
                        handler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(-1);
                        e.printStackTrace();
                    } finally {
                        // The response is closed on both success and failure, which releases the
                        // connection.
                        response.close();
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Builds one zoomable PhotoView per address on demand; its count and content come straight
     * from the activity's list.
     */
    class SamplePagerAdapter extends PagerAdapter {

        private Context context;

        public SamplePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Both branches hand the address to Glide unchanged, so remote and local addresses
            // load the same way.
            if (list.get(position).startsWith("http")) {
                Glide.with(context).load(list.get(position)).into(photoView);
            } else {
                Glide.with(context).load(list.get(position)).into(photoView);
            }

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // A tap anywhere on the image closes the viewer.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned as the page key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Works because instantiateItem returns the view itself as the page object.
            return view == o;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GET_INTERNAL_STORAGE_SETTINGS:
                    // The null and bounds checks guard the retry, so it runs only when the current
                    // index still has an address.
                    int pos = viewPager.getCurrentItem();
                    if (list != null && list.size() > pos) {
                        downImages(list.get(pos));
                    }
                    break;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_WRITE_EXTERNAL_STORAGE:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial and shows the refusal toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int pos = viewPager.getCurrentItem();
                    if (list.get(pos).startsWith("http")) {
                        downImages(list.get(pos));
                    } else {
                        downImages(list.get(pos));
                    }
                } else {
                    ToastUtil.getInstance(SeeImageActivity.this, "权限被拒绝").show();
                }
                return;
            default:
                break;
        }
    }
}
