/*
 * Shows an attachment field with no upload control. setDate sets the label, loads saved files from
 * the field's default JSON into an UploadFileAdapter, and lists the field's sample files below.
 * When there are no saved files the list is hidden and tv_date is shown in its place; when files
 * load, the reverse happens. getDefaultValue reads the adapter created in setDate, so setDate must
 * run before it.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.SampleFileAdapter;
import com.evvalio.oa.adapter.UploadFileAdapter;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.JsonHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UploadFileView2 extends LinearLayout {
    private TextView tv_label;
    private TextView tv_date;
    private RecyclerView recycler;
    private UploadFileAdapter mAdapter;
    private ShowDetailResult.FieldBean bean;
    //示例文件列表
    private RecyclerView recycler_sample;
    private LinearLayout ll_sample;
    private SampleFileAdapter sampleFileAdapter;
    private List<LocalMedia> sampleFile = new ArrayList<>();

    public UploadFileView2(Context context) {
        super(context);
        init(context);
    }

    public UploadFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadFileView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_upload_file2, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler_sample = (RecyclerView) findViewById(R.id.recycler_sample);
        ll_sample = (LinearLayout) findViewById(R.id.ll_sample);
    }

    /**
     * Returns the adapter's dataBeanList field. mAdapter is null until setDate runs.
     */
    public List<LocalMedia> getDefaultValue() {
        return mAdapter.dataBeanList;
    }

    /**
     * Each call builds new adapters for the saved files and the samples, so anything an earlier
     * adapter held no longer shows.
     */
    public void setDate(ShowDetailResult.FieldBean dateDTO) {
        this.bean = dateDTO;
        ll_sample.setVisibility(View.GONE);
        tv_label.setText(bean.get__config__().getLabel());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        mAdapter = new UploadFileAdapter(getContext());
        recycler.setAdapter(mAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        recycler_sample.setLayoutManager(layoutManager2);
        sampleFileAdapter = new SampleFileAdapter(getContext());
        recycler_sample.setAdapter(sampleFileAdapter);


        // Empty, "[]" and an empty JSON string mean no saved files. The list is hidden and tv_date
        // is shown instead.
        if (TextUtils.isEmpty(bean.get__config__().getDefaultValue())||"[]".equals(bean.get__config__().getDefaultValue())||"\"\"".equals(bean.get__config__().getDefaultValue())) {
            recycler.setVisibility(GONE);
            tv_date.setVisibility(View.VISIBLE);
        } else {
            // If parsing throws, the catch does nothing, so neither view's visibility changes from
            // what the layout set.
            try {
                // Renames the url and name keys to LocalMedia's path and fileName so that Gson
                // fills those fields.
                String img = JsonHelper.renameFileKeys(bean.get__config__().getDefaultValue());
                Type type = new TypeToken<List<LocalMedia>>() {
                }.getType();
                Gson gson = new Gson();
                List<LocalMedia> datas = gson.fromJson(img, type);
                if (datas != null && datas.size() > 0) {
                    setImageList(datas);
                    // The flag is always true here, the same value UploadFileView uses in
                    // read-only mode, with the file count alongside it.
                    mAdapter.isShow(datas.size(), true);
                    tv_date.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                } else {
                    // Gson returns null or an empty list, for example for the text "null" or an
                    // empty array with whitespace inside. Either result is treated like no saved
                    // files.
                    tv_date.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }
        try {
            // Each sample's url and name become a LocalMedia. The section shows only when at least
            // one sample exists, and an exception while building it hides the section.
            if (bean.get__config__().getSample() != null && bean.get__config__().getSample().size() > 0) {
                List<ShowDetailResult.SampleBean> sample = bean.get__config__().getSample();
                sampleFile = new ArrayList<>();
                for (int i = 0; i < sample.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(sample.get(i).getUrl());
                    localMedia.setFileName(sample.get(i).getName());
                    sampleFile.add(localMedia);
                }
                if (sampleFile != null && sampleFile.size() > 0) {
                    ll_sample.setVisibility(VISIBLE);
                    if (sampleFileAdapter != null) {
                        // The samples always go to the adapter with the flag false.
                        sampleFileAdapter.updateListView(sampleFile, false);
                    }
                }
            }
        } catch (Exception e) {
            ll_sample.setVisibility(View.GONE);
        }
    }

    /**
     * Turns only the label into a smaller, plain, grey style, in scaled pixels. tv_date keeps its
     * look.
     */
    public void setType() {
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8);
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();

    }

    /**
     * Shows the list and replaces the adapter's data with the flag false. It needs the mAdapter
     * created in setDate.
     */
    public void setImageList(List<LocalMedia> dataBeans) {
        recycler.setVisibility(View.VISIBLE);
        mAdapter.updateListView(dataBeans, false);
    }

}
