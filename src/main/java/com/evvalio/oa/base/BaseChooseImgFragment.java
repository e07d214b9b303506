/*
 * Lets a subclass fragment pick or capture an image, upload it and receive the hosted address. The
 * popup offers two choices: one checks READ_EXTERNAL_STORAGE and leads to chooseImages, the other
 * checks CAMERA and leads to openCamera. A missing permission first brings up an explanation
 * dialog, and results reaching onRequestPermissionsResult are routed by FILE_CODE, CAMEAR_CODE and
 * VIDEO_CODE to the chooseImages, openCamera and selVideo hooks. When upImg is true,
 * onActivityResult takes the chosen or photographed path and calls upateUserHeader, which uploads
 * the file and on success stores the address in newHeadUrl before calling selImgUrl.
 */
package com.evvalio.oa.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.constants.Constants;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.http.OkHttp3Util;
import com.evvalio.oa.model.FileUploadModle;
import com.evvalio.oa.popup.ImagePopWindow;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public abstract class BaseChooseImgFragment extends LazyLoadFragment {

    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult;
     * changing one side means changing the other.
     */
    public static final int VIDEO_CODE = 1224;
    public static final int CAMEAR_CODE = 1126;
    public static final int FILE_CODE = 1125;

    /**
     * The subclass must set this to true before picking, or onActivityResult ignores every result.
     */
    protected boolean upImg = false;
    /**
     * Kept so a new popup can first dismiss the old one.
     */
    protected ImagePopWindow imagePopWindow;

    protected void showImagePopwindow() {
        // Prevents two popups from stacking when the method is called again.
        if (imagePopWindow != null) {
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }
        imagePopWindow = new ImagePopWindow(getActivity(), "上传图片", "拍照");
        imagePopWindow.show();
        imagePopWindow.setOnViewClickListener(new ImagePopWindow.OnImgPoplistener() {
            @Override
            public void onPhone() {
                // Runtime permissions apply from API 23; older versions go straight to
                // chooseImages.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断是否具有权限
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog permissionDialog = new PermissionDialog(getActivity());
                        permissionDialog.setTitle(getActivity().getResources().getString(R.string.permisson_title_camer));
                        permissionDialog.setContent(getActivity().getResources().getString(R.string.permisson_content_camer));
                        permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                // Only the OK button triggers the system request; cancel just
                                // shows a toast and nothing is picked.
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(getActivity(), getActivity().getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                        // Returning here keeps chooseImages from running until a grant arrives
                        // through onRequestPermissionsResult.
                        return;
                    }
                    chooseImages();
                } else {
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
     * Filled by onActivityResult with the selected media; selectImagePaths holds their compressed
     * paths in the same order.
     */
    List<LocalMedia> selectImages;
    List<String> selectImagePaths;

    /**
     * Empty by default; the subclass opens its picker here, and only results returned with code
     * 188 or 909 are uploaded.
     */
    protected void chooseImages() {
    }

    /**
     * Same flow as showImagePopwindow, except the storage permission dialog shows the caller's tip
     * instead of the stock content string.
     */
    protected void showImagePopwindowWithTip(String tip) {
        if (imagePopWindow != null) {
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }
        imagePopWindow = new ImagePopWindow(getActivity(), "上传图片", "拍照");
        imagePopWindow.show();
        imagePopWindow.setOnViewClickListener(new ImagePopWindow.OnImgPoplistener() {
            @Override
            public void onPhone() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断是否具有权限
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog permissionDialog = new PermissionDialog(getActivity());
                        permissionDialog.setTitle(getActivity().getResources().getString(R.string.permisson_title_camer));
                        permissionDialog.setContent(tip);
                        permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(getActivity(), getActivity().getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                        return;
                    }
                    chooseImages();
                } else {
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
     * Empty hook that runs once camera permission is held; an upload only follows a result under
     * Constants.takePhoto that carries a "photo" extra.
     */
    protected void openCamera() {
    }


    /**
     * Set from the first item of a successful upload response just before selImgUrl is called.
     */
    protected String newHeadUrl;

    /**
     * Called only after a successful upload; upateUserHeader leaves its progress dialog up on that
     * path, so an override is the place that ends it.
     */
    protected void selImgUrl() {
    }

    /**
     * Without CAMERA permission on API 23+, an explanation dialog appears and its OK button
     * requests the permission under CAMEAR_CODE; with the permission already held, openCamera runs
     * at once.
     */
    public void clickSingCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否具有权限
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog permissionDialog = new PermissionDialog(getActivity());
                permissionDialog.setTitle(getActivity().getResources().getString(R.string.permisson_title_camer_file));
                permissionDialog.setContent(getActivity().getResources().getString(R.string.permisson_content_camer_file2));
                permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMEAR_CODE);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(getActivity(), getActivity().getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                });
                return;
            }
            //同意则开启相机拍照
            openCamera();
        } else {
            openCamera();
        }
    }


    /**
     * Same as clickSingCamera, but the dialog body is the caller's tip.
     */
    public void clickSingCameraWithTip(String tip) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否具有权限
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog permissionDialog = new PermissionDialog(getActivity());
                permissionDialog.setTitle(getActivity().getResources().getString(R.string.permisson_title_camer_file));
                permissionDialog.setContent(tip);
                permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMEAR_CODE);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(getActivity(), getActivity().getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                });
                return;
            }
            //同意则开启相机拍照
            openCamera();
        } else {
            openCamera();
        }
    }


    /**
     * Video path: needs READ_EXTERNAL_STORAGE, requests it under VIDEO_CODE and ends in selVideo.
     */
    protected void openVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否具有权限
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog permissionDialog = new PermissionDialog(getActivity());
                permissionDialog.setTitle(getActivity().getResources().getString(R.string.permisson_title_camer));
                permissionDialog.setContent(getActivity().getResources().getString(R.string.permisson_content_camer));
                permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, VIDEO_CODE);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(getActivity(), getActivity().getResources().getString(R.string.permisson_no_camer)).show();
                    }
                });
                return;
            }
            selVideo();
        } else {
            selVideo();
        }
    }

    /**
     * Empty by default; reached either directly or after a VIDEO_CODE grant.
     */
    protected void selVideo() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is read, since each request asks for a single permission.
        switch (requestCode) {
            case FILE_CODE:
                // An empty array means the request was interrupted, so nothing is done and no
                // toast is shown.
                if (grantResults == null || grantResults.length == 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseImages();
                } else {
                    ToastUtil.getInstance(getActivity(), getActivity().getResources().getString(R.string.permisson_no_camer)).show();
                }
                break;
            case CAMEAR_CODE:
                if (grantResults == null || grantResults.length == 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ToastUtil.getInstance(getActivity(), getActivity().getResources().getString(R.string.permisson_no_camer_file)).show();
                }
                break;
            case VIDEO_CODE:
                if (grantResults == null || grantResults.length == 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selVideo();
                } else {
                    ToastUtil.getInstance(getActivity(), getActivity().getResources().getString(R.string.permisson_no_camer_file)).show();
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires both a success result and upImg; a cancelled picker returns a non-OK code and
        // is skipped.
        if (resultCode == Activity.RESULT_OK && upImg) {
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias != null && localMedias.size() > 0) {
                    selectImages = localMedias;
                    selectImagePaths = new ArrayList<>();
                    for (LocalMedia media : selectImages) {
                        // The compressed path is collected rather than the original file path.
                        selectImagePaths.add(media.getCompressPath());
                    }
                    // When several items are chosen, only the first is uploaded.
                    upateUserHeader(selectImagePaths.get(0));
                }
            }
            if (requestCode == Constants.takePhoto) {
                // The path comes from the "photo" extra of the returned intent.
                String photo_path = data.getStringExtra("photo");
                RDZLog.i("拍照路径：" + photo_path);
                upateUserHeader(photo_path);
            }
        }
    }


    public void upateUserHeader(String img_path) {
        RDZLog.i("开始上传图片：" + img_path);
        // The upload call takes a list, so the single file is wrapped in one.
        List<File> list = new ArrayList<>();
        list.add(new File(img_path));
        // Both failure branches below hide this dialog; the success branch leaves it to selImgUrl.
        showProgressDialog();
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("", "");

        // Posts the file to an upload path under Constant.BASEURL; the callback receives the HTTP
        // status as requestCode and the body as result.
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", stringStringTreeMap, "", list, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int requestCode, String result) {
                // If the fragment is no longer attached when the response arrives, it is ignored
                // entirely.
                if (getActivity() != null) {
                    RDZLog.i("返回url:" + url);
                    RDZLog.i("返回response:" + result);
                    // HTTP 200 is only the first check; the body's code must also be 1 for the
                    // upload to count.
                    if (requestCode == 200) {
                        Gson gson = new Gson();
                        FileUploadModle fileUploadModle = gson.fromJson(result, new TypeToken<FileUploadModle>() {
                        }.getType());
                        if (fileUploadModle.getCode() == 1) {
                            // Takes all_path_url from the first returned item only.
                            newHeadUrl = fileUploadModle.getData().get(0).getAll_path_url();
                            selImgUrl();
                        } else {
                            hideProgressDialog();
                            ToastUtil.getInstance(getActivity(), fileUploadModle.getMsg()).show();
                        }
                    } else {
                        // Any non-200 status shows the generic network error toast.
                        hideProgressDialog();
                        ToastUtil.getInstance(getActivity(), "网络错误").show();
                    }
                }
            }
        });
    }

}
