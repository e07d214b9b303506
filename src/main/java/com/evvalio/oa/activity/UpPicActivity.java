/*
 * Base activity for screens that collect up to maxNum images in a three-column grid. initRcvView
 * binds the views and GridImageAdapter and wires tap-to-preview, long-press drag reordering
 * through an ItemTouchHelper, and the add and delete callbacks. Gallery or camera results come
 * back through onActivityResult, which uploads the local compressed files to the server's
 * multiple-upload endpoint; the returned URLs are appended to selectImagesCom, and setImageList
 * pushes that list into the adapter and the count label. A separate path, upload, sends
 * uploadFilePath directly to Qiniu storage with a token and hands the returned key to upQiniuOk
 * for subclasses. initRcvView has to run first, since every other method uses the views and
 * adapter it assigns.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.GridImageAdapter;
import com.evvalio.oa.base.BaseChooseImgPermissionActivity;
import com.evvalio.oa.dialog.DownloadProgressDialog;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.http.OkHttp3Util;
import com.evvalio.oa.model.FileUploadResult;
import com.evvalio.oa.utils.FullyGridLayoutManager;
import com.evvalio.oa.utils.GlideEngine;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.TakePhotoUtil;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.DragListener;
import com.evvalio.oa.widget.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UpPicActivity extends BaseChooseImgPermissionActivity {
    /**
     * Selection cap, passed to the adapter's setSelectMax and to both pickers; the long-press
     * check also compares the grid's size against it.
     */
    public int maxNum = 6;
    public RoundImageView iv_pic_add;
    ////选择后得 path  list
    protected List<LocalMedia> selectImagesCom = new ArrayList<>();

    /**
     * Set to true on every long press and cleared by the first onChildDraw of that drag.
     */
    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;
    /**
     * Set whenever ItemTouchHelper asks for an animation duration and cleared by resetState.
     */
    private boolean isUpward;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * No-op listener that the touch callback notifies when a drag starts and ends.
     */
    private DragListener mDragListener;
    private GridImageAdapter mAdapter;
    RecyclerView mRecyclerView;
    //选择图片展示
    TextView tv_num;
    protected LinearLayout llImgs;

    public void initRcvView() {
        mRecyclerView = findViewById(R.id.recycler);
        tv_num = findViewById(R.id.tv_num);
        llImgs = findViewById(R.id.llImgs);
        iv_pic_add = findViewById(R.id.iv_pic_add);
        // Three columns laid out vertically, with a spacing decoration of 0dp between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 0), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener, onDeletePicClickListener);
        mAdapter.setSelectMax(maxNum);
        mRecyclerView.setAdapter(mAdapter);
        ////////
        iv_pic_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBaseImagePopwindow();
            }
        });
        //视图点击
        mAdapter.setOnItemClickListener((v, position) -> {
            // Opens the external previewer on the whole current list, starting at the tapped
            // position; an empty list opens nothing.
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String mimeType = media.getMimeType();
                PictureMimeType.getMimeType(mimeType);
                // 预览图片
                PictureSelector.create(UpPicActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(-1)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
        ///长按拖动 item 移动
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter.getData().size();
            // When the grid holds exactly maxNum items, the last position cannot be dragged; for
            // example, with maxNum 6 and six images, positions 0 to 4 can start a drag and
            // position 5 cannot.
            if (size != maxNum) {//未选满时可拖动
                mItemTouchHelper.startDrag(holder);
            } else {
                if (holder.getLayoutPosition() != size - 1) {  //不是最后一张 可拖动
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });
        mDragListener = new DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
            }

            @Override
            public void dragState(boolean isStart) {
            }
        };
        // Items whose view type is 1 are left out throughout this callback: they are never dimmed,
        // never accepted as move targets, never drawn while moving, and never reset.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dims the dragged item to 0.7 alpha until clearView restores it.
                int itemType = viewHolder.getItemViewType();
                if (itemType != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                // Drag is allowed in all four directions, and the swipe flags are 0, so onSwiped
                // is never reached.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            //拖动     移动的时候不断向数组 交换 位置
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Returns true on every path, including a type-1 target or a caught exception, so
                // ItemTouchHelper treats each move as handled.
                try {
                    int fromPosition = source.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    if (target.getItemViewType() != 1) {
                        //拖动时分支处理
                        if (fromPosition < toPosition) {
                            // Adjacent swaps shift the item step by step, so the items between the
                            // two positions keep their order: moving from 0 to 3 swaps (0,1),
                            // (1,2) and (2,3), so the dragged item ends at 3 and the old items 1
                            // to 3 each move back by one.
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        //GridImageAdapter 实现方法
                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            /**
             * 长按拖拽可用
             * @return 是否支持长按拖拽
             */
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            // Skipping super for type-1 items means they are never drawn translated; a null
            // listener also returns before super.
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                int itemType = viewHolder.getItemViewType();
                if (itemType != 1) {
                    if (mDragListener == null) {
                        return;
                    }
                    if (needScaleBig) {
                        needScaleBig = false;
                        needScaleSmall = false;
                    }
                    if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                        mDragListener.dragState(false);
                    }
                    mDragListener.deleteState(false);

                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // ItemTouchHelper passes a null holder when the drag ends, and mapping that to
                // type 1 skips the super call for the idle state.
                int itemType = viewHolder != null ? viewHolder.getItemViewType() : 1;

                if (itemType != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (mDragListener != null) {
                            mDragListener.dragState(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                // Each time a duration is requested, needScaleSmall and isUpward are set before
                // the default duration is returned.
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            /**
             * 重写拖拽结束
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Once a drag ends, the item's alpha is restored, notifyDataSetChanged rebinds
                // every cell to the reordered data, and both listener states are reset.
                int itemType = viewHolder.getItemViewType();
                if (itemType != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // Reports both delete and drag as finished, then clears isUpward.
        if (mDragListener != null) {
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
        }
        isUpward = false;
    }

    /**
     * 右上角 点击删除事件
     */
    private GridImageAdapter.onDeletePicClickListener onDeletePicClickListener = new GridImageAdapter.onDeletePicClickListener() {
        // Shows the adapter's remaining item count after a deletion.
        @Override
        public void onDeletePicClick(String text) {
            tv_num.setText(mAdapter.list.size() + "");
            if (mAdapter.list.size() == 0) {
                iv_pic_add.setVisibility(View.GONE);
            } else {
                iv_pic_add.setVisibility(View.GONE);
            }
        }
    };
    // 左上角,+ 点击事件
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showBaseImagePopwindow();
        }
    };

    /**
     * 选择了图片 赋值到image list
     *
     * @param imgs
     */
    protected void setImgsView(List<String> imgs) {
        // Replaces the whole selection: each path is wrapped in a new LocalMedia, so a null or
        // empty list leaves the grid empty; for example, two paths give two cells and the label
        // "2".
        selectImagesCom.clear();
        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                LocalMedia m = new LocalMedia();
                m.setPath(imgs.get(i));
                selectImagesCom.add(m);
            }
        }
        setImageList();
    }

    ///////////////选择图片//////////////////////

    protected List<LocalMedia> selectTemp = new ArrayList<>();

    /**
     * Launches the gallery with maxNum and the adapter's current items.
     */
    @Override
    protected void chooseImages() {
        //选择图片
        TakePhotoUtil.openGallery(this, maxNum, 2, false, mAdapter.getData());
    }

    @Override
    protected void openCamera() {
        super.openCamera();
        //拍摄
        TakePhotoUtil.openCamera(this, maxNum, false, mAdapter.getData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored before either request code is checked.
        if (resultCode != RESULT_OK) return;
        if (requestCode == TakePhotoUtil.REQUEST_ADD || requestCode == TakePhotoUtil.REQUEST_EDIT) {
            if (requestCode == TakePhotoUtil.REQUEST_ADD) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    selectTemp.clear();
                    //上传图片到服务器
                    ArrayList<File> upFiles = new ArrayList<>();
                    // A picked item is uploaded only if it has a non-empty compressed path and
                    // neither that path nor its original path starts with "http", so entries
                    // already holding URLs, such as earlier upload results, are not sent again.
                    for (LocalMedia m : list) {
                        if (!TextUtils.isEmpty(m.getCompressPath())
                                && !m.getCompressPath().startsWith("http")
                                && !m.getPath().startsWith("http")) {
                            upFiles.add(new File(m.getCompressPath()));
                            selectTemp.add(m);
                        }
                    }
                    //上传到服务器
                    uploadEditImg(upFiles, true);
                }
            }
            if (requestCode == TakePhotoUtil.REQUEST_EDIT) {
                // An edit result uses only the first returned item and its compressed path.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    selectTemp.clear();
                    selectTemp.add(list.get(0));
                    //上传图片到服务器
                    ArrayList<File> upFiles = new ArrayList<>();
                    upFiles.add(new File(list.get(0).getCompressPath()));
                    //上传到服务器
                    uploadEditImg(upFiles, true);
                }
            }
        }
    }

    /**
     * The Qiniu progress dialog; upload replaces it on each call and the completion handler clears
     * it.
     */
    private DownloadProgressDialog progressDialog;

    private void uploadEditImg(ArrayList<File> upFiles, boolean isSel) {
        // An empty list returns before any dialog is shown, for example when every picked item was
        // already a URL.
        if (upFiles.size() == 0) return;
        RDZLog.i("上传路径：" + upFiles);
        showProgressDialog();
        TreeMap<String, String> maps = new TreeMap<String, String>();
        maps.put("", "");
        // Multipart upload of every file in one request; the callback appends to the current
        // selection rather than replacing it.
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", maps, "", upFiles, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String result, int code, String response) {
                // The progress dialog is hidden first, so it closes on success, server error and
                // HTTP failure alike.
                hideProgressDialog();
                if (code == 200) {
                    Gson gson = new Gson();
                    FileUploadResult loginReturnResult = gson.fromJson(response, new TypeToken<FileUploadResult>() {
                    }.getType());
                    // HTTP 200 alone is not success: the body's code must also be 1, and any other
                    // code shows the server's message.
                    if (loginReturnResult.getCode() == 1) {
                        List<FileUploadResult.PictureBean> uploadDatas = loginReturnResult.getData();
                        // Each returned picture contributes its all_path_url as a new grid entry,
                        // after any images already shown.
                        for (int i = 0; i < uploadDatas.size(); i++) {
                            FileUploadResult.PictureBean up = uploadDatas.get(i);
                            LocalMedia m = new LocalMedia();
                            m.setPath(up.getAll_path_url());
                            selectImagesCom.add(m);
                        }
                        setImageList();
                    } else {
                        ToastUtil.getInstance(UpPicActivity.this, loginReturnResult.getMsg()).show();
                    }
                } else {
                    ToastUtil.getInstance(UpPicActivity.this, "上传图片失败，请重试").show();
                }
            }
        });
    }

    /**
     * 刷新配置图片 已有图片，
     */
    private void setImageList() {
        // Hands selectImagesCom to the adapter, redraws the grid, and shows the total count in
        // tv_num.
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setList(selectImagesCom);
        mAdapter.notifyDataSetChanged();
        tv_num.setText(selectImagesCom.size() + "");
        if (selectImagesCom.size() == 0) {
            iv_pic_add.setVisibility(View.GONE);
        } else {
            iv_pic_add.setVisibility(View.GONE);
        }
    }


    ///////////////选择图片 end//////////////////////

    ///上传图片 start //////////////////////////
    private UploadManager uploadManager;
    /**
     * Local file that upload sends; it has to be set before upload is called.
     */
    protected String uploadFilePath;

    /**
     * 上传图片到七牛云，成功后回调 upQiniuOk 返回 key
     */
    protected void upload(String uploadToken, String keyname) {
        // Connection timeout of 10 seconds and response timeout of 60 seconds.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10) // 链接超时 10秒
                .responseTimeout(60) // 服务器响应超时 60秒
                .build();
        // The manager is created on the first call and reused, so only the first call's
        // Configuration takes effect.
        if (uploadManager == null)
            uploadManager = new UploadManager(config, 3);
        // Any earlier dialog is hidden and replaced by a new one that starts at 1%.
        if (progressDialog != null) {
            progressDialog.hide();
            progressDialog = null;
        }
        progressDialog = new DownloadProgressDialog(this);
        progressDialog.setTitle("正在上传...");
        progressDialog.setProgress(1);
        progressDialog.setProgressText("1%");
        UploadOptions opt = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String s, double v) {//上传进度 s:key  v 0.98
                RDZLog.i("上传进度 percent:" + v);
                // The callback reports a fraction from 0 to 1, and the cast truncates it: 0.456
                // becomes 45 and "45%".
                progressDialog.setProgress((int) (v * 100));
                progressDialog.setProgressText(((int) (v * 100)) + "%");
            }
        }, null);
        File uploadFile = new File(uploadFilePath);
        RDZLog.i("开始上传:" + uploadFilePath);
        // The Qiniu key is the keyname argument, and the server checks permission through
        // uploadToken.
        uploadManager.put(uploadFile, keyname, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo info, JSONObject response) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置。
                if (isFinishing()) return;
                // Once the activity is finishing, the handler returns and leaves the dialog alone;
                // otherwise it clears the dialog before checking the result.
                if (progressDialog != null) {
                    progressDialog.hide();
                    progressDialog = null;
                }
                hideProgressDialog();
                if (info.isOK()) {
                    try {
                        RDZLog.i("上传完成:" + response.toString());
                        // upQiniuOk is called only when the response contains both "key" and
                        // "hash"; a missing field throws JSONException, which is printed and stops
                        // the callback.
                        String key = response.getString("key");
                        response.getString("hash");
                        upQiniuOk(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showMessage("上传失败！");
                }
            }
        }, opt);
    }

    /**
     * 回调上传七牛云的key
     *
     * @param im_key
     */
    protected void upQiniuOk(String im_key) {
    }
    ///上传图片  end//////////////////////////
}
