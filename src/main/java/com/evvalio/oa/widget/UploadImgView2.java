/*
 * A display-only image field: shows a label and a three-column grid of images parsed from the
 * field config's default value, or the tv_date view when there are none. setDate builds the
 * adapter and must run before getDefaultValue, getImgs or setImageList. Tapping a thumbnail opens
 * SeeImageActivity with every image path and the tapped position, so the viewer receives the whole
 * set. Unlike UploadImgView, the picker request is keyed by the config's renderKey, and deletes
 * are not reported to the host.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.SeeImageActivity;
import com.evvalio.oa.adapter.GridImageAdapter;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.FullyGridLayoutManager;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.utils.JsonHelper;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ScreenUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UploadImgView2 extends LinearLayout {

    private TextView tv_label, tv_date;
    private GridImageAdapter mAdapter;
    /**
     * Public, so the host can assign it directly as well as through the setter; the add listener
     * checks it for null.
     */
    public onChefClickCallBack onChefClickCallBack;
    private RecyclerView recycler;
    private ShowDetailResult.FieldBean bean;

    public UploadImgView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public UploadImgView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadImgView2(Context context) {
        super(context);
        init(context);
    }

    /**
     * Returns the adapter's list field itself; throws NullPointerException if setDate has not run
     * yet.
     */
    public List<LocalMedia> getDefaultValue() {
        return mAdapter.list;
    }

    /**
     * Looks up only the label, grid and tv_date; this layout has no upload button or required
     * marker.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_upload_img2, this);
        tv_label = findViewById(R.id.tv_label);
        recycler = findViewById(R.id.recycler);
        tv_date = findViewById(R.id.tv_date);
    }

    /**
     * Unlike UploadImgView.setDate, there is no edit flag; the label text is the only styling
     * applied.
     */
    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;
        tv_label.setText(date.get__config__().getLabel());

        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(getContext(), 0), false));
        mAdapter = new GridImageAdapter(
                getContext(), onAddPicClickListener, onDeletePicClickListener);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new com.luck.picture.lib.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Guards against an empty adapter, so a stray tap opens nothing.
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    List<String> lst = new ArrayList<>();
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        lst.add(mAdapter.getData().get(i).getPath());

                    }
                    Bundle bundle = new Bundle();
                    // The cast holds because lst was created as an ArrayList just above.
                    bundle.putStringArrayList("image_urls", (ArrayList<String>) lst);
                    bundle.putInt("position", position);
                    UIUtils.intentActivity(SeeImageActivity.class, bundle);
                }

            }
        });
        // Blank, "[]" and "\"\"" defaults skip parsing and fall to the else branch, which shows
        // tv_date in place of the grid.
        if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue())
                && !"[]".equals(bean.get__config__().getDefaultValue())
                && !"\"\"".equals(bean.get__config__().getDefaultValue()))
            try {
                // renameFileKeys runs before Gson reads the text as List<LocalMedia>; if parsing
                // throws, neither branch below runs and visibility stays as inflated.
                String s = JsonHelper.renameFileKeys(bean.get__config__().getDefaultValue());
                Type type = new TypeToken<List<LocalMedia>>() {
                }.getType();
                List<LocalMedia> result = new Gson().fromJson(s, type);
                if (result != null && result.size() > 0) {
                    setImageList(result);
                    // The parsed count and true go to isShow, the same as the read-only path of
                    // UploadImgView.
                    mAdapter.isShow(result.size(), true);
                    tv_date.setVisibility(GONE);
                    recycler.setVisibility(VISIBLE);
                } else {
                    // A default that parses to null or to an empty list also shows tv_date in
                    // place of the grid.
                    tv_date.setVisibility(VISIBLE);
                    recycler.setVisibility(GONE);

                }
            } catch (Exception ignored) {

            }else{
            recycler.setVisibility(GONE);
            tv_date.setVisibility(VISIBLE);
        }
    }

    /**
     * 获取图片数组
     */
    public List<String> getImgs() {
        // Paths are collected in adapter order; an empty adapter yields an empty list, not null.
        List<String> list = new ArrayList<>();
        if (mAdapter.list != null && mAdapter.list.size() > 0) {
            for (int i = 0; i < mAdapter.list.size(); i++) {
                list.add(mAdapter.list.get(i).getPath());

            }
        }

        return list;
    }

    public void setOnChefClickCallBack(UploadImgView2.onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

    /**
     * Only the grid is made visible here; tv_date is switched only by setDate.
     */
    public void setImageList(List<LocalMedia> result) {
        recycler.setVisibility(VISIBLE);
        mAdapter.setList(result);
        mAdapter.notifyDataSetChanged();
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (onChefClickCallBack != null) {
                // Keyed by the config's renderKey rather than vModel, with request code 1000 and
                // the current list.
                onChefClickCallBack.showBaseImagePopwindow(bean.get__config__().getRenderKey(), 1000, mAdapter.getData());
            }
        }
    };
    private GridImageAdapter.onDeletePicClickListener onDeletePicClickListener = new GridImageAdapter.onDeletePicClickListener() {
        @Override
        public void onDeletePicClick(String renderKey) {
            // Only the grid's visibility follows the remaining item count; no host callback is
            // made.
            if (mAdapter.list.size() == 0) {
                recycler.setVisibility(GONE);
            } else {
                recycler.setVisibility(VISIBLE);
            }
        }
    };


    /**
     * Unlike UploadImgView's interface, this one has no onDelete method.
     */
    public interface onChefClickCallBack {
        void showBaseImagePopwindow(String renderKey, int requestCode, List<LocalMedia> list);
    }
}
