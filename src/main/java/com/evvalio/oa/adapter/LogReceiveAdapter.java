/*
 * Shows log entries as cards in a RecyclerView, or one full-size placeholder row when the list is
 * null or empty. Callers supply data through setDataBeanList or updateListView and remove rows
 * through remvePos, and each of these ends in a full notifyDataSetChanged. getItemCount and
 * getItemViewType choose among three holder types, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills a card. A card's summary line comes from the entry's
 * form_content JSON, which Gson parses into a form config and getItemData flattens into label and
 * value pairs. Tapping a card opens LogDetailActivity with the entry's id.
 */
package com.evvalio.oa.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.LogDetailActivity;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.ItemResult;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.AppManager;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Raw RecyclerView.Adapter, so each bind path checks the holder's class with instanceof instead of
 * relying on a generic holder type.
 */
public class LogReceiveAdapter extends RecyclerView.Adapter {


    /**
     * Passed to GlideDisplay as the context for loading header pictures.
     */
    private Activity context;
    /**
     * The adapter stores whatever list reference it is given, so changes made by the caller to the
     * same list appear after the next notify. A null list and an empty list are told apart: null
     * selects TYPE_NULL and empty selects TYPE_NOTHING.
     */
    public List<LogListResult.ListBean> dataBeanList;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; only one
     * placeholder type is in play when the list is null or empty.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    /**
     * Replaces the whole list and redraws every row. Passing null or an empty list switches the
     * view to a single placeholder row.
     */
    public void setDataBeanList(List<LogListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes one entry and redraws the whole list. A full refresh rather than notifyItemRemoved
     * also rebinds every click listener, because those listeners capture the position they were
     * bound at.
     */
    public void remvePos(int pos) {

        // Skips removal when there is no list or the list is empty; a position outside the list is
        // not checked here.
        if (dataBeanList != null && dataBeanList.size() > 0) {

            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true, appends a page to the current list, creating it when it is null; with isAdd
     * false, the given list replaces the current one, and a null list brings back the TYPE_NULL
     * placeholder. deal_type takes no part in the result.
     */
    public void updateListView(List<LogListResult.ListBean> list, boolean isAdd, String deal_type){

            if (isAdd){
                if (dataBeanList==null){
                    dataBeanList=new ArrayList<>();
                }
                // Appends into the stored list itself, so a caller that handed in its own list
                // through setDataBeanList sees that list grow as well.
                dataBeanList.addAll(list);
            }else {
                dataBeanList=list;
            }
            notifyDataSetChanged();


    }


    /**
     * Keeps only the Activity. dataBeanList stays null until data is set, so the first layout
     * shows the TYPE_NULL placeholder.
     */
    public LogReceiveAdapter(Activity context) {
        this.context = context;



    }


    /**
     * Inflates one of three layouts according to viewType. The two placeholder layouts get
     * MATCH_PARENT height so one row fills the list area, while a content card wraps its height.
     * getItemViewType only returns the three handled codes, so the final null return is not
     * reached by this adapter's own types.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams params;
        View view;
        switch (viewType) {
            case TYPE_CONTENT:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Inflated with attachToRoot false, because RecyclerView attaches the view itself.
                // The LayoutParams set on the next line replace whatever params the inflater
                // derived from the parent.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_receive, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                // The holder for a null list binds no views, and onBindViewHolder leaves it as
                // inflated.
                return new NullHolder(view);
            case TYPE_NOTHING:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params);
                return new NothingHolder(view);
        }
        return null;
    }
    /**
     * Fills a content card from dataBeanList at this position, or sets the text and image of the
     * empty-list placeholder. Every branch sets visibility, colour and text both ways, because
     * recycled holders keep the state of the row they showed before.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder usageHolder = (UseGuideHolder) holder;

            // A date header shows on the first card and wherever the send date differs from the
            // card above. Example: send dates A, A, B give headers at positions 0 and 2, and hide
            // the header at 1. A card with an empty send date hides its header unless it is at
            // position 0.
            if (position==0){
                usageHolder.tv_title_time.setVisibility(View.VISIBLE);
                usageHolder.tv_title_time.setText(dataBeanList.get(position).getSend_date());
            }else if (!TextUtils.isEmpty(dataBeanList.get(position).getSend_date()) && !dataBeanList.get(position).getSend_date().equals(dataBeanList.get(position-1).getSend_date())){
                usageHolder.tv_title_time.setVisibility(View.VISIBLE);
                usageHolder.tv_title_time.setText(dataBeanList.get(position).getSend_date());

            }else {
                usageHolder.tv_title_time.setVisibility(View.GONE);

            }

            // An entry whose read flag is exactly 1 gets the lighter grey for its title and
            // content; any other value gets the darker colours.
            if (dataBeanList.get(position).getRead() == 1) {
                usageHolder.tv_title.setTextColor(Color.parseColor("#999999"));
                usageHolder.tv_content.setTextColor(Color.parseColor("#999999"));
            }else {
                usageHolder.tv_title.setTextColor(Color.parseColor("#262626"));
                usageHolder.tv_content.setTextColor(Color.parseColor("#333333"));
            }

            // Title reads as "employee name 的 template name", for example "Li 的 Daily"; without an
            // employee, only the template name is shown.
            if (dataBeanList.get(position).getEmployee()!=null){
                usageHolder.tv_title.setText(dataBeanList.get(position).getEmployee().getName() + " 的 " + dataBeanList.get(position).getTemplate_name());
            }else {
                usageHolder.tv_title.setText(dataBeanList.get(position).getTemplate_name());
            }


            usageHolder.tv_time.setText(dataBeanList.get(position).getSend_time());
            // Cleared first, so a recycled card never shows the previous row's summary when
            // parsing fails or yields nothing.
            usageHolder.tv_content.setText("");
            try {
                String form_content = dataBeanList.get(position).getForm_content();

                // A TypeToken of a non-generic class resolves to the same Type as the class
                // itself; the form config is parsed from the entry's JSON string.
                Type type = new TypeToken<ShowDetailResult.FormConfigBean>() {
                }.getType();
                ShowDetailResult.FormConfigBean beanList = new Gson().fromJson(form_content, type);
                // Gson gives null for a null or empty form_content, and tv_content then stays
                // empty.
                if (beanList != null) {

                    // Builds the summary by joining each pair as "name:value" followed by four
                    // spaces. Line breaks (\r\n, \n or \r) are removed from values so the summary
                    // stays on one run. Example: pairs (Plan, "a\nb") and (Note, empty) give
                    // "Plan:ab    Note:    ".
                    List<ItemResult> data = getItemData(beanList);
                    String content = "";
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {

                            content += data.get(i).getName() + ":" + (TextUtils.isEmpty(data.get(i).getValue()) ? "" : data.get(i).getValue().replaceAll("\\r?\\n|\\r", "")) + "    ";
                        }
                    }
                    ((UseGuideHolder) holder).tv_content.setText(content);
                }
            } catch (Exception e) {
                // Any failure here, including a missing fields list or config, leaves tv_content
                // empty.
                e.printStackTrace();
            }

            // When employee is null, the image view shows the default header.
            if (dataBeanList.get(position).getEmployee()!=null){
                // A picture takes precedence. Without one, the name goes to the text avatar. With
                // neither, the image view shows the default header.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getEmployee().getPicture())) {
                    ((UseGuideHolder) holder).civ_ell_header_text.setVisibility(View.GONE);
                    ((UseGuideHolder) holder).civ_ell_header_image.setVisibility(View.VISIBLE);
                    GlideDisplay.display(context, ((UseGuideHolder) holder).civ_ell_header_image, dataBeanList.get(position).getEmployee().getPicture(), R.mipmap.default_user_header);
                } else if (!TextUtils.isEmpty(dataBeanList.get(position).getEmployee().getName())) {

                    ((UseGuideHolder) holder).civ_ell_header_text.setVisibility(View.VISIBLE);
                    ((UseGuideHolder) holder).civ_ell_header_image.setVisibility(View.GONE);

                    ((UseGuideHolder) holder).civ_ell_header_text.setText(dataBeanList.get(position).getEmployee().getName());

                }else {
                    ((UseGuideHolder) holder).civ_ell_header_text.setVisibility(View.GONE);
                    ((UseGuideHolder) holder).civ_ell_header_image.setVisibility(View.VISIBLE);
                    ((UseGuideHolder) holder).civ_ell_header_image.setImageResource(R.mipmap.default_user_header);
                }
            }else {
                ((UseGuideHolder) holder).civ_ell_header_text.setVisibility(View.GONE);
                ((UseGuideHolder) holder).civ_ell_header_image.setVisibility(View.VISIBLE);
                ((UseGuideHolder) holder).civ_ell_header_image.setImageResource(R.mipmap.default_user_header);
            }



            // A read total of 0 shows "未读" in red; any other total shows the count followed by
            // "人已读" in grey, for example "3人已读".
            if (dataBeanList.get(position).getRead_total()==0){
                ((UseGuideHolder) holder).tv_read.setText("未读");
                ((UseGuideHolder) holder).tv_read.setTextColor(Color.parseColor("#EB3F3F"));
            }else {
                ((UseGuideHolder) holder).tv_read.setTextColor(Color.parseColor("#999999"));
                ((UseGuideHolder) holder).tv_read.setText(dataBeanList.get(position).getRead_total()+"人已读");
            }

            // The comment count is shown only when it is non-zero; zero writes an empty string so
            // a recycled card loses its old count.
            if (dataBeanList.get(position).getComment_total()==0){
                ((UseGuideHolder) holder).tv_comment.setText("");
            }else {
                ((UseGuideHolder) holder).tv_comment.setText(dataBeanList.get(position).getComment_total()+"条评论");
            }

            // The red dot shows for any non-zero unread comment count, including negative values.
            if (dataBeanList.get(position).getComment_unread()!=0){
                ((UseGuideHolder) holder).tv_red_point.setVisibility(View.VISIBLE);
            }else {
                ((UseGuideHolder) holder).tv_red_point.setVisibility(View.GONE);
            }



            ((UseGuideHolder) holder).ll_root.setOnClickListener(new View.OnClickListener() {
                // The position used here is the one captured at bind time; it stays correct
                // because every change to the list goes through notifyDataSetChanged, which
                // rebinds all cards.
                @Override
                public void onClick(View v) {
                    // When AppManager's isDoubleCheck returns true, the tap is dropped and nothing
                    // opens.
                    if (AppManager.getInstance().isDoubleCheck()) {
                        return;
                    }
                    Bundle bundle=new Bundle();
                    // The detail screen receives only the entry id, under the key "id", and loads
                    // everything else itself.
                    bundle.putInt("id",dataBeanList.get(position).getId());
                    UIUtils.intentActivity(LogDetailActivity.class,bundle);

                }
            });

        } else if (holder instanceof NothingHolder) {
            ((NothingHolder) holder).tv_nothing.setText("暂无数据！");
            ((NothingHolder) holder).iv_nothing.setImageResource(R.mipmap.default_not_employee);

        } else if (holder instanceof NullHolder) {
        }
    }



    /**
     * Turns a form config into display pairs of label and text. Fields flagged hidden are skipped.
     * Every other field is dispatched on its config tag, and for select and date pickers also on
     * its type. Most defaultValue strings hold JSON, so Gson parses them first. Fields whose tag
     * or type matches no branch add nothing, and each field adds at most one pair, except date
     * ranges, which can add a second duration pair. Pairs keep the order of the fields list, and
     * the list that comes back may be empty.
     */
    public List<ItemResult> getItemData(ShowDetailResult.FormConfigBean  formConfig){
        List<ItemResult> list = new ArrayList<>();
        // getFields is used without a null check; when it returns null, the call fails and
        // onBindViewHolder's catch leaves the summary empty.
        List<ShowDetailResult.FieldBean> fieldList = formConfig.getFields();
        for (int i=0;i<fieldList.size();i++){
            if(fieldList.get(i).isHide()){
                continue;
            }
            ShowDetailResult.FieldBean fieldBean = fieldList.get(i);
            if("el-input".equals(fieldBean.get__config__().getTag())){
                try {
                    // The check skips an empty default and the two-character JSON empty string ""
                    // before parsing. Without it, the literal "" would parse to an empty value and
                    // add a blank pair.
                    if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                        Type type = new TypeToken<String>(){}.getType();
                        // The stored default is a JSON string literal, so parsing removes the
                        // surrounding quotes and escapes rather than showing them.
                        String value = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                        list.add(new ItemResult(fieldBean.get__config__().getLabel(),value));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if("el-select".equals(fieldBean.get__config__().getTag())){
                // The selected employees are stored as a JSON array, and their names are joined
                // with commas. For example, two entries named Wang and Zhao give "Wang,Zhao". An
                // empty array adds no pair.
                if("employee".equals(fieldBean.getType())){
                    if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                        try {
                            Type type = new TypeToken<List<HomeOrganizationResult.LeaderBean>>(){}.getType();
                            List<HomeOrganizationResult.LeaderBean> employeeList = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                            if(employeeList != null && employeeList.size() > 0){
                                String value = "";
                                for (int j=0;j<employeeList.size();j++){
                                    if (j==0){
                                        value = employeeList.get(j).getName();
                                    }else {
                                        value +="," + employeeList.get(j).getName();
                                    }

                                }
                                list.add(new ItemResult(fieldBean.get__config__().getLabel(),value));
                            }
                        }catch (Exception e){

                        }

                    }

                }else if("approval".equals(fieldBean.getType())){
                    if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                        try {
                            Type type = new TypeToken<List<ApprovalListResult.ListBean>>(){}.getType();
                            List<ApprovalListResult.ListBean> approvalList = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                            if(approvalList != null && approvalList.size() > 0){
                                String value = "";
                                for (int j=0;j<approvalList.size();j++){
                                    if(j==0){
                                        // Each approval becomes "submitter name 提交的 approval name"
                                        // with no spaces, and several approvals are joined with
                                        // commas. A missing employee on any item throws, and the
                                        // empty catch then drops the whole field.
                                        value = approvalList.get(j).getEmployee().getName() + "提交的"+approvalList.get(j).getApproval_name();
                                    }else {
                                        value +="," + approvalList.get(j).getEmployee().getName() + "提交的"+approvalList.get(j).getApproval_name();
                                    }

                                }
                                list.add(new ItemResult(fieldBean.get__config__().getLabel(),value));
                            }
                        }catch (Exception e){

                        }

                    }
                }else if("purchase_type".equals(fieldBean.getType()) || "leave_type".equals(fieldBean.getType()) || "company".equals(fieldBean.getType()) || "signet".equals(fieldBean.getType()) || "aptitude".equals(fieldBean.getType())){
                    if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                        try {
                            Type type = new TypeToken<List<SelectOptionBean>>(){}.getType();
                            List<SelectOptionBean> optionBeanList = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                            if(optionBeanList != null && optionBeanList.size() > 0){
                                String value = "";
                                for (int j=0;j<optionBeanList.size();j++){
                                    if(j==0){
                                        value = optionBeanList.get(j).getName();
                                    }else {
                                        value +="," + optionBeanList.get(j).getName();
                                    }
                                }
                                list.add(new ItemResult(fieldBean.get__config__().getLabel(),value));
                            }
                        }catch (Exception e){
                            
                        }
                        
                    }
                }else if("car".equals(fieldBean.getType())){
                    try {
                        if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                            Type type = new TypeToken<List<SelectOptionBean>>(){}.getType();
                            List<SelectOptionBean> optionBeanList = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                            if(optionBeanList != null && optionBeanList.size() > 0){
                                String value = "";
                                for (int j=0;j<optionBeanList.size();j++){
                                    if(j==0){
                                        if(!TextUtils.isEmpty(optionBeanList.get(j).getCode())){
                                            value = optionBeanList.get(j).getCode();
                                        }else {
                                            value = optionBeanList.get(j).getName();
                                        }
                                    }else {
                                        if(!TextUtils.isEmpty(optionBeanList.get(j).getCode())){
                                            value += "," + optionBeanList.get(j).getCode();
                                        }else {
                                            value += "," + optionBeanList.get(j).getName();
                                        }
                                    }
                                }
                                list.add(new ItemResult(fieldBean.get__config__().getLabel(),value));
                            }
                        }
                    }catch (Exception e){
                    }
                } else if("select".equals(fieldBean.getType())){
                    if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                        try {
                            Type type = new TypeToken<List<ShowDetailResult.OptionBean>>(){}.getType();
                            List<ShowDetailResult.OptionBean> optionBeanList = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                            if(optionBeanList != null && optionBeanList.size() > 0){
                                String value = "";
                                for (int j=0;j<optionBeanList.size();j++){
                                    if(j==0){
                                        value = optionBeanList.get(j).getLabel();
                                    }else {
                                        value +="," + optionBeanList.get(j).getLabel();
                                    }
                                }
                                list.add(new ItemResult(fieldBean.get__config__().getLabel(),value));
                            }
                        }catch (Exception e){

                        }

                    }
                }

            }
            // A radio group stores one option object rather than an array. When it parses to null,
            // getLabel throws, and the empty catch drops the field.
            if("el-radio-group".equals(fieldBean.get__config__().getTag())){
                if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                    try {
                        Type type = new TypeToken<ShowDetailResult.OptionBean>(){}.getType();
                        ShowDetailResult.OptionBean optionBeanList = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                        list.add(new ItemResult(fieldBean.get__config__().getLabel(),optionBeanList.getLabel()));
                    }catch (Exception e){

                    }
                }
            }
            // A checkbox group stores an array of option objects, joined by label just like the
            // generic select.
            if("el-checkbox-group".equals(fieldBean.get__config__().getTag())){
                if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                    try {
                        Type type = new TypeToken<List<ShowDetailResult.OptionBean>>(){}.getType();
                        List<ShowDetailResult.OptionBean> optionBeanList = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                        if(optionBeanList != null && optionBeanList.size() > 0){
                            String value = "";
                            for (int j=0;j<optionBeanList.size();j++){
                                if(j==0){
                                    value = optionBeanList.get(j).getLabel();
                                }else {
                                    value +="," + optionBeanList.get(j).getLabel();
                                }
                            }
                            list.add(new ItemResult(fieldBean.get__config__().getLabel(),value));
                        }
                    }catch (Exception e){

                    }

                }
            }
            if("el-date-picker".equals(fieldBean.get__config__().getTag())){
                // This branch has no emptiness check or try of its own. A default that is not
                // valid JSON throws to onBindViewHolder's catch, so the row's whole summary stays
                // empty. A missing default parses to null and adds a pair whose value is null.
                if("date".equals(fieldBean.getType())){
                    Type type = new TypeToken<String>(){}.getType();
                    String value = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                    list.add(new ItemResult(fieldBean.get__config__().getLabel(),value));
                }
                // A range is shown only when the array has exactly two strings, as "start 至 end",
                // for example "A 至 B". With show_duration set, a second pair labelled 时长 follows:
                // the duration gets 小时 when duration_type is "1" and 天 otherwise, for example 3
                // with type "1" gives "3小时".
                if("daterange".equals(fieldBean.getType())){
                    try {
                        if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                            Type type = new TypeToken<List<String>>(){}.getType();
                            List<String> defaultValueList = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                            if(defaultValueList != null && defaultValueList.size() == 2){
                                list.add(new ItemResult(fieldBean.get__config__().getLabel(),defaultValueList.get(0) + " 至 "+defaultValueList.get(1) ));
                                if(fieldBean.get__config__().getShow_duration()){
                                    list.add(new ItemResult("时长",fieldBean.get__config__().getDuration() + ("1".equals(fieldBean.get__config__().getDuration_type()) ? "小时" : "天")));
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Same two-element rule and optional duration pair as daterange, applied to
                // date-time ranges.
                if("datetimerange".equals(fieldBean.getType())){
                    try {
                        if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                            Type type = new TypeToken<List<String>>(){}.getType();
                            List<String> defaultValueList = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                            if(defaultValueList != null && defaultValueList.size() == 2){
                                list.add(new ItemResult(fieldBean.get__config__().getLabel(),defaultValueList.get(0) + " 至 "+defaultValueList.get(1) ));
                                if(fieldBean.get__config__().getShow_duration()){
                                    list.add(new ItemResult("时长",fieldBean.get__config__().getDuration() + ("1".equals(fieldBean.get__config__().getDuration_type()) ? "小时" : "天")));
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // A single date-time is a JSON string literal, parsed so its quotes are dropped,
                // and it is shown unchanged.
                if("datetime".equals(fieldBean.getType())){
                    try {
                        if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                            Type type = new TypeToken<String>(){}.getType();
                            String dateTime = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                            list.add(new ItemResult(fieldBean.get__config__().getLabel(),dateTime));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            if("el-time-picker".equals(fieldBean.get__config__().getTag())){
                // Like the date branch, the time default is parsed without a guard, so a malformed
                // value ends the whole summary through the caller's catch.
                if("time".equals(fieldBean.getType())){
                    Type type = new TypeToken<String>(){}.getType();
                    String time = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(),type);
                    list.add(new ItemResult(fieldBean.get__config__().getLabel(),time));
                }
            }

            // The summary never lists file names. Any non-empty parsed list of files adds the
            // fixed text "【附件】", and an empty list adds nothing.
            if("el-upload".equals(fieldBean.get__config__().getTag())){
                if(!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                    try {
                        // Rename the upload keys to LocalMedia's field names before parsing
                        String defaultValue = fieldBean.get__config__().getDefaultValue().replace("url","path").replace("name","fileName");
                        Type type = new TypeToken<List<LocalMedia>>(){}.getType();
                        // Parsing into LocalMedia only confirms that the array has at least one
                        // element, and its contents are not read.
                        List<LocalMedia> dataList = new Gson().fromJson(defaultValue,type);
                        if(dataList != null && dataList.size() > 0){
                            list.add(new ItemResult(fieldBean.get__config__().getLabel(),"【附件】"));
                        }
                    }catch (Exception e){

                    }

                }
            }
            // Edit tables always add the fixed "【表格】" marker, even when the table has no rows,
            // because no default value is read.
            if("EditTable".equals(fieldBean.get__config__().getTag())){
                list.add(new ItemResult(fieldBean.get__config__().getLabel(),"【表格】"));
            }

        }
        return list;
    }



    /**
     * Returns 1 for a null or empty list so that the single placeholder row from getItemViewType
     * is drawn; otherwise there is one card per entry.
     */
    @Override
    public int getItemCount() {
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        }
        return dataBeanList.size();

    }


    /**
     * Only the list's state decides the type, so every row of a non-empty list is a content card,
     * and the one row of a null or empty list is a placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {

        /**
         * Text avatar built from the employee name, shown only when there is a name but no
         * picture; otherwise it is hidden and the image view shows instead.
         */
        @BindView(R.id.civ_ell_header_text)
        CharAvatarView civ_ell_header_text;
        @BindView(R.id.civ_ell_header_image)
        CircleImageView civ_ell_header_image;
        @BindView(R.id.tv_title_time)
        TextView tv_title_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.tv_red_point)
        TextView tv_red_point;
        @BindView(R.id.tv_read)
        TextView tv_read;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;


        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for an empty list, whose text and image are set on every bind in onBindViewHolder.
     */
    class NothingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_nothing)
        TextView tv_nothing;
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a null list. It binds no views, so null_layout is shown exactly as inflated.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);

        }
    }

}
