/*
 * Gates image picking, photo taking and video picking behind Android runtime permissions, then
 * hands each action to an empty hook: chooseImages, openCamera or selVideo, which subclasses
 * override. A popup offers two choices; onPhone checks READ_EXTERNAL_STORAGE and onImg checks
 * CAMERA. On API 23 and above, a missing permission first opens a PermissionDialog. Its OK button
 * asks the system with a request code, and onRequestPermissionsResult maps that code back to the
 * same hook, so granting later ends where an already-granted check would. Cancel or denial only
 * shows a toast, and the single imagePopWindow field is replaced each time a popup is shown.
 */
package com.evvalio.oa.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.evvalio.oa.R;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.popup.ImagePopWindow;
import com.evvalio.oa.utils.ToastUtil;

/**
 * Subclasses get these flows by extending it; the hooks do nothing until overridden.
 */
public class BaseChooseImgPermissionActivity extends BaseActivity {
    //  展示图片
    protected ImagePopWindow imagePopWindow;

    /**
     * Shows the two-choice popup: the storage branch uses resource strings for the dialog, and the
     * camera branch goes through clickSingCamera.
     */
    protected void showBaseImagePopwindow() {
        // Dismiss before replacing, or the old popup would stay visible with no field left to
        // reach it.
        if (null != imagePopWindow) {
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }
        imagePopWindow = new ImagePopWindow(this, "上传图片", "拍照");
        imagePopWindow.show();
        imagePopWindow.setOnViewClickListener(new ImagePopWindow.OnImgPoplistener() {
            @Override
            public void onPhone() {
                // Runtime permissions start at API 23; below that they are granted at install, so
                // the hook runs at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    // 缺少权限时, 进入权限配置页面
                    if (ActivityCompat.checkSelfPermission(BaseChooseImgPermissionActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The dialog explains the request first; the system prompt appears only
                        // after OK, and its answer returns in onRequestPermissionsResult under
                        // FILE_CODE.
                        PermissionDialog pDialog = new PermissionDialog(BaseChooseImgPermissionActivity.this);
                        pDialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        pDialog.setContent(getResources().getString(R.string.permisson_content_camer));
                        pDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(BaseChooseImgPermissionActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                // Cancel sends no request, so chooseImages is not called on this
                                // path.
                                ToastUtil.getInstance(BaseChooseImgPermissionActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else  {
                        // Permission already held, so the request round trip is skipped.
                        chooseImages();
                    }

                } else {
                    //表示系统版本在M以下 直接使用
                    chooseImages();
                }
            }

            @Override
            public void onImg() {
                // The second choice takes the camera-permission path instead of the storage one.
                clickSingCamera();
            }
        });
    }



    /**
     * Override to start picking images; it runs both when storage permission is already held and
     * from the FILE_CODE result.
     */
    protected void chooseImages() {

    }


    /**
     * Override to start the camera; it runs from clickSingCamera, clickSingCamera2 and the
     * CAMEAR_CODE result.
     */
    protected void openCamera() {
    }




    /**
     * Same flow as showBaseImagePopwindow, with resource strings for the dialogs and
     * clickSingCamera for the camera choice.
     */
    protected void showImagePopwindow() {
        if (null != imagePopWindow) {
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }
        imagePopWindow = new ImagePopWindow(this, "上传图片", "拍照");
        imagePopWindow.show();
        imagePopWindow.setOnViewClickListener(new ImagePopWindow.OnImgPoplistener() {
            @Override
            public void onPhone() {
                if (Build.VERSION.SDK_INT >= 23) {
                    // 缺少权限时, 进入权限配置页面
                    if (ActivityCompat.checkSelfPermission(BaseChooseImgPermissionActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog pDialog = new PermissionDialog(BaseChooseImgPermissionActivity.this);
                        pDialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        pDialog.setContent(getResources().getString(R.string.permisson_content_camer));
                        pDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(BaseChooseImgPermissionActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(BaseChooseImgPermissionActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else  {
                        chooseImages();
                    }

                } else {
                    //表示系统版本在M以下 直接使用
                    chooseImages();
                }
            }

            @Override
            public void onImg() {
                clickSingCamera();
            }
        });
    }



    /**
     * Like showImagePopwindow, but the caller's content becomes the body text of both permission
     * dialogs: the storage one here and the camera one through clickSingCamera2. It is final
     * because the anonymous listeners capture it.
     */
    protected void showImagePopwindow2(final String content) {
        if (null != imagePopWindow) {
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }
        imagePopWindow = new ImagePopWindow(this, "上传图片", "拍照");
        imagePopWindow.show();
        imagePopWindow.setOnViewClickListener(new ImagePopWindow.OnImgPoplistener() {
            @Override
            public void onPhone() {
                if (Build.VERSION.SDK_INT >= 23) {
                    // 缺少权限时, 进入权限配置页面
                    if (ActivityCompat.checkSelfPermission(BaseChooseImgPermissionActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog pDialog = new PermissionDialog(BaseChooseImgPermissionActivity.this);
                        pDialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        // Only the body text changes; the title still comes from resources.
                        pDialog.setContent(content);
                        pDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(BaseChooseImgPermissionActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(BaseChooseImgPermissionActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        chooseImages();
                    }

                } else {
                    //表示系统版本在M以下 直接使用
                    chooseImages();
                }
            }

            @Override
            public void onImg() {
                // Passes content along so the camera dialog shows the same caller text.
                clickSingCamera2(content);
            }
        });
    }


    /**
     * Request codes that onRequestPermissionsResult uses to choose a hook: 1025 leads to
     * chooseImages, 1026 to openCamera and 1124 to selVideo. They must stay distinct. A subclass
     * that overrides the result method must call super to keep this routing.
     */
    public static final int FILE_CODE = 1025;
    public static final int CAMEAR_CODE = 1026;
    public static final int VIDEO_CODE = 1124;

    /**
     * Checks CAMERA. If it is missing on API 23 and above, a dialog with the caller's body text
     * appears, and OK requests it under CAMEAR_CODE. Otherwise openCamera runs directly.
     */
    public void clickSingCamera2(String content){
        if (Build.VERSION.SDK_INT >= 23) {
            //get camera permission
            if (ActivityCompat.checkSelfPermission(BaseChooseImgPermissionActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog pDialog = new PermissionDialog(BaseChooseImgPermissionActivity.this);
                pDialog.setTitle(getResources().getString(R.string.permisson_title_camer_file));
                pDialog.setContent(content);
                pDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(BaseChooseImgPermissionActivity.this,
                                new String[]{Manifest.permission.CAMERA}, CAMEAR_CODE);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        // Declining the explanation only shows a toast; no system prompt is shown.
                        ToastUtil.getInstance(BaseChooseImgPermissionActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                });
            } else {
                openCamera();
            }

        } else {
            //表示系统版本在M以下 直接使用
            openCamera();
        }
    }

    /**
     * Same as clickSingCamera2 but with resource text; it is public, so it can be called without
     * the popup.
     */
    public void clickSingCamera() {
        if (Build.VERSION.SDK_INT >= 23) {
            //get camera permission
            if (ActivityCompat.checkSelfPermission(BaseChooseImgPermissionActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog pDialog = new PermissionDialog(BaseChooseImgPermissionActivity.this);
                pDialog.setTitle(getResources().getString(R.string.permisson_title_camer_file));
                pDialog.setContent(getResources().getString(R.string.permisson_content_camer_file));
                pDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(BaseChooseImgPermissionActivity.this,
                                new String[]{Manifest.permission.CAMERA}, CAMEAR_CODE);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(BaseChooseImgPermissionActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                });
            } else {
                openCamera();
            }

        } else {
            //表示系统版本在M以下 直接使用
            openCamera();
        }
    }

    /**
     * Override to start video selection; it runs from openVideo and the VIDEO_CODE result.
     */
    protected void selVideo() {
    }

    /**
     * 打开视频
     */
    protected void openVideo() {
        // Asks for the same storage permission as the image path but under VIDEO_CODE, so a later
        // grant leads to selVideo rather than chooseImages.
        if (Build.VERSION.SDK_INT >= 23) {
            //get storage permission
            if (ActivityCompat.checkSelfPermission(BaseChooseImgPermissionActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog pDialog = new PermissionDialog(BaseChooseImgPermissionActivity.this);
                pDialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                pDialog.setContent(getResources().getString(R.string.permisson_content_camer));
                pDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(BaseChooseImgPermissionActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, VIDEO_CODE);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(BaseChooseImgPermissionActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                    }
                });
            } else {
                selVideo();
            }

        } else {
            selVideo();
            //表示系统版本在M以下 直接使用
        }
    }

    /**
     * super runs first so the base class still sees the result. Each request here asks for one
     * permission, so only grantResults[0] decides.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 该功能需要file权限
            case FILE_CODE: {
                // The system returns empty arrays when a request is interrupted; return leaves the
                // method without a toast or hook.
                if (grantResults == null || grantResults.length == 0) return;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted 可以执行业务功能
                    chooseImages();
                } else {
                    // Denied: only the toast is shown, and the user must choose again to be asked
                    // again.
                    ToastUtil.getInstance(BaseChooseImgPermissionActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                }
            }
            break;

            // 该功能需要相机权限
            case CAMEAR_CODE: {
                // Same guard as FILE_CODE, for the camera request.
                if (grantResults == null || grantResults.length == 0) return;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted 可以执行业务功能
                    openCamera();
                } else {
                    ToastUtil.getInstance(BaseChooseImgPermissionActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                }
            }
            break;

            //选择视频
            case VIDEO_CODE: {
                // Same guard as FILE_CODE, for the storage request sent by openVideo.
                if (grantResults == null || grantResults.length == 0) return;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted 可以执行业务功能
                    selVideo();
                } else {
                    // A video-storage denial shows the same toast string as a camera denial.
                    ToastUtil.getInstance(BaseChooseImgPermissionActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                }
            }
            break;

        }
    }


}
