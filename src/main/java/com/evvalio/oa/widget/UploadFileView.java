/*
 * Builds an attachment field for a form. setDate shows the label and required marker, loads any
 * saved files from the field's default JSON into an UploadFileAdapter, and lists the field's
 * sample files in a second list. The boolean tag picks editable mode, with the upload button
 * shown, or read-only mode. Upload clicks and deletions go out through the onChefClickCallBack
 * listener, and getImgs and getDefaultValue return the adapter's list. Those getters need setDate
 * to have run first, because the adapter is created there.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class UploadFileView extends LinearLayout {

    private TextView tv_required;
    private TextView tv_label;
    private TextView tv_total;
    private ImageView iv_upload;
    private RecyclerView recycler;
    private UploadFileAdapter mAdapter;
    private ShowDetailResult.FieldBean bean;
    /**
     * Set by the host through setOnChefClickCallBack. It may stay null, so each use checks it
     * first.
     */
    public  onChefClickCallBack onChefClickCallBack;
    //示例文件
    private RecyclerView recycler_sample;
    private LinearLayout ll_sample;
    private SampleFileAdapter sampleFileAdapter;
    /**
     * Replaced by a new list on each setDate whose config has samples, then handed to
     * sampleFileAdapter.
     */
    private List<LocalMedia> sampleFile = new ArrayList<>();
    private  LinearLayout ll_tip;
    public UploadFileView(Context context) {
        super(context);
        init(context);
    }

    public UploadFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_upload_file, this);
        tv_required = (TextView) findViewById(R.id.tv_required);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_total = (TextView) findViewById(R.id.tv_total);
        iv_upload = (ImageView) findViewById(R.id.iv_upload);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler_sample = (RecyclerView) findViewById(R.id.recycler_sample);
        ll_sample = (LinearLayout) findViewById(R.id.ll_sample);
        ll_tip= (LinearLayout) findViewById(R.id.ll_tip);
    }

    /**
     * Returns the adapter's dataBeanList field directly, the same as getImgs. mAdapter is null
     * until setDate runs, so calling this earlier throws a NullPointerException.
     */
    public List<LocalMedia> getDefaultValue()  {
        return mAdapter.dataBeanList;
    }

    /**
     * When tag is true the upload button shows and the label gets the darker colour. When it is
     * false the button is hidden and the label is bold and grey. Each call builds new adapters for
     * both lists and rebinds both listeners, so files held by an earlier adapter no longer show.
     */
    public void setDate(ShowDetailResult.FieldBean dateDTO, boolean tag) {
        this.bean = dateDTO;
        ll_sample.setVisibility(View.GONE);
        if (tag) {
            iv_upload.setVisibility(View.VISIBLE);
            tv_label.setTextColor(Color.parseColor("#262626"));
        } else {
            iv_upload.setVisibility(View.GONE);
            tv_label.setTypeface(null , Typeface.BOLD);
            tv_label.setTextColor(Color.parseColor("#999999"));
        }
        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space in the row, so the label stays
            // in the same place whether or not the field is required.
            tv_required.setVisibility(View.INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        tv_total.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        mAdapter = new UploadFileAdapter(getContext());
        recycler.setAdapter(mAdapter);
        //示例文件列表
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        recycler_sample.setLayoutManager(layoutManager2);
        sampleFileAdapter = new SampleFileAdapter(getContext());
        recycler_sample.setAdapter(sampleFileAdapter);


        iv_upload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChefClickCallBack!=null){
                    // Passes the field's vModel key, the fixed request code 1000 and the adapter's
                    // live list to the host.
                    onChefClickCallBack.showBaseImagePopwindow(bean.get__vModel__(), 1000,mAdapter.dataBeanList);
                }
            }
        });
        mAdapter.setOnDeleteFileClickListener(new UploadFileAdapter.OnDeleteFileClickListener() {
            @Override
            public void onDeletePicClick(String key) {
                // Checks the list size at the time of the callback. For example, with one file
                // left and that file deleted, the size is 0 and the list is hidden.
                if (mAdapter.dataBeanList.size() == 0) {
                    recycler.setVisibility(View.GONE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                }
                if (onChefClickCallBack!=null){
                   onChefClickCallBack.onDelete(key);
                }
            }
        });

        // Empty, "[]" and an empty JSON string mean no saved files, so the new adapter stays
        // empty.
        if (TextUtils.isEmpty(bean.get__config__().getDefaultValue())||"[]".equals(bean.get__config__().getDefaultValue())||"\"\"".equals(bean.get__config__().getDefaultValue())) {
        } else {
            try {
                // The "url" and "name" keys in the JSON text are renamed, so they match
                // LocalMedia's path and fileName when Gson maps them.
                String img = JsonHelper.renameFileKeys(bean.get__config__().getDefaultValue());
                Type type = new TypeToken<List<LocalMedia>>() {
                }.getType();
                Gson gson = new Gson();
                // A parse failure is swallowed by the empty catch below. The saved-file list then
                // stays empty, but the sample section still loads.
                List<LocalMedia> datas = gson.fromJson(img, type);
                if (datas != null && datas.size() > 0) {
                    tv_total.setVisibility(View.GONE);
                    setImageList(datas);
                    if (tag) {
                        // The flag given to isShow is the inverse of tag: false in editable mode
                        // and true in read-only mode. The file count goes with it, for example 3
                        // for three saved files.
                        mAdapter.isShow(datas.size(), false);
                    } else {
                        mAdapter.isShow(datas.size(), true);
                    }
                }
            } catch (Exception e) {

            }

        }
        try {
            // Each sample's url and name become a LocalMedia path and file name. The section
            // appears only when at least one sample exists, and the tip row appears only in
            // editable mode.
            if(bean.get__config__().getSample()!=null&& bean.get__config__().getSample().size()>0){
                List<ShowDetailResult.SampleBean> sample = bean.get__config__().getSample();
                sampleFile = new ArrayList<>();
                for (int i = 0; i <sample.size() ; i++) {
                    LocalMedia localMedia= new LocalMedia();
                    localMedia.setPath(sample.get(i).getUrl());
                    localMedia.setFileName(sample.get(i).getName());
                    sampleFile.add(localMedia);
                }
                if(sampleFile!=null&& sampleFile.size()>0){
                    ll_sample.setVisibility(VISIBLE);
                    if(sampleFileAdapter!=null){
                        sampleFileAdapter.updateListView(sampleFile,tag);
                    }
                    if(tag){
                        ll_tip.setVisibility(VISIBLE);
                    }else {
                        ll_tip.setVisibility(GONE);
                    }

                }
            }

        }catch (Exception e){
            // Any exception while building the samples hides the whole sample section.
            ll_sample.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the label and the required marker to a smaller, plain, grey style.
     * TextView.setTextSize with a single number uses scaled pixels.
     */
    public void setType() {
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8);
        tv_required.setTextSize(8);
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();
    }

    public List<LocalMedia> getImgs() {
        return mAdapter.dataBeanList;
    }

    public void setOnChefClickCallBack(UploadFileView.onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

    /**
     * showBaseImagePopwindow is called when the upload icon is clicked. onDelete is called from
     * the adapter's delete callback, with the key that the adapter reports.
     */
    public interface onChefClickCallBack{
        void showBaseImagePopwindow(String key, int requestCode,List<LocalMedia> dataBeans);
        void onDelete(String key);
    }

    /**
     * Makes the list visible and hands the files to the adapter with the flag false. It needs the
     * mAdapter created in setDate.
     */
    public void setImageList(List<LocalMedia> dataBeans) {
        recycler.setVisibility(View.VISIBLE);
        mAdapter.updateListView(dataBeans, false);
    }

}
