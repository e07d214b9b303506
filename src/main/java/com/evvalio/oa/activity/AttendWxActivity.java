/*
 * Shows the layout's image under a transparent status bar, with the base top bar hidden. A long
 * press leads to save(), which on API 23 and above checks the write-storage permission. When the
 * permission is missing, save() asks for it through PermissionDialog and ActivityCompat, and
 * onRequestPermissionsResult calls saveImg() once it is granted. saveImg() waits one second,
 * snapshots iv_img, writes a PNG to DCIM, registers it with the media store and the media scanner,
 * then closes the screen. Every close goes through the overridden finish() and its transition.
 */
package com.evvalio.oa.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 考勤微信图片
 */
public class AttendWxActivity extends BaseActivity {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Request code 339 ties the permission request made in save() to its branch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE3 = 339;//权限请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_attend_wx);
        //将activity丢进刀中
        BaseApplication.getInstance().getActivityComponent().inject(this);

        // layout_base_top and ll_root_base_view are inherited fields; the top bar is hidden and
        // the root background is set to fully transparent ARGB so only this layout shows.
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view!=null) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        //设置状态栏透明
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent) // 状态栏设置为透明
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 1f)
                .init();


        //长按保存
        iv_img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed by this listener.
                save();
                return false;
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttendWxActivity.this.finish();
            }
        });

    }



    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_enter_from_top,R.anim.anim_exit_from_bottom);
    }

    /**
     * Below API 23 the permission is granted at install time, so saveImg runs directly. From API
     * 23, a missing grant first opens the explanation dialog, and OK requests both write and read
     * storage under code 339.
     */
    private void save() {
        int sdkVersion = Build.VERSION.SDK_INT;
        //SDK 23及以上需要判断权限
        if (sdkVersion >= Build.VERSION_CODES.M) {
            int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                saveImg();
            } else {
                //没有权限，弹窗请求
                PermissionDialog dialog = new PermissionDialog(this);
                dialog.setTitle(getResources().getString(R.string.permisson_title_file));
                dialog.setContent(getResources().getString(R.string.permisson_content_save_file));
                dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(AttendWxActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE3);//请求写SD卡权限码
                    }

                    @Override
                    public void OnCancelItemClick() {
                        showMessage(getResources().getString(R.string.permisson_no_camer));
                    }
                });
            }
        } else {
            saveImg();
        }
    }


    /**
     * 保存截图
     */
    private void saveImg(){
        // The snapshot is taken 1000 ms later from the view's message queue; the isFinishing check
        // drops the work if the screen closed during that wait.
        showProgressDialog();
        iv_img.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()){
                    return;
                }

                // The drawing cache, with a white background color, is on only around the FileUtil
                // snapshot and is turned off right after. A null bitmap ends the task without
                // writing anything.
                iv_img.setDrawingCacheEnabled(true);
                iv_img.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                iv_img.setDrawingCacheBackgroundColor(Color.WHITE);
                //获取截图
                Bitmap bitmap = FileUtil.loadBitmapFromView(iv_img);
                iv_img.setDrawingCacheEnabled(false);
                if (bitmap != null) {

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so quality 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bitmapBytes = baos.toByteArray();


                    // Public DCIM directory, created with mkdir when missing. The file name is the
                    // current time in milliseconds plus ".png".
                    File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    //保存图片的名称
                    String fileName = (System.currentTimeMillis() + ".png");
                    File file = new File(appDir, fileName);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);

                        fos.write(bitmapBytes, 0, bitmapBytes.length);
                        fos.flush();
                        // insertImage decodes the file and adds its own copy to the media store,
                        // so deleting the file afterwards leaves the gallery copy. It throws
                        // FileNotFoundException if the file cannot be read, which lands in the
                        // first catch.
                        MediaStore.Images.Media.insertImage(getApplication().getContentResolver(),file.getAbsolutePath(), fileName, null);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        if (bitmap != null) {
                            showMessage("保存成功!");
                            hideProgressDialog();
                            // finish() does not stop this method, so the file.delete() below still
                            // runs after the screen starts closing.
                            AttendWxActivity.this.finish();
                        }
                        //最后删除
                        file.delete();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        hideProgressDialog();
                        showMessage("保存失败!");
                    } catch (IOException e) {
                        e.printStackTrace();
                        hideProgressDialog();
                        showMessage("保存失败!");
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        },1000);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_WRITE_EXTERNAL_STORAGE3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImg();
                } else {
                    showMessage("权限被拒绝");
                }
                break;
        }
    }
}
