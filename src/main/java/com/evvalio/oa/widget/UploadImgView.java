/*
 * A form field widget that shows a label, a required marker, an upload button and a three-column
 * image grid backed by GridImageAdapter. setDate must run before any other method, because it
 * creates the adapter that getDefaultValue, getImgs, setImageList and the click listeners all
 * read. It styles the field for edit or read-only use, fills the label from the field config, and
 * pre-fills the grid by parsing the config's default value as a JSON list of LocalMedia. Picking
 * and deleting images are handed to the registered onChefClickCallBack, keyed by the field's
 * vModel.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.WebViewActivity;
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

public class UploadImgView extends LinearLayout {

    private TextView tv_required, tv_label, tv_total;
    private ImageView iv_upload;
    private GridImageAdapter mAdapter;
    /**
     * Set by the host; every call site checks it for null, so picker and delete events are dropped
     * until setOnChefClickCallBack is called.
     */
    private onChefClickCallBack onChefClickCallBack;
    private RecyclerView recycler;
    /**
     * Field definition kept from setDate; the listeners read its vModel key later, when a click
     * fires.
     */
    private ShowDetailResult.FieldBean bean;

    public UploadImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public UploadImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadImgView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Returns the adapter's list field itself, so callers see later changes; before setDate,
     * mAdapter is null and this throws NullPointerException.
     */
    public List<LocalMedia> getDefaultValue() {
        return mAdapter.list;

    }

    /**
     * All three constructors route here; it inflates the layout into this view and caches the
     * child views used by setDate.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_upload_img, this);
        tv_required = findViewById(R.id.tv_required);
        tv_label = findViewById(R.id.tv_label);
        tv_total = findViewById(R.id.tv_total);
        iv_upload = findViewById(R.id.iv_upload);
        recycler = findViewById(R.id.recycler);
    }

    /**
     * In edit mode the upload button is shown; read-only hides it and sets the label bold in grey.
     */
    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        bean = date;
        if (isEdit) {
            iv_upload.setVisibility(VISIBLE);
            tv_label.setTextColor(Color.parseColor("#262626"));
        } else {
            iv_upload.setVisibility(GONE);
            tv_label.setTypeface(null, Typeface.BOLD);
            tv_label.setTextColor(Color.parseColor("#999999"));
        }

        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        tv_total.setVisibility(GONE);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(getContext(), 0), false));
        // The two listener fields are already assigned here, since field initializers run before
        // any constructor body.
        mAdapter = new GridImageAdapter(
                getContext(), onAddPicClickListener, onDeletePicClickListener);
        recycler.setAdapter(mAdapter);
        // Tapping a thumbnail opens WebViewActivity with that item's file name under "name" and
        // its path under "url".
        mAdapter.setOnItemClickListener(new com.luck.picture.lib.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("name", mAdapter.getData().get(position).getFileName());
                bundle.putString("url", mAdapter.getData().get(position).getPath());
                UIUtils.intentActivity(WebViewActivity.class, bundle);
            }
        });
        iv_upload.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onChefClickCallBack != null) {
                    // Asks the host to show the picker with the field key, request code 1000 and
                    // the current list, so the picker knows what is already chosen.
                    onChefClickCallBack.showBaseImagePopwindow(bean.get__vModel__(), 1000, mAdapter.getData());
                }
            }
        });
        // Blank, "[]" and "\"\"" defaults never reach the parser; any exception while parsing is
        // swallowed and leaves the grid empty.
        if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue())
                && !"[]".equals(bean.get__config__().getDefaultValue())
                && !"\"\"".equals(bean.get__config__().getDefaultValue()))
            try {
                // The default value goes through JsonHelper.renameFileKeys first; the anonymous
                // TypeToken keeps the List<LocalMedia> element type at runtime so Gson builds
                // LocalMedia objects.
                String s = JsonHelper.renameFileKeys(bean.get__config__().getDefaultValue());
                Type type = new TypeToken<List<LocalMedia>>() {
                }.getType();
                List<LocalMedia> result = new Gson().fromJson(s, type);
                if (result != null && result.size() > 0) {
                    // setImageList hides the upload button; edit mode then calls isShow(9, false),
                    // while read-only passes the parsed count and true.
                    setImageList(result);
                    if (isEdit) {
                        mAdapter.isShow(9, false);
                    } else {
                        mAdapter.isShow(result.size(), true);
                    }
                }
            } catch (Exception ignored) {

            }
    }

    /**
     * 获取图片数组
     */
    public List<String> getImgs() {
        // Collects each item's path in adapter order; when the adapter has no items the result is
        // an empty list, not null.
        List<String> list = new ArrayList<>();
        if (mAdapter.list != null && mAdapter.list.size() > 0) {
            for (int i = 0; i < mAdapter.list.size(); i++) {
                list.add(mAdapter.list.get(i).getPath());

            }
        }

        return list;
    }

    public void setOnChefClickCallBack(UploadImgView.onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

    /**
     * Replaces the adapter's list and redraws the grid; the upload button is hidden whenever the
     * grid is shown.
     */
    public void setImageList(List<LocalMedia> result) {
        recycler.setVisibility(VISIBLE);
        iv_upload.setVisibility(GONE);
        mAdapter.setList(result);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter's add tile triggers the same picker request as the upload button.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (onChefClickCallBack != null) {
                onChefClickCallBack.showBaseImagePopwindow(bean.get__vModel__(), 1000, mAdapter.getData());
            }
        }
    };
    private GridImageAdapter.onDeletePicClickListener onDeletePicClickListener = new GridImageAdapter.onDeletePicClickListener() {
        @Override
        public void onDeletePicClick(String url) {
            // The size is read after the adapter reports the delete: at zero, the grid gives way
            // to the upload button; otherwise the grid stays. The url is then forwarded to the
            // host.
            if (mAdapter.list.size() == 0) {
                recycler.setVisibility(GONE);
                iv_upload.setVisibility(VISIBLE);
            } else {
                iv_upload.setVisibility(GONE);
                recycler.setVisibility(VISIBLE);
            }
            if (onChefClickCallBack != null) {
                onChefClickCallBack.onDelete(url);
            }
        }
    };


    /**
     * Host contract: showBaseImagePopwindow gets the field key, a request code and the current
     * list; onDelete gets the removed item's url.
     */
    public interface onChefClickCallBack {
        void showBaseImagePopwindow(String renderKey, int requestCode, List<LocalMedia> list);

        void onDelete(String url);
    }
}
