/*
 * Bridge exposed to WebView JavaScript: openImage packs the constructor's image URL list and a
 * tapped position into a Bundle and opens SeeImageActivity through UIUtils.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.evvalio.oa.activity.SeeImageActivity;
import com.evvalio.oa.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageJavascriptInterface {
    private Context context;
    private List<String> imageUrls;

    public ImageJavascriptInterface(Context context,List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @JavascriptInterface
    public void openImage(String img,int pos) {
        // The URLs are copied into a new ArrayList because Bundle.putStringArrayList accepts only
        // ArrayList, while the field is a List.
        ArrayList<String> list=new ArrayList<>();
        for(String url:imageUrls){
            list.add(url);
        }
        Bundle bundle=new Bundle();
        bundle.putStringArrayList("image_urls",list);
        bundle.putInt("position",pos);
        UIUtils.intentActivity(SeeImageActivity.class,bundle);
    }
}
