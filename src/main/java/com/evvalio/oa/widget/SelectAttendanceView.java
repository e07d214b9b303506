/*
 * Renders one attendance-time form field with a required marker, a label and a value line that
 * shows a timestamp. setDate must run first: it stores the field config, the list of selectable
 * ReissueTimeBean entries and the edit flag, and it fills the value from the config's JSON
 * default. In edit mode a tap on the row builds a SelectAttendDialog over that list. Confirming in
 * the dialog stores the chosen entry, shows its base_time as a date and passes the entry to the
 * registered callback. getData returns the shown text and getDefaultValue returns the confirmed
 * entry.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.dialog.SelectAttendDialog;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectAttendanceView extends LinearLayout {
    /**
     * Entries offered by the dialog; replaced by whatever list setDate receives.
     */
    private List<ShowDetailResult.ReissueTimeBean> reissueTimeBeanList = new ArrayList<>();
    private ShowDetailResult.FieldBean bean;
    private TextView tv_required, tv_label, tv_date;
    private ImageView iv_arrow;
    private RelativeLayout rl_parent;
    /**
     * False until setDate sets it, so taps before then do nothing.
     */
    private boolean isEdit;
    private onChefClickCallBack onChefClickCallBack;
    /**
     * Set only when the user confirms in the dialog.
     */
    private ShowDetailResult.ReissueTimeBean selectbean;

    public SelectAttendanceView(Context context) {
        super(context);
        init(context);
    }


    public SelectAttendanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectAttendanceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Returns null until a dialog confirmation; the default that setDate parses from the field
     * config is displayed but not stored here.
     */
    public ShowDetailResult.ReissueTimeBean getDefaultValue(){
        return selectbean;
    }
    /**
     * All three constructors run this, so the layout and its child views exist before setDate is
     * called.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date, this);
        tv_required = (TextView) findViewById(R.id.tv_required);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);

        rl_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored in read-only mode.
                if(isEdit){
                    showDateDialog();
                }

            }
        });

    }

    /**
     * Precondition: bean must already be set by setDate, because the dialog title comes from its
     * config label.
     */
    public void showDateDialog(){

            SelectAttendDialog dialog = new SelectAttendDialog(getContext(), reissueTimeBeanList);
            dialog.setTitle(bean.get__config__().getLabel());
            dialog.setOnSelTimeClickListener(new SelectAttendDialog.OnSelTimeClickListener() {
                @Override
                public void onConfirmClick(ShowDetailResult.ReissueTimeBean bean) {
                    selectbean=bean;
                    // Scales base_time by 1000 before formatting, so 1700 becomes 1700000; the
                    // 1000l literal makes the product a long, so large values don't overflow int
                    // arithmetic.
                    tv_date.setText(DateUtils.timeStamp2Date(bean.getBase_time() * 1000l, null));
                    if (onChefClickCallBack!=null){
                        onChefClickCallBack.onSelect(selectbean);
                    }
                }

            });

    }

    /**
     * Binds the field. The reissue list is kept by reference, not copied. The placeholder is
     * applied first and then cleared again in read-only mode, so it only shows while editing.
     */
    public void setDate(ShowDetailResult.FieldBean date,
                        boolean isEdit, List<ShowDetailResult.ReissueTimeBean> reissueTimeBeanList) {
        this.reissueTimeBeanList = reissueTimeBeanList;
        this.isEdit=isEdit;
        bean = date;


        // INVISIBLE rather than GONE keeps the marker's space in the layout.
        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            tv_date.setHint(bean.getPlaceholder());
        }


        // Malformed JSON or a null parse result throws here and is swallowed, which leaves the
        // label and hint as they were already set.
        try {
            // Read-only: hide the arrow and clear the placeholder set above, so an empty field
            // shows nothing.
            if(!isEdit) {
                tv_label.setTextColor(Color.parseColor("#262626"));
                iv_arrow.setVisibility(GONE);
                tv_date.setHint("");
                // Skips an empty default and the JSON literals [] and ""; any other value must
                // parse as one ReissueTimeBean object.
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) &&
                        !"[]".equals(bean.get__config__().getDefaultValue()) &&
                        !"\"\"".equals(bean.get__config__().getDefaultValue())
                        ) {
                    Type type = new TypeToken<ShowDetailResult.ReissueTimeBean>() {
                    }.getType();
                    Gson gson = new Gson();
                    ShowDetailResult.ReissueTimeBean beans = gson.fromJson(bean.get__config__().getDefaultValue(), type);
                    tv_date.setText(DateUtils.timeStamp2Date(beans.getBase_time() * 1000l, null));
                    tv_date.setEnabled(false);
                    iv_arrow.setVisibility(GONE);

                }
            }else{
                // Edit mode parses the default the same way, but the value stays enabled and the
                // arrow is shown.
                tv_label.setTextColor(Color.parseColor("#262626"));
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) &&
                        !"[]".equals(bean.get__config__().getDefaultValue()) &&
                        !"\"\"".equals(bean.get__config__().getDefaultValue())
                ) {
                    Type type = new TypeToken<ShowDetailResult.ReissueTimeBean>() {
                    }.getType();
                    Gson gson = new Gson();
                    ShowDetailResult.ReissueTimeBean beans = gson.fromJson(bean.get__config__().getDefaultValue(), type);
                    tv_date.setText(DateUtils.timeStamp2Date(beans.getBase_time() * 1000l, null));
                    tv_date.setEnabled(true);
                    iv_arrow.setVisibility(VISIBLE);
                }
            }
        } catch (Exception e) {

        }

    }
    public String getData() {
        return tv_date.getText().toString();
    }

    public void setOnChefClickCallBack(SelectAttendanceView.onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }
    public interface onChefClickCallBack {
        void onSelect(ShowDetailResult.ReissueTimeBean beans);
    }

}
