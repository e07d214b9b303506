/*
 * Shows an attachment field much like UploadFileView2, with no upload control. setDate sets the
 * label, loads saved files from the field's default JSON into an UploadFileAdapter, and lists the
 * field's sample files. tv_date takes the list's place when there are no saved files. The tag
 * argument reaches only the sample adapter. setType restyles both the label and tv_date and puts a
 * fixed prompt into tv_date.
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

public class UploadFileView3 extends LinearLayout {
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


    public UploadFileView3(Context context) {
        super(context);
        init(context);
    }

    public UploadFileView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadFileView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_upload_file3, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler_sample = (RecyclerView) findViewById(R.id.recycler_sample);
        ll_sample = (LinearLayout) findViewById(R.id.ll_sample);
    }

    /**
     * Returns the adapter's dataBeanList field. It throws until setDate has created mAdapter.
     */
    public List<LocalMedia> getDefaultValue() {
        return mAdapter.dataBeanList;
    }

    /**
     * Each call rebuilds both adapters. tag is used only for the sample list; the saved files
     * always get the flag true.
     */
    public void setDate(ShowDetailResult.FieldBean dateDTO,boolean tag) {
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

            // Empty, "[]" and an empty JSON string mean no saved files, so the list is hidden and
            // tv_date is shown.
            if (TextUtils.isEmpty(bean.get__config__().getDefaultValue())||"[]".equals(bean.get__config__().getDefaultValue())||"\"\"".equals(bean.get__config__().getDefaultValue())) {
            recycler.setVisibility(GONE);
            tv_date.setVisibility(View.VISIBLE);
        } else
        {
            // A parse exception is swallowed and leaves both views' visibility unchanged.
            // renameFileKeys maps the url and name keys onto LocalMedia's path and fileName before
            // Gson reads them.
            try {
                String img = JsonHelper.renameFileKeys(bean.get__config__().getDefaultValue());
                Type type = new TypeToken<List<LocalMedia>>() {
                }.getType();
                Gson gson = new Gson();
                List<LocalMedia> datas = gson.fromJson(img, type);
                if (datas != null && datas.size() > 0) {
                    setImageList(datas);
                    // The file count goes to isShow with the flag true, for example 2 for two
                    // saved files.
                    mAdapter.isShow(datas.size(), true);
                    recycler.setVisibility(View.VISIBLE);
                    tv_date.setVisibility(View.GONE);
                } else {
                    // A null or empty parsed list is handled like no saved files: tv_date takes
                    // the list's place.
                    recycler.setVisibility(View.GONE);
                    tv_date.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }
        try {
            // Each sample's url and name become a LocalMedia. The section shows only when at least
            // one exists, and any exception while building it hides the section.
            if(bean.get__config__().getSample()!=null&& bean.get__config__().getSample().size()>0){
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
                        // Unlike in UploadFileView2, the caller's tag is forwarded to the sample
                        // adapter.
                        sampleFileAdapter.updateListView(sampleFile, tag);
                    }
                }
            }

        } catch (Exception e) {
            ll_sample.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the label and tv_date to size 9 in scaled pixels and a grey colour, and makes the label
     * plain. It also replaces tv_date's text with a fixed prompt.
     */
    public void setType() {
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_date.setTextColor(Color.parseColor("#888888"));

        tv_label.setTextSize(9);
        tv_date.setTextSize(9);
        // This overwrites any text tv_date held, and it shows only while tv_date is visible, which
        // is when there are no saved files.
        tv_date.setText("请上传");
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();

    }

    /**
     * Shows the list and replaces the adapter's data with the flag false. mAdapter exists only
     * after setDate.
     */
    public void setImageList(List<LocalMedia> dataBeans) {
        recycler.setVisibility(View.VISIBLE);
        mAdapter.updateListView(dataBeans, false);
    }

}
