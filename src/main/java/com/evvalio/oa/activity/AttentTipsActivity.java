/*
 * Shows a WiFi connection problem page that lists the network names passed in the "wifi_list"
 * extra, one per line; nothing is set when the extra is missing or empty.
 */
package com.evvalio.oa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;

import java.util.List;

public class AttentTipsActivity extends BaseActivity {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.tv_wifi_name)
    TextView tv_wifi_name;

    private List<String> wifi_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_attent_tips);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        tv_page_name.setText("WIFI-连接异常");
        wifi_list=getIntent().getStringArrayListExtra("wifi_list");
        //显示wifi的信息 ，每行一条数据
        if ( wifi_list!=null&&wifi_list.size()>0){
            String format="";
            // Adds "\n" only between entries, so ["A","B"] becomes "A\nB"; an empty entry seen
            // while format is still empty adds nothing, and no newline is placed before it.
            for (int i=0;i<wifi_list.size();i++){
                if (TextUtils.isEmpty(format)){
                    format=wifi_list.get(i);
                }else{
                    format=format+"\n"+wifi_list.get(i);
                }
            }
            tv_wifi_name.setText(format);

        }

    }
}
