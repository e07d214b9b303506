/*
 * Opens PictureSelector's image screens, gallery or camera, with shared settings: Glide as the
 * image engine, compression on, optional crop, and any earlier selection carried in as already
 * checked. Both openers launch with REQUEST_ADD, so the caller's onActivityResult cannot tell by
 * request code alone which screen returned. Results are read with
 * PictureSelector.obtainMultipleResult.
 */
package com.evvalio.oa.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 选择/拍摄图片（PictureSelector），结果以 REQUEST_ADD 回到 activity 的 onActivityResult，
 * 用 PictureSelector.obtainMultipleResult 读取，图片都已压缩（getCompressPath）。
 */
public class TakePhotoUtil {
    /**
     * 新增图片
     */
    public static final int REQUEST_ADD = PictureConfig.CHOOSE_REQUEST;
    /**
     * 替换（编辑）一张图片
     */
    public static final int REQUEST_EDIT = PictureConfig.CHOOSE_REQUEST + 1;

    /**
     * 相册选图
     *
     * @param maxNum        最多选几张
     * @param selectionMode 1 单选，2 多选（PictureConfig.SINGLE / MULTIPLE）
     * @param isCrop        是否裁剪
     * @param selectList    已选的图片（勾选状态带入），可以为 null
     */
    public static void openGallery(Activity activity, int maxNum, int selectionMode, boolean isCrop, List<LocalMedia> selectList) {
        // isCamera(true) adds a camera entry inside the gallery grid, so a photo can also be taken
        // from there.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .selectionMode(selectionMode)
                .isCamera(true)
                .isEnableCrop(isCrop)
                .isCompress(true)
                .selectionData(selectList)
                .forResult(REQUEST_ADD);
    }

    /**
     * 拍照
     */
    public static void openCamera(Activity activity, int maxNum, boolean isCrop, List<LocalMedia> selectList) {
        // The same chain as openGallery without selectionMode and the in-grid camera entry; the
        // result also comes back under REQUEST_ADD.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .isEnableCrop(isCrop)
                .isCompress(true)
                .selectionData(selectList)
                .forResult(REQUEST_ADD);
    }
}
