/*
 * Backs a RecyclerView of approval records, showing one card per record, or a single placeholder
 * row when the list is null or empty. Each card gets a title, a time and a colored status line. It
 * also gets a short label/value summary of the record's form, shown in a nested RecyclerView. The
 * summary is built in three steps: hideBindFormView hides every field linked to any option,
 * showBindFormView re-shows the fields linked to the options actually chosen, and setItemData
 * reads the visible fields' JSON default values into rows. Amounts from fee fields are summed and
 * spelled out in Chinese capital numerals by getTotalMoney and digitUppercase.
 */
package com.evvalio.oa.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.ItemResult;
import com.evvalio.oa.model.PayeeBean;
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.AppManager;
import com.evvalio.oa.utils.BigDecimalUtils;
import com.evvalio.oa.utils.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Three view types share this adapter; getItemViewType picks the type from the state of
 * dataBeanList alone, not from the position.
 */
public class MyApprovalAdapter extends RecyclerView.Adapter{
    private static final int TYPE_CONTENT = 1;//内容
    private static final int TYPE_NOTHING=2;//暂无数据
    private static final int TYPE_NULL=3;//null 数据
    /**
     * Records currently shown. setDataBeanList and the replacing branch of updateListView keep the
     * caller's list object itself, so remvePos later changes that same object. null selects the
     * null placeholder and an empty list selects the "no data" placeholder.
     */
    public List<ApprovalListResult.ListBean> dataBeanList;
    private Activity context;

    /**
     * Set only through updateListView. The value "1" makes cards show the bare approval name; any
     * other value, null included, prefixes the submitting employee's name when one is present.
     */
    private String deal_type;

    /**
     * Replaces the list without touching deal_type, so cards keep the mode from the last
     * updateListView call.
     */
    public void setDataBeanList(List<ApprovalListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes the record at pos and redraws everything. When the last record is removed the count
     * falls back to 1 and the "no data" placeholder appears. Does nothing when the list is null or
     * empty.
     */
    public void remvePos(int pos){
        if (dataBeanList!=null&&dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * isAdd true appends to the current list, creating one if there was none; false swaps in the
     * given list. deal_type is overwritten on every call, whichever branch runs.
     */
    public void updateListView(List<ApprovalListResult.ListBean> dataBeanList,boolean isAdd,String deal_type) {
        this.deal_type=deal_type;
        if (isAdd) {
            if (this.dataBeanList == null) {
                this.dataBeanList = new ArrayList<>();
            }
            this.dataBeanList.addAll(dataBeanList);

        } else {
            this.dataBeanList = dataBeanList;
        }
        // A full refresh is needed in both branches because the item count and even the view type
        // at position 0 can change, for example from placeholder to content.
        notifyDataSetChanged();
    }

    public MyApprovalAdapter(Activity context) {
        this.context=context;
    }


    /**
     * Content cards get full width and wrap-content height, while the two placeholder layouts get
     * match-parent height so they fill the list. An unknown view type returns null, but
     * getItemViewType only returns the three constants above.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_approval, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view=LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params);
                return new NothingHolder(view);
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view=LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                return new NullHolder(view);
            default:
                break;
        }
        return null;
    }


    /**
     * Binds a card from dataBeanList.get(position); the placeholder holders get fixed content.
     * Holders are recycled, so every card property that some branch changes (title color,
     * view_stub visibility, child list adapter) is set again on each bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder listHolder = (UseGuideHolder) holder;
            if (dataBeanList != null && dataBeanList.size() > 0) {

                // In mode "1" the title is the approval name alone with view_stub shown. Otherwise
                // a record with an employee gets the title "【name】提交<approval name>" with
                // view_stub hidden, and a record without one falls back to the bare name with
                // view_stub shown.
                if ("1".equals(deal_type)){
                    listHolder.tv_approval_name.setText(dataBeanList.get(position).getApproval_name());
                    listHolder.view_stub.setVisibility(View.VISIBLE);
                }else {
                    if (dataBeanList.get(position).getEmployee()!=null){
                        listHolder.tv_approval_name.setText("【"+dataBeanList.get(position).getEmployee().getName()+"】提交"+dataBeanList.get(position).getApproval_name());
                        listHolder.view_stub.setVisibility(View.GONE);
                    }else {
                        listHolder.tv_approval_name.setText(dataBeanList.get(position).getApproval_name());
                        listHolder.view_stub.setVisibility(View.VISIBLE);
                    }
                }


                // The card time is the record's update time as received, while the summary's first
                // row uses the formatted creation time.
                listHolder.tv_time.setText(dataBeanList.get(position).getUpdate_time());


                //1审批中  2已撤回  3 审批通过 4 审批驳回
                int status=dataBeanList.get(position).getStatus();
                // Restores the title color captured in the holder. Status 2 greys the title, and
                // without this a recycled holder would keep the grey for a record with another
                // status.
                listHolder.tv_approval_name.setTextColor(listHolder.nameColors);
                if (status == 1) {
                    listHolder.tv_status.setTextColor(Color.parseColor("#FF9C00"));
                    // While in approval, the status names the first person still handling it. With
                    // more handlers it reads "【first】等N人审批中", so three handlers give "【A】等3人审批中";
                    // with no handler list it is just "审批中". In every status branch tv_status2
                    // gets the same text as tv_status, but only tv_status is colored.
                    if (dataBeanList.get(position).getDealing_employees()!=null&&dataBeanList.get(position).getDealing_employees().size()>0){
                        String name=dataBeanList.get(position).getDealing_employees().get(0).getName();
                        if (dataBeanList.get(position).getDealing_employees().size()==1){
                            listHolder.tv_status.setText("【"+name+"】审批中");
                            listHolder.tv_status2.setText("【"+name+"】审批中");
                        }else {
                            listHolder.tv_status.setText("【"+name+"】等"+dataBeanList.get(position).getDealing_employees().size()+"人审批中");
                            listHolder.tv_status2.setText("【"+name+"】等"+dataBeanList.get(position).getDealing_employees().size()+"人审批中");
                        }
                    }else {
                        listHolder.tv_status.setText("审批中");
                        listHolder.tv_status2.setText("审批中");
                    }
                }else if(status == 2){
                    // Withdrawn records grey out both the title and the status text.
                    listHolder.tv_approval_name.setTextColor(Color.parseColor("#999999"));
                    listHolder.tv_status.setTextColor(Color.parseColor("#999999"));
                    listHolder.tv_status.setText("已撤回");
                    listHolder.tv_status2.setText("已撤回");
                }else if(status == 3){
                    listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                    listHolder.tv_status.setText("审批通过");
                    listHolder.tv_status2.setText("审批通过");
                }else if(status == 4){
                    listHolder.tv_status.setTextColor(Color.parseColor("#FF3C3C"));
                    listHolder.tv_status.setText("审批驳回");
                    listHolder.tv_status2.setText("审批驳回");
                }

                // Clears the child list first, so a recycled card whose record has no form content
                // shows no rows left over from its previous record.
                listHolder.rcv_child.setAdapter(null);
                ShowDetailResult.FormConfigBean bean=dataBeanList.get(position).getForm_content();
                if (bean != null) {
                    List<ShowDetailResult.FieldBean> field=bean.getFields();
                    // Every field goes through the hide pass before any show pass. Interleaving
                    // them would let a later hide undo an earlier show. Both passes change isHide
                    // on the field objects returned by getFields.
                    if (field != null && field.size() > 0) {
                        for (int i = 0; i < field.size(); i++) {
                            hideBindFormView(field, field.get(i));
                        }
                        for (int i = 0; i < field.size(); i++) {
                            showBindFormView(field, field.get(i));
                        }
                    }

                    // The summary is built even for an empty field list, which still yields the
                    // start-time row. create_time is first formatted through
                    // DateUtils.getSpecialTime2.
                    if (field!=null) {
                        setItemData(field, listHolder.rcv_child, DateUtils.getSpecialTime2(dataBeanList.get(position).getCreate_time()));
                    }
                }

                // Reports the position captured at this bind together with the record id. A click
                // does nothing when AppManager's isDoubleCheck returns true or when no listener is
                // set.
                listHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppManager.getInstance().isDoubleCheck())return;
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickItem(position,dataBeanList.get(position).getId());
                        }
                    }
                });

                // A finger lift over the nested summary list is turned into a click on the card.
                // Returning false leaves the event unconsumed, so the nested list still handles it
                // normally.
                listHolder.rcv_child.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //模拟父容器的点击事件
                            listHolder.ll_root.performClick();
                        }
                        return false;
                    }
                });

            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // The "no data" placeholder gets its message and image set on every bind.
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);

        } else if (holder instanceof NullHolder) {
            // The null placeholder shows its layout unchanged and needs no binding.
            NullHolder nullHolder = (NullHolder) holder;

        }

    }




    /**
     * Re-shows the fields bound to fieldBean's chosen options, recursing into each re-shown field
     * so chains of dependent fields open in turn. A field is considered only if it is itself
     * visible, has a non-empty option list, and has a real default value (not empty, "[]" or the
     * JSON empty string). Any exception, such as a missing config or slot or a default that fails
     * to parse, is printed and ends the pass for this field; changes already made stay in place.
     */
    public void showBindFormView(List<ShowDetailResult.FieldBean> sourceList,ShowDetailResult.FieldBean fieldBean) {
        try {
            if ("el-radio-group".equals(fieldBean.get__config__().getTag())) {
                if (!fieldBean.isHide() && fieldBean.get__slot__().getOptions() != null && fieldBean.get__slot__().getOptions().size() > 0) {
                    List<ShowDetailResult.OptionBean> data= fieldBean.get__slot__().getOptions();
                    // A radio group's default value is JSON for one option. The chosen option is
                    // found by comparing values, and each name in its bind list is matched against
                    // the fields' __vModel__. For example, if the chosen option binds f3, the
                    // field whose __vModel__ is f3 is shown and its own chosen options are then
                    // applied.
                    if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) &&!"[]".equals(fieldBean.get__config__().getDefaultValue())&& !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                        String json = fieldBean.get__config__().getDefaultValue();
                        Type type = new TypeToken<ShowDetailResult.OptionBean>(){}.getType();
                        ShowDetailResult.OptionBean dataBean = new Gson().fromJson(json, type);
                        for (int i = 0; i < data.size(); i++) {
                            if (dataBean.getValue().equals(data.get(i).getValue())) {
                                if (data.get(i).getBind()!=null&&data.get(i).getBind().size()>0){
                                    for (int j = 0; j < data.get(i).getBind().size(); j++) {

                                        for (int k = 0; k < sourceList.size(); k++) {
                                            if (data.get(i).getBind().get(j).equals(sourceList.get(k).get__vModel__())) {
                                                // setHide(false) runs only when the field is hidden,
                                                // but the recursion runs regardless, so a bound
                                                // field that was already visible still gets its
                                                // dependants shown.
                                                if (sourceList.get(k).isHide()) {
                                                    sourceList.get(k).setHide(false);
                                                }
                                                showBindFormView(sourceList, sourceList.get(k));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Checkbox groups and select-type fields hold a JSON list of chosen options. Every
            // option whose value matches any chosen entry has its bind list applied. These tests
            // are separate from the radio branch above, so a field can pass through both.
            if (("el-checkbox-group".equals(fieldBean.get__config__().getTag())||"select".equals(fieldBean.getType()))) {
                if (!fieldBean.isHide() && fieldBean.get__slot__().getOptions() != null && fieldBean.get__slot__().getOptions().size() > 0) {
                    List<ShowDetailResult.OptionBean> data= fieldBean.get__slot__().getOptions();
                    if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) &&!"[]".equals(fieldBean.get__config__().getDefaultValue())&& !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                        String json = fieldBean.get__config__().getDefaultValue();
                        Type type = new TypeToken<List<ShowDetailResult.OptionBean>>(){}.getType();
                        List<ShowDetailResult.OptionBean> dataBeanList = new Gson().fromJson(json, type);
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < dataBeanList.size(); j++) {
                                if (dataBeanList.get(j).getValue().equals(data.get(i).getValue())) {
                                    if (data.get(i).getBind()!=null&&data.get(i).getBind().size()>0){
                                        for (int k = 0; k < data.get(i).getBind().size(); k++) {

                                            for (int m = 0; m < sourceList.size(); m++) {
                                                if (data.get(i).getBind().get(k).equals(sourceList.get(m).get__vModel__())) {
                                                    if (sourceList.get(m).isHide()) {
                                                        sourceList.get(m).setHide(false);
                                                    }
                                                    showBindFormView(sourceList, sourceList.get(m));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every field named in the bind list of any option of fieldBean, chosen or not, and
     * recurses so that dependants of hidden fields are hidden too. This leaves showBindFormView a
     * baseline in which only fields reached from chosen options end up visible. A null or empty
     * option list ends the call; exceptions are printed and stop the pass.
     */
    public void hideBindFormView(List<ShowDetailResult.FieldBean> sourceList,ShowDetailResult.FieldBean fieldBean) {
        try {
            if ("el-radio-group".equals(fieldBean.get__config__().getTag())) {
                List<ShowDetailResult.OptionBean> data= fieldBean.get__slot__().getOptions();
                // Collects bind names across all options. Duplicates are kept, so a field bound by
                // two options is hidden and recursed into twice, with the same outcome.
                List<String> vModel = new ArrayList<>();
                // Returning here also skips the checkbox/select branch below for this field.
                if (data == null || data.size() == 0) {
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getBind()!=null&&data.get(i).getBind().size()>0){
                        vModel.addAll(data.get(i).getBind());
                    }
                }
                if (vModel != null && vModel.size() > 0) {
                    for (int i = 0; i < vModel.size(); i++) {
                        for (int j = 0; j < sourceList.size(); j++) {
                            if (vModel.get(i).equals(sourceList.get(j).get__vModel__()) ) {
                                sourceList.get(j).setHide(true);
                                hideBindFormView(sourceList, sourceList.get(j));
                            }
                        }
                    }
                }
            }
            // Works like the radio branch. For hiding, radio, checkbox and select fields are all
            // treated alike, because every bound field is hidden whatever the choice.
            if (("el-checkbox-group".equals(fieldBean.get__config__().getTag()) || "select".equals(fieldBean.getType()))) {
                List<ShowDetailResult.OptionBean> data= fieldBean.get__slot__().getOptions();
                List<String> vModel = new ArrayList<>();
                if (data == null || data.size() == 0) {
                    return;
                }

                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getBind()!=null&&data.get(i).getBind().size()>0){
                        vModel.addAll(data.get(i).getBind());
                    }
                }
                if (vModel != null && vModel.size() > 0) {
                    for (int i = 0; i < vModel.size(); i++) {
                        for (int j = 0; j < sourceList.size(); j++) {
                            if (vModel.get(i).equals(sourceList.get(j).get__vModel__()) ) {
                                sourceList.get(j).setHide(true);
                                hideBindFormView(sourceList, sourceList.get(j));
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the card's summary rows from the visible fields in list order, each read from its
     * config's JSON default value, and shows them in rcv through a fresh ItemChildAdapter. Most
     * branches skip empty values, "[]" and the JSON empty string, and swallow parse errors, so one
     * bad field only loses its own row. A field whose tag and type both match can add rows in more
     * than one branch, for example an el-input field of type reissue_time.
     */
    public void setItemData(List<ShowDetailResult.FieldBean> fieldBeanList,RecyclerView rcv,String create_time) {
        List<ItemResult> itemResultList = new ArrayList<>();
        // The start time is always the first row and counts toward the row limit.
        itemResultList.add(new ItemResult("发起时间",create_time));
        // Row limit for the card: four rows, plus one for each duration row added. For example,
        // start time, a date range with its duration, then two more fields make 5 rows against a
        // limit of 5, so all show; a sixth row would be cut.
        int size=4;
        for (int i = 0; i < fieldBeanList.size(); i++) {
            // Fields hidden by the bind passes add nothing.
            if (!fieldBeanList.get(i).isHide()){
                ShowDetailResult.FieldBean fieldBean=fieldBeanList.get(i);
                if ("el-input".equals(fieldBean.get__config__().getTag())) {
                    try {
                        // el-input stores its text as a JSON string, so Gson strips the quotes; a
                        // stored "abc" in quotes becomes abc.
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            String json = fieldBean.get__config__().getDefaultValue();
                            Type type = new TypeToken<String>() {
                            }.getType();
                            String data = new Gson().fromJson(json, type);

                            itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), data));
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // This is matched on type for any tag except el-date-picker; the el-date-picker
                // block below handles the same type under that tag.
                if ("reissue_time".equals(fieldBean.getType()) && !"el-date-picker".equals(fieldBean.get__config__().getTag())){
                    try {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            String json = fieldBean.get__config__().getDefaultValue();
                            Type type = new TypeToken<ShowDetailResult.ReissueTimeBean>() {
                            }.getType();
                            ShowDetailResult.ReissueTimeBean dataBean=new Gson().fromJson(json,type);
                            String show_time="";
                            // A nonzero base_time is multiplied by 1000 and formatted by
                            // DateUtils.timeStamp2Date. A zero base_time falls back to the stored
                            // show_time text.
                            if (dataBean.getBase_time()!=0){
                                show_time=DateUtils.timeStamp2Date(dataBean.getBase_time()*1000,null);
                            }else {
                                show_time=dataBean.getShow_time();
                            }
                            itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), show_time));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // el-select fields are read according to their type; types not listed here add no
                // row from this block.
                if ("el-select".equals(fieldBean.get__config__().getTag())) {
                        if ("employee".equals(fieldBean.getType())) {
                            // Employee picks are a JSON list whose names are joined by commas, so
                            // entries named A and B give "A,B". An empty list adds no row.
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                                try {
                                    String json = fieldBean.get__config__().getDefaultValue();
                                    Type type = new TypeToken<List<HomeOrganizationResult.LeaderBean>>() {
                                    }.getType();

                                    List<HomeOrganizationResult.LeaderBean> leader = new Gson().fromJson(json, type);
                                    if (leader!=null&&leader.size()>0){
                                        String name="";
                                        for (int j = 0; j <leader.size() ; j++) {
                                            if (j==0){
                                                name=leader.get(j).getName();
                                            }else {
                                                name=name+","+leader.get(j).getName();
                                            }
                                        }
                                        itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), name));
                                    }

                                } catch (Exception e) {
                                }
                            }
                        }else if ("approval".equals(fieldBean.getType())) {
                            // Each approval reference is shown as "<employee name>提交的<approval
                            // name>", joined by commas. An entry without an employee throws inside
                            // the try, and the whole field then adds no row.
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                                try {
                                    String json = fieldBean.get__config__().getDefaultValue();
                                    Type type = new TypeToken<List<ApprovalListResult.ListBean>>() {
                                    }.getType();

                                    List<ApprovalListResult.ListBean> leader = new Gson().fromJson(json, type);
                                    if (leader!=null&&leader.size()>0){
                                        String name="";
                                        for (int j = 0; j <leader.size() ; j++) {
                                            if (j==0){
                                                name=leader.get(j).getEmployee().getName()+"提交的"+leader.get(j).getApproval_name();
                                            }else {
                                                name=name+","+leader.get(j).getEmployee().getName()+"提交的"+leader.get(j).getApproval_name();
                                            }
                                        }
                                        itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), name));
                                    }

                                } catch (Exception e) {
                                }
                            }

                        }else if ("purchase_type".equals(fieldBean.getType())||"leave_type".equals(fieldBean.getType())||"company".equals(fieldBean.getType())||"signet".equals(fieldBean.getType())||"aptitude".equals(fieldBean.getType())){
                            // These option-style types all store a JSON list of named options; the
                            // row is their names joined by commas.
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                                try {
                                    String json = fieldBean.get__config__().getDefaultValue();
                                    Type type = new TypeToken<List<SelectOptionBean>>() {
                                    }.getType();

                                    List<SelectOptionBean> manager = new Gson().fromJson(json, type);
                                    if (manager!=null&&manager.size()>0){
                                        String name="";
                                        for (int j = 0; j <manager.size() ; j++) {
                                            if (j==0){
                                                name=manager.get(j).getName();
                                            }else {
                                                name=name+","+manager.get(j).getName();
                                            }
                                        }
                                        itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), name));
                                    }

                                } catch (Exception e) {
                                }
                            }

                        }
                        else if ("projectName".equals(fieldBean.getType())){
                            //项目名称
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                                //含[]时按列表解析，取第一项
                                try {
                                    // Whichever form is parsed, the row uses the option's name. A
                                    // non-empty company name adds a second "所属单位" row right after
                                    // it.
                                    SelectOptionBean result=null;
                                    if (fieldBean.get__config__().getDefaultValue().contains("[") && fieldBean.get__config__().getDefaultValue().contains("]")){
                                        String json = fieldBean.get__config__().getDefaultValue();
                                        Type type = new TypeToken<List<SelectOptionBean>>() {
                                        }.getType();

                                        List<SelectOptionBean> project = new Gson().fromJson(json, type);
                                        if (project!=null&&project.size()>0){
                                            result=project.get(0);
                                        }
                                    }else {
                                        String json = fieldBean.get__config__().getDefaultValue();
                                        Type type = new TypeToken<SelectOptionBean>() {
                                        }.getType();
                                        result = new Gson().fromJson(json, type);
                                    }
                                    if (result!=null){
                                        itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), result.getName()));
                                        if (!TextUtils.isEmpty(result.getCompany_name())){
                                            itemResultList.add(new ItemResult("所属单位", result.getCompany_name()));
                                        }
                                    }

                                } catch (Exception e) {
                                }
                            }

                        }
                        else if ("car".equals(fieldBean.getType())){
                            //车辆
                            try {
                                // Each vehicle shows its code when non-empty, otherwise its name,
                                // so one entry with a code and one without give "<code>,<name>".
                                if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"[]".equals(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                                    String json = fieldBean.get__config__().getDefaultValue();
                                    Type type = new TypeToken<List<SelectOptionBean>>() {
                                    }.getType();

                                    List<SelectOptionBean> car = new Gson().fromJson(json, type);
                                    if (car!=null&&car.size()>0){
                                        String name="";
                                        for (int j = 0; j <car.size() ; j++) {
                                            if (j==0){
                                               if (!TextUtils.isEmpty(car.get(j).getCode())){
                                                   name=car.get(j).getCode();
                                               }else {
                                                   name=car.get(j).getName();
                                               }
                                            }else {
                                                if (!TextUtils.isEmpty(car.get(j).getCode())){
                                                    name=name+","+car.get(j).getCode();
                                                }else {
                                                    name=name+","+car.get(j).getName();
                                                }
                                            }
                                        }
                                        itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), name));
                                    }
                                }
                            } catch (Exception e) {
                            }

                        }else if ("select".equals(fieldBean.getType())) {
                            // Select-type values are a JSON list of options whose labels, not
                            // values, are joined by commas.
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"[]".equals(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                                try {
                                    String json = fieldBean.get__config__().getDefaultValue();
                                    Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                                    }.getType();

                                    List<ShowDetailResult.OptionBean> labelBeans = new Gson().fromJson(json, type);
                                    if (labelBeans!=null&&labelBeans.size()>0){
                                       String name="";
                                        for (int j = 0; j <labelBeans.size() ; j++) {
                                            if (j==0){
                                                name=labelBeans.get(j).getLabel();
                                            }else {
                                                name=name+","+labelBeans.get(j).getLabel();
                                            }
                                        }
                                       itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), name));
                                    }

                                } catch (Exception e) {
                                }
                            }
                        }

                    }

                // A radio group's value is a single option object, and its label becomes the row.
                // A JSON null default parses to null, and the exception that follows drops the
                // row.
                if ("el-radio-group".equals(fieldBean.get__config__().getTag())) {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"[]".equals(fieldBean.get__config__().getDefaultValue())&& !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            try {
                                String json = fieldBean.get__config__().getDefaultValue();
                                Type type = new TypeToken<ShowDetailResult.OptionBean>() {
                                }.getType();
                                ShowDetailResult.OptionBean optionBean = new Gson().fromJson(json, type);

                                itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), optionBean.getLabel()));

                            } catch (Exception e) {
                            }

                        }
                }

                // Checkbox labels are joined by commas in the order stored in the default value.
                if ("el-checkbox-group".equals(fieldBean.get__config__().getTag())) {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"[]".equals(fieldBean.get__config__().getDefaultValue())&& !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                               try {
                                   String json = fieldBean.get__config__().getDefaultValue();
                                   Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                                   }.getType();
                                   List<ShowDetailResult.OptionBean> optionBeanList = new Gson().fromJson(json, type);
                                   if (optionBeanList!=null&&optionBeanList.size()>0){
                                       String name="";
                                       for (int j = 0; j <optionBeanList.size() ; j++) {
                                           if (j==0){
                                               name=optionBeanList.get(j).getLabel();
                                           }else {
                                               name=name+","+optionBeanList.get(j).getLabel();
                                           }
                                       }
                                       itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), name));
                                   }

                               } catch (Exception e) {
                               }
                        }
                }

                // Date pickers branch on type; each test below uses a different type string, so at
                // most one of them matches.
                if ("el-date-picker".equals(fieldBean.get__config__().getTag())) {
                    if ("date".equals(fieldBean.getType())) {
                        try {
                            // Unlike most branches, the date value is parsed without the
                            // empty-value checks.
                            String json = fieldBean.get__config__().getDefaultValue();
                            Type type = new TypeToken<String>() {
                            }.getType();
                            String data = new Gson().fromJson(json, type);

                            itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), data));


                        } catch (Exception e) {
                        }
                    }

                    if ("daterange".equals(fieldBean.getType())) {
                        try {
                            // A range is a JSON list of two strings shown as "start 至 end"; a list
                            // of any other length adds nothing.
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue())&& !"[]".equals(fieldBean.get__config__().getDefaultValue())&& !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                                String json=fieldBean.get__config__().getDefaultValue();
                                Type type=new TypeToken<List<String>>() {}.getType();
                                List<String> dataBeanList= new Gson().fromJson(json,type);

                                if (dataBeanList!=null&&dataBeanList.size()==2){
                                    itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), dataBeanList.get(0)+" 至 "+dataBeanList.get(1)));
                                    // When the config asks for it, a "时长" row follows with the
                                    // configured duration: hours when duration_type is "1", days
                                    // otherwise. Duration 3 with type "1" gives "3小时". The limit
                                    // grows by one so this row does not crowd out another field.
                                    if (fieldBean.get__config__().getShow_duration()){
                                        itemResultList.add(new ItemResult("时长", fieldBean.get__config__().getDuration()+("1".equals(fieldBean.get__config__().getDuration_type())?"小时":"天")));
                                        size++;
                                    }
                                }

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Reads the value the same way as the reissue_time branch used for other tags.
                    if ("reissue_time".equals(fieldBean.getType())) {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue())&& !"[]".equals(fieldBean.get__config__().getDefaultValue())&& !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                            try {
                                String json=fieldBean.get__config__().getDefaultValue();
                                Type type=new TypeToken<ShowDetailResult.ReissueTimeBean>() {}.getType();
                                ShowDetailResult.ReissueTimeBean dataBean=new Gson().fromJson(json,type);
                                String show_time="";
                                if (dataBean.getBase_time()!=0){
                                    show_time=DateUtils.timeStamp2Date(dataBean.getBase_time()*1000,null);
                                }else {
                                    show_time=dataBean.getShow_time();
                                }
                                itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), show_time));
                            }catch (Exception e){
                            }
                        }
                    }

                    // Same reading as daterange, for ranges that include times.
                    if ("datetimerange".equals(fieldBean.getType())) {
                        try {
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue())&& !"[]".equals(fieldBean.get__config__().getDefaultValue())&& !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                                String json=fieldBean.get__config__().getDefaultValue();
                                Type type=new TypeToken<List<String>>() {}.getType();
                                List<String> dataBeanList= new Gson().fromJson(json,type);

                                if (dataBeanList!=null&&dataBeanList.size()==2){
                                    itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(),dataBeanList.get(0)+" 至 "+dataBeanList.get(1)));
                                    if (fieldBean.get__config__().getShow_duration()){
                                        itemResultList.add(new ItemResult("时长", fieldBean.get__config__().getDuration()+("1".equals(fieldBean.get__config__().getDuration_type())?"小时":"天")));
                                        size++;
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // A single datetime is stored as a JSON string and shown as parsed.
                    if ("datetime".equals(fieldBean.getType())) {
                        try {
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue())&& !"[]".equals(fieldBean.get__config__().getDefaultValue())&& !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                                String json=fieldBean.get__config__().getDefaultValue();
                                Type type=new TypeToken<String>() {}.getType();
                                String date= new Gson().fromJson(json,type);
                                itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), date));

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }

                // A time value is a JSON string; like the date branch, it is parsed without the
                // empty-value checks.
                if ("el-time-picker".equals(fieldBean.get__config__().getTag())) {
                    if ("time".equals(fieldBean.getType())) {
                        try {
                            String json=fieldBean.get__config__().getDefaultValue();
                            Type type=new TypeToken<String>() {}.getType();
                            String dataBean= new Gson().fromJson(json,type);
                            itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), dataBean));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                }

                // Tables are not expanded in the summary; they show a fixed marker instead.
                if ("EditTable".equals(fieldBean.get__config__().getTag())){
                    itemResultList.add(new ItemResult(fieldBean.get__config__().getLabel(), "【表格】"));
                }

                // Fee fields are matched by type under any tag. Their JSON list of reimbursement
                // entries becomes one "总金额" row holding the sum and its Chinese capital form.
                if ("fee".equals(fieldBean.getType())){
                    if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue())&& !"[]".equals(fieldBean.get__config__().getDefaultValue())&& !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                        try {
                            String json=fieldBean.get__config__().getDefaultValue();
                            Type type=new TypeToken<List<AddReimbBean>>() {}.getType();
                            List<AddReimbBean> reimburseBeanList= new Gson().fromJson(json,type);

                            if (reimburseBeanList!=null&&reimburseBeanList.size()>0){
                                itemResultList.add(new ItemResult("总金额", getTotalMoney(reimburseBeanList)));
                            }
                        } catch (Exception e) {
                        }

                    }
                }

                // Payment info is one JSON object; only the payee name is shown, and only when it
                // is non-empty.
                if ("payInfo".equals(fieldBean.getType())){
                    if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue())&& !"[]".equals(fieldBean.get__config__().getDefaultValue())&& !"\"\"".equals(fieldBean.get__config__().getDefaultValue())){
                        try {
                            String json=fieldBean.get__config__().getDefaultValue();
                            Type type=new TypeToken<PayeeBean>() {}.getType();
                            PayeeBean payInfoBean= new Gson().fromJson(json,type);
                            if (payInfoBean!=null&&!TextUtils.isEmpty(payInfoBean.getPayeeName())){
                                itemResultList.add(new ItemResult("收款人", payInfoBean.getPayeeName()));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        // A new layout manager and child adapter are created on every bind, so nothing from a
        // recycled card's previous summary is reused.
        rcv.setLayoutManager(new LinearLayoutManager(context));
        ItemChildAdapter adapter=new ItemChildAdapter(context);
        rcv.setAdapter(adapter);
        // Passes all rows when there are fewer than the limit, otherwise the first size rows as a
        // subList view of itemResultList; 7 rows with a limit of 4 pass rows 0 to 3.
        if (itemResultList.size()<size){
            adapter.updateListView(itemResultList.subList(0,itemResultList.size()),false);
        }else {
            adapter.updateListView(itemResultList.subList(0,size),false);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Adds up each entry's money with BigDecimalUtils.add, starting from "0" with 2 as the third
     * argument, and returns "<sum>元（<capital form>）". An empty list gives "0元（零元整）".
     */
    public String getTotalMoney(List<AddReimbBean> leaderBeans) {
        String s="0";
        for (int i = 0; i <leaderBeans.size() ; i++) {
            s= BigDecimalUtils.add(s,leaderBeans.get(i).getMoney(),2);
        }
        return s+"元（"+digitUppercase(s)+"）";
    }


    /**
     * Spells a decimal amount in Chinese financial capitals. The integer part is read in groups of
     * four digits with the units 元, 万 and 亿, then up to two decimal digits become 角 and 分, ending
     * in 整 when no nonzero decimal digit is present. For "12.50", 12 becomes 壹拾贰元, 5 adds 伍角 and
     * the trailing 0 is skipped, giving 壹拾贰元伍角. Non-numeric input makes Double.parseDouble throw.
     */
    public String digitUppercase(String money) {
        String fractionPart = "";
        // Empty input returns an empty string; zero in any form, such as "0.00", returns 零元整.
        if (money.length() == 0) {
            return "";
        }
        if (Double.parseDouble(money) == 0)
            return "零元整";
        String fraction[] = { "角", "分" };
        String digit[] = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };
        String unit[][] = { { "元", "万", "亿" }, { "", "拾", "佰", "仟" } };

        String dot[] = money.split("\\.");
        // Only the integer part feeds the group loop. Decimals come from the text after the dot,
        // so 12.5 and 12.50 read the same digits.
        int num = (int) Math.floor(Double.parseDouble(money));
        String s = "";
        // Each pass takes the lowest four digits of num and puts that group in front of the text
        // built so far. At most three groups are read, up to the 亿 group.
        for (int i = 0; i < unit[0].length && num > 0; i++) {
            String p;
            // A group of four zeros above the first group becomes a single 零 marker instead of
            // digits and a unit.
            if (num % 10000 == 0 && i != 0) {
                num = num / 10000;
                p = "零" + s;
            } else {
                String part = "";
                for (int j = 0; j < unit[1].length && num > 0; j++) {
                    // Builds the group from its lowest digit upward, so 305 gives 叁佰零拾伍 before
                    // clean-up.
                    part = digit[num % 10] + unit[1][j] + part;
                    num = num / 10;
                }
                // The replacements collapse zero-plus-unit runs into one 零 and repeated zeros into
                // one, so 叁佰零拾伍 becomes 叁佰零伍. An empty group becomes 零, and then the group unit
                // and the earlier text are appended.
                p = part.replaceAll("(零.)+", "零").replaceAll("^$", "零").replaceAll("(零零)+", "零") + unit[0][i] + s;
            }
            // Moves a 零 that lands just before a unit to just after it, so 壹佰零元 becomes 壹佰元零 and
            // the unit stays next to its digits.
            s = p.replace("零" + unit[0][i], unit[0][i] + "零");
            // Does the same move for the previous group's unit, which the new prefix may have
            // placed after a 零.
            if (i > 0)
                s = s.replace("零" + unit[0][i - 1], unit[0][i - 1] + "零");
        }
        // Only the first two digits after the dot count, and zero digits are skipped. A 零 goes
        // before 分 when 角 was zero and there is an integer part, so "100.05" gives 壹佰元零伍分.
        if (dot.length > 1) {
            String s2 = dot[1];
            int count = 2 < s2.length() ? 2 : s2.length();
            for (int i = 0; i < count; i++) {
                int cn = Integer.parseInt(s2.substring(i, i + 1));
                if (cn != 0) {
                    if (s.length() > 0 && fractionPart.length() == 0 && i > 0)
                        fractionPart = "零";
                    fractionPart = fractionPart + digit[cn] + fraction[i];
                }
            }
        }
        // Final clean-up merges doubled zeros and drops a 零 right before 整, so 壹佰元零整 becomes 壹佰元整.
        return (s + (fractionPart.length() == 0 ? "整" : fractionPart)).replaceAll("(零零)+", "零").replace("零整", "整");
    }



    /**
     * A null or empty list still counts one row, so the matching placeholder is shown.
     */
    @Override
    public int getItemCount() {
        if (dataBeanList==null||dataBeanList.size()==0){
            return 1;
        }
        return dataBeanList.size();
    }


    /**
     * The type depends only on the list, so every position shares one type; with a non-empty list
     * every position is a content card.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataBeanList==null){
            return TYPE_NULL;
        }else{
            if (dataBeanList.size()==0){
                return TYPE_NOTHING;
            }else {
                return TYPE_CONTENT;
            }
        }
    }


    /**
     * Card holder whose views are bound by ButterKnife. nameColors keeps the title's default text
     * colors, read right after binding and before any status changes them, so onBindViewHolder can
     * restore them.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_approval_name)
        TextView tv_approval_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ll_root)
        RelativeLayout ll_root;
        @BindView(R.id.rcv_chid)
        RecyclerView rcv_child;
        @BindView(R.id.view_stub)
        View view_stub;
        @BindView(R.id.tv_status2)
        TextView tv_status2;
        ColorStateList nameColors;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            nameColors=tv_approval_name.getTextColors();
        }
    }


    /**
     * Holder for the "no data" placeholder's text and image.
     */
    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder with no bound views, used for the null placeholder.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter position and the record's id from getId when a card, or its nested
     * summary, is tapped.
     */
    public interface OnItemClickListener{
        void onClickItem(int position,int id);
    }

    /**
     * Optional; while it is null, card clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
