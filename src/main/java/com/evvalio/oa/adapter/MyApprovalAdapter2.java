/*
 * Shows a list of approval records in a RecyclerView. Each row has a check mark, a title, a
 * coloured status, a time and a nested list that summarises the record's form fields; a single
 * placeholder row appears instead when the list is null or empty. Callers supply data through
 * updateListView, setDataBeanList or remvePos, and getItemCount and getItemViewType then choose
 * between the content row and the two placeholders. Binding a content row runs hideBindFormView
 * and then showBindFormView over every form field to decide which fields are visible, and
 * setItemData turns the visible fields into label/value rows for an ItemChildAdapter. When a
 * callback is set, tapping a row flips its check flag and hands the whole list to OnStoreCallBack;
 * getTotalMoney and digitUppercase format summed fee amounts as digits plus Chinese capital
 * numerals.
 */
package com.evvalio.oa.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evvalio.oa.utils.BigDecimalUtils;
import com.evvalio.oa.utils.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyApprovalAdapter2 extends RecyclerView.Adapter {

    /**
     * View types chosen by getItemViewType: TYPE_CONTENT for a non-empty list, TYPE_NOTHING for an
     * empty list and TYPE_NULL for a null list. The two placeholder types rely on getItemCount
     * reporting one row.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    /**
     * Used in setItemData to build the nested list's LinearLayoutManager and its ItemChildAdapter.
     */
    private Activity context;
    /**
     * Public and shared by reference. remvePos, updateListView (append mode) and the row click
     * handler all mutate it in place, and the callback receives this same list object.
     */
    public List<ApprovalListResult.ListBean> dataBeanList;
    /**
     * Only updateListView sets this. The value "1" makes titles show just the approval name; any
     * other value, including null, prefixes the submitter's name when one is present.
     */
    private String deal_type;
    /**
     * Row clicks change nothing while this is null, because the check toggle sits inside the null
     * test.
     */
    private OnStoreCallBack onStoreCallBack;
    public void setOnStoreCallBack(OnStoreCallBack onStoreCallBack){
        this.onStoreCallBack = onStoreCallBack;
    }

    /**
     * Replaces the list reference without copying it, so later changes the caller makes to that
     * list show up here after the next notify. deal_type keeps its previous value.
     */
    public void setDataBeanList(List<ApprovalListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * The guard only checks that the list is non-empty; pos must still be within 0..size-1, or
     * List.remove throws. A full notifyDataSetChanged rebinds every row, which also refreshes the
     * position each click listener captured at bind time.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true, the page is appended to the existing list, which is created first if it is
     * still null; list must then be non-null, since addAll(null) throws. With isAdd false, the
     * caller's list becomes the data as-is, so passing null shows the null placeholder and passing
     * an empty list shows the "nothing" placeholder.
     */
    public void updateListView(List<ApprovalListResult.ListBean> list, boolean isAdd, String deal_type) {
        this.deal_type = deal_type;
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Only the Activity is stored here; data arrives later through the setters or updateListView.
     */
    public MyApprovalAdapter2(Activity context) {
        this.context = context;
    }

    /**
     * Content rows wrap their height, while the two placeholders are given MATCH_PARENT in both
     * directions so that they fill the list. A viewType other than the three constants falls
     * through to return null, but getItemViewType produces only those three.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams params;
        View view;
        switch (viewType) {
            case TYPE_CONTENT:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_approval2, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params);
                return new NothingHolder(view);
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                return new NullHolder(view);
        }

        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every value below is set on each bind because holders are recycled between rows.
        if (holder instanceof UseGuideHolder) {
            final UseGuideHolder listHolder = (UseGuideHolder) holder;
            // The icon is made visible in both branches; only the drawable changes with the check
            // state.
            if(dataBeanList.get(position).isCheck()){
                listHolder.iv_check.setVisibility(View.VISIBLE);
                listHolder.iv_check.setImageResource(R.mipmap.c);
            }else {
                listHolder.iv_check.setVisibility(View.VISIBLE);
                listHolder.iv_check.setImageResource(R.mipmap.unc);
            }
            // Example for a value other than "1": an employee named A and an approval name L give
            // the title "【A】提交L", and view_stub is hidden. Without an employee, the title falls
            // back to just L and the stub is shown.
            if ("1".equals(deal_type)) {
                listHolder.tv_approval_name.setText(dataBeanList.get(position).getApproval_name());
                listHolder.view_stub.setVisibility(View.VISIBLE);
            } else {
                if(dataBeanList.get(position).getEmployee() != null){
                    listHolder.tv_approval_name.setText("【" + dataBeanList.get(position).getEmployee().getName() + "】提交" + dataBeanList.get(position).getApproval_name());
                    listHolder.view_stub.setVisibility(View.GONE);
                }else {
                    listHolder.tv_approval_name.setText(dataBeanList.get(position).getApproval_name());
                    listHolder.view_stub.setVisibility(View.VISIBLE);
                }

            }
            // A missing or empty update_time hides the time view rather than leaving a recycled
            // row's old text showing.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getUpdate_time())) {
                listHolder.tv_time.setVisibility(View.VISIBLE);
                listHolder.tv_time.setText(DateUtils.getSpecialTime(dataBeanList.get(position).getUpdate_time()));
            } else {
                listHolder.tv_time.setVisibility(View.GONE);
            }
            // The title colour is reset to the default here because status 2 greys it out and a
            // recycled holder would otherwise keep that grey. Status values other than 1–4 set no
            // status text or colour.
            int status = dataBeanList.get(position).getStatus();//状态
            listHolder.tv_approval_name.setTextColor(Color.parseColor("#262626"));
            if (status == 1) {
                listHolder.tv_status.setTextColor(Color.parseColor("#FF9C00"));//审批中
                // The names of the employees currently handling the record are joined with "、".
                // One employee A gives "【A】审批中"; employees A, B and C give "【A、B、C】等3人审批中". A null
                // or empty list gives the plain label.
                if(dataBeanList.get(position).getDealing_employees() != null && dataBeanList.get(position).getDealing_employees().size() > 0){
                    String name = "";
                    for (int i =0;i<dataBeanList.get(position).getDealing_employees().size();i++){
                        if(i == 0){
                            name = dataBeanList.get(position).getDealing_employees().get(i).getName();
                        }else {
                            name = name + "、" + dataBeanList.get(position).getDealing_employees().get(i).getName();
                        }
                    }
                    if(dataBeanList.get(position).getDealing_employees().size() == 1){
                        listHolder.tv_status.setText("【"+name+"】审批中");//审批中
                    }else {
                        listHolder.tv_status.setText("【"+name+"】等"+dataBeanList.get(position).getDealing_employees().size()+"人审批中");//审批中
                    }
                }else {
                    listHolder.tv_status.setText("  审批中");//审批中
                }
            } else if (status == 2) {
                listHolder.tv_approval_name.setTextColor(Color.parseColor("#999999"));
                listHolder.tv_status.setTextColor(Color.parseColor("#999999"));
                listHolder.tv_status.setText("  已撤回");//已撤回
            } else if (status == 3) {
                listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                listHolder.tv_status.setText("  审批通过");//审批通过
            } else if (status == 4) {
                listHolder.tv_status.setTextColor(Color.parseColor("#FF3C3C"));
                listHolder.tv_status.setText("  审批驳回");//审批驳回
            }

            // Clearing the nested adapter first keeps a recycled holder from showing another
            // record's summary when this record has no form_content or no fields.
            listHolder.rcv_child.setAdapter(null);
            ShowDetailResult.FormConfigBean form_content = dataBeanList.get(position).getForm_content();
            if (form_content != null) {
                List<ShowDetailResult.FieldBean> fields = form_content.getFields();
                // The order of the two passes matters. The hide pass marks every field that any
                // option of a radio, checkbox or select field binds to as hidden, following those
                // bindings recursively. The show pass then un-hides only the fields bound to the
                // options actually chosen. If the passes were reversed, the hide pass would undo
                // the show pass. The hide flags are stored on the field beans themselves and are
                // recomputed on every bind.
                if(fields != null && fields.size() > 0){
                    for (int i=0;i<fields.size();i++){
                        hideBindFormView(fields, fields.get(i));
                    }
                    for (int i=0;i<fields.size();i++){
                        showBindFormView(fields, fields.get(i));
                    }

                }
                // Runs after the visibility passes, because setItemData skips every field whose
                // hide flag is set.
                if(fields != null && fields.size() > 0){
                    setItemData(fields,listHolder.rcv_child,DateUtils.getSpecialTime(dataBeanList.get(position).getCreate_time()));
                }

            }
            // Lifting a finger inside the nested list is forwarded as a click on the row root, so
            // taps on the summary also toggle the check. Returning false leaves the event for the
            // nested RecyclerView to handle as well.
            listHolder.rcv_child.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        listHolder.ll_root.performClick();
                    }
                    return false;
                }
            });
            // position is the index captured when this row was bound; the full rebind below
            // refreshes it after list changes. The callback receives the entire list, not just the
            // toggled record.
            listHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onStoreCallBack != null){
                        dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                        notifyDataSetChanged();
                        onStoreCallBack.onOutStore(dataBeanList);
                    }
                }
            });
        } else if (holder instanceof NothingHolder) {
            // Shown when the list exists but is empty; the text and image are fixed.
            NothingHolder nothingHolder = (NothingHolder) holder;
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            // The null-list placeholder's layout needs no data, so nothing is bound.
            NullHolder nullHolder = (NullHolder) holder;
        }
    }
    /**
     * 判断绑定表单是否显示
     *
     * @param list
     * @param child
     */
    public void showBindFormView(List<ShowDetailResult.FieldBean> list, ShowDetailResult.FieldBean child) {
        // Applies only to radio groups that are not hidden themselves. Their default value is read
        // as a single OptionBean JSON object. The option whose value equals the chosen value
        // supplies a bind list of __vModel__ names, and each field with a matching name is
        // un-hidden and then examined in turn. Any exception, such as a missing config or slot or
        // malformed JSON, is printed and ends the whole method, so the checkbox part below is
        // skipped too.
        try {
            if ("el-radio-group".equals(child.get__config__().getTag()) && !child.isHide() && child.get__slot__().getOptions() != null && child.get__slot__().getOptions().size() > 0) {

                List<ShowDetailResult.OptionBean> options = child.get__slot__().getOptions();
                // An empty default, "[]" or an empty JSON string means nothing is chosen, so no
                // bound field is revealed.
                if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"[]".equals(child.get__config__().getDefaultValue())&& !"\"\"".equals(child.get__config__().getDefaultValue())) {
                    Type beTypes = new TypeToken<ShowDetailResult.OptionBean>() {
                    }.getType();
                    ShowDetailResult.OptionBean bean = new Gson().fromJson(child.get__config__().getDefaultValue(), beTypes);
                    for (int i = 0; i < options.size(); i++) {
                        if (bean.getValue().equals(options.get(i).getValue())) {
                            if (options.get(i).getBind() != null && options.get(i).getBind().size() > 0) {
                                for (int k = 0; k < options.get(i).getBind().size(); k++) {
                                    for (int j = 0; j < list.size(); j++) {
                                        if (options.get(i).getBind().get(k).equals(list.get(j).get__vModel__())) {
                                            if(list.get(j).isHide()){
                                                list.get(j).setHide(false);
                                            }
                                            // The recursion lets a revealed field that is itself a
                                            // radio, checkbox or select with a chosen value reveal
                                            // its own bound fields. It recurses whether or not the
                                            // field was hidden before.
                                            showBindFormView(list, list.get(j));
                                        }
                                    }
                                }

                            }

                        }

                    }

                }
            }
            // Handles checkbox groups and fields of type "select". Here the default is a JSON
            // array of OptionBeans, and every chosen value reveals the fields its option binds.
            // Example: a default of [{"value":"a"},{"value":"b"}] where option a binds ["f1"] and
            // option b binds nothing un-hides only the field whose __vModel__ is f1.
            if (("el-checkbox-group".equals(child.get__config__().getTag())||"select".equals(child.getType())) && !child.isHide() && child.get__slot__().getOptions() != null && child.get__slot__().getOptions().size() > 0) {

                List<ShowDetailResult.OptionBean> options = child.get__slot__().getOptions();
                if ((!TextUtils.isEmpty(child.get__config__().getDefaultValue())) && !"[]".equals(child.get__config__().getDefaultValue())&& !"\"\"".equals(child.get__config__().getDefaultValue())) {
                    Type beTypes = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                    }.getType();
                    List<ShowDetailResult.OptionBean> values = new Gson().fromJson(child.get__config__().getDefaultValue(), beTypes);
                    for (int i = 0; i < options.size(); i++) {
                        for (int j1 = 0; j1 < values.size(); j1++) {
                            if (values.get(j1).getValue().equals(options.get(i).getValue())) {
                                if (options.get(i).getBind() != null && options.get(i).getBind().size() > 0) {
                                    for (int k = 0; k < options.get(i).getBind().size(); k++) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if (options.get(i).getBind().get(k).equals(list.get(j).get__vModel__())) {
                                                if(list.get(j).isHide()){
                                                    list.get(j).setHide(false);
                                                }
                                                showBindFormView(list, list.get(j));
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
     * The reset counterpart of showBindFormView. For a radio group, checkbox group or select
     * field, it gathers the bind lists of all options, chosen or not, and marks every field whose
     * __vModel__ appears in them as hidden. It recurses so that fields bound by those fields are
     * hidden too. It does not check the field's own hide flag, so it clears dependants of
     * already-hidden controls as well. Exceptions are printed and swallowed.
     */
    public void hideBindFormView(List<ShowDetailResult.FieldBean> list, ShowDetailResult.FieldBean child) {
        try {
            if ("el-radio-group".equals(child.get__config__().getTag())) {

                List<ShowDetailResult.OptionBean> options = child.get__slot__().getOptions();
                List<String> stringList = new ArrayList<>();
                // Returning here ends the method; the checkbox block below reads the same options
                // list and would find nothing either.
                if (options == null || options.size() == 0) {
                    return;
                }
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).getBind() != null && options.get(i).getBind().size() > 0) {
                        // Duplicate names may be collected from different options; hiding a field
                        // twice has the same effect as hiding it once.
                        stringList.addAll(options.get(i).getBind());
                    }
                }
                for (int i = 0; i < stringList.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (stringList.get(i).equals(list.get(j).get__vModel__())) {
                            list.get(j).setHide(true);
                            hideBindFormView(list, list.get(j));
                        }
                    }
                }
            }
            // A field can match both blocks, for example a radio-group tag with type "select", and
            // is then processed twice with the same result.
            if ("el-checkbox-group".equals(child.get__config__().getTag())||"select".equals(child.getType())) {

                List<ShowDetailResult.OptionBean> options = child.get__slot__().getOptions();
                List<String> stringList = new ArrayList<>();
                if (options == null || options.size() == 0) {
                    return;
                }
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).getBind() != null && options.get(i).getBind().size() > 0) {
                        stringList.addAll(options.get(i).getBind());
                    }
                }
                for (int i = 0; i < stringList.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (stringList.get(i).equals(list.get(j).get__vModel__())) {
                            list.get(j).setHide(true);
                            hideBindFormView(list, list.get(j));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds the summary rows for one record. The first row is the creation time; then each
     * visible field adds zero or more rows, picked by its tag and its type. The tag and type
     * checks are independent ifs, so one field can add rows from more than one branch. Each branch
     * catches its own exceptions, so a malformed value drops only that field's rows. Finally, at
     * most i1 rows are shown in a freshly made ItemChildAdapter.
     */
    public void setItemData(List<ShowDetailResult.FieldBean> list, RecyclerView rcv_approval, String create_time) {
        List<ItemResult> itemList = new ArrayList<>();
        // create_time arrives already formatted by DateUtils.getSpecialTime in onBindViewHolder.
        ItemResult itemResult = new ItemResult("发起时间",create_time);

        itemList.add(itemResult);
        // The row cap: the time row plus three field rows. Each added duration row raises the cap
        // by one, so a duration never pushes out the field row that follows it.
        int i1 = 4;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isHide()) {
                ShowDetailResult.FieldBean child = list.get(i);
                // The default is a JSON string, so Gson strips the quotes and unescapes it; for
                // example, "\"abc\"" becomes abc.
                if ("el-input".equals(child.get__config__().getTag())) {
                    try {
                        if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                            Type stringTypes = new TypeToken<String>() {
                            }.getType();
                            String ss1 = new Gson().fromJson(child.get__config__().getDefaultValue(), stringTypes);
                            itemList.add(new ItemResult(child.get__config__().getLabel(),ss1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A non-zero base_time is multiplied by 1000 before it is passed to
                // DateUtils.timeStamp2Date with a null second argument; a zero base_time falls
                // back to the stored show_time text.
                if("reissue_time".equals(child.getType())){
                    try {
                        if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                            Type stringTypes = new TypeToken<ShowDetailResult.ReissueTimeBean>() {
                            }.getType();
                            ShowDetailResult.ReissueTimeBean reissueTimeBean = new Gson().fromJson(child.get__config__().getDefaultValue(), stringTypes);
                            String time;
                            if(reissueTimeBean.getBase_time() != 0){
                                time = DateUtils.timeStamp2Date(reissueTimeBean.getBase_time()*1000,null);
                            }else {
                                time = reissueTimeBean.getShow_time();
                            }
                            itemList.add(new ItemResult(child.get__config__().getLabel(),time));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Selects store a JSON list of chosen items, and the row value is their names
                // joined with ",". The item class, and which name is used, depend on the field
                // type, which is checked in the order shown; a type that matches none of them adds
                // nothing.
                if ("el-select".equals(child.get__config__().getTag())) {
                    try {
                        if ("employee".equals(child.getType())) {
                            if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                                Type zbTypes = new TypeToken<List<HomeOrganizationResult.LeaderBean>>() {
                                }.getType();
                                List<HomeOrganizationResult.LeaderBean> zb = new Gson().fromJson(child.get__config__().getDefaultValue(), zbTypes);
                                if (zb != null&&zb.size()>0) {
                                    String name = "";
                                    for(int j =0;j<zb.size();j++){
                                        if(j == 0){
                                            name = zb.get(j).getName();
                                        }else {
                                            name = name + ","+ zb.get(j).getName();
                                        }
                                    }
                                    itemList.add(new ItemResult(child.get__config__().getLabel(),name));
                                }
                            }
                        } else if ("approval".equals(child.getType())) {
                            if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                                Type zbTypes = new TypeToken<List<ApprovalListResult.ListBean>>() {
                                }.getType();
                                List<ApprovalListResult.ListBean> zb = new Gson().fromJson(child.get__config__().getDefaultValue(), zbTypes);
                                if (zb != null&&zb.size()>0) {
                                    String name = "";
                                    for(int j =0;j<zb.size();j++){
                                        if(j == 0){
                                            // Each linked approval reads as
                                            // "<employee>提交的<approval name>". An entry without an
                                            // employee throws inside the try, so the whole field
                                            // adds no row.
                                            name = zb.get(j).getEmployee().getName()+"提交的"+zb.get(j).getApproval_name();
                                        }else {
                                            name = name + ","+ zb.get(j).getEmployee().getName()+"提交的"+zb.get(j).getApproval_name();
                                        }
                                    }
                                    itemList.add(new ItemResult(child.get__config__().getLabel(),name));
                                }
                            }
                        } else if ("purchase_type".equals(child.getType()) || "leave_type".equals(child.getType()) || "company".equals(child.getType()) || "signet".equals(child.getType()) || "aptitude".equals(child.getType())) {
                            if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                                Type zbTypes = new TypeToken<List<SelectOptionBean>>() {
                                }.getType();
                                List<SelectOptionBean> zb = new Gson().fromJson(child.get__config__().getDefaultValue(), zbTypes);
                                if (zb != null&&zb.size()>0) {
                                    String name = "";
                                    for(int j =0;j<zb.size();j++){
                                        if(j == 0){
                                            name = zb.get(j).getName();
                                        }else {
                                            name = name + ","+ zb.get(j).getName();
                                        }
                                    }
                                    itemList.add(new ItemResult(child.get__config__().getLabel(),name));
                                }
                            }
                        } else if ("projectName".equals(child.getType())) {
                            // The default may be either an array, detected only by the presence of
                            // both brackets, whose first element is used, or a single object. A
                            // non-empty company_name adds a "所属单位" row that does not raise the cap
                            // i1, so it can push a later field row past the limit.
                            SelectOptionBean zb = null;
                            if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                                if(child.get__config__().getDefaultValue().contains("[")&&child.get__config__().getDefaultValue().contains("]")){
                                    Type zbTypes = new TypeToken<List<SelectOptionBean>>() {
                                    }.getType();
                                    List<SelectOptionBean> list1 = new Gson().fromJson(child.get__config__().getDefaultValue(), zbTypes);
                                     if(list1 != null &&list1.size() > 0){
                                        zb = list1.get(0);
                                    }
                                }else {
                                    Type zbTypes = new TypeToken<SelectOptionBean>() {
                                    }.getType();
                                    zb = new Gson().fromJson(child.get__config__().getDefaultValue(), zbTypes);
                                }

                                if (zb != null) {
                                    itemList.add(new ItemResult(child.get__config__().getLabel(),zb.getName()));
                                    if(!TextUtils.isEmpty(zb.getCompany_name())){
                                        itemList.add(new ItemResult("所属单位",zb.getCompany_name()));
                                    }

                                }
                            }
                        } else if ("car".equals(child.getType())) {
                            if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                                Type zbTypes = new TypeToken<List<SelectOptionBean>>() {
                                }.getType();
                                List<SelectOptionBean> zb = new Gson().fromJson(child.get__config__().getDefaultValue(), zbTypes);
                                if (zb != null&&zb.size()>0) {
                                    String name = "";
                                    for(int j =0;j<zb.size();j++){
                                        if(j == 0){
                                            // For each car, a non-empty code is preferred over the
                                            // name, so the entries [code X1] and [no code, name Y]
                                            // give "X1,Y".
                                            if(!TextUtils.isEmpty(zb.get(j).getCode())){
                                                name = zb.get(j).getCode();
                                            }else {
                                                name = zb.get(j).getName();
                                            }

                                        }else {
                                            if(!TextUtils.isEmpty(zb.get(j).getCode())) {
                                                name = name + ","+ zb.get(j).getCode();
                                            }else {
                                                name = name + ","+ zb.get(j).getName();
                                            }

                                        }
                                    }
                                    itemList.add(new ItemResult(child.get__config__().getLabel(),name));
                                }
                            }
                        } else if ("select".equals(child.getType())) {
                            if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                                Type zbTypes = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                                }.getType();
                                List<ShowDetailResult.OptionBean> zb = new Gson().fromJson(child.get__config__().getDefaultValue(), zbTypes);
                                if (zb != null&&zb.size()>0) {
                                    String name = "";
                                    for(int j =0;j<zb.size();j++){
                                        if(j == 0){
                                            name = zb.get(j).getLabel();
                                        }else {
                                            name = name + ","+ zb.get(j).getLabel();
                                        }
                                    }
                                    itemList.add(new ItemResult(child.get__config__().getLabel(),name));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Radio groups store a single option object, and its label becomes the value. A
                // parse failure is ignored silently, unlike most other branches.
                if ("el-radio-group".equals(child.get__config__().getTag())) {
                    try {
                        if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                            Type beTypes = new TypeToken<ShowDetailResult.OptionBean>() {
                            }.getType();
                            ShowDetailResult.OptionBean bean = new Gson().fromJson(child.get__config__().getDefaultValue(), beTypes);
                            itemList.add(new ItemResult(child.get__config__().getLabel(),bean.getLabel()));
                        }
                    } catch (Exception e) {
                    }
                }
                // Checkbox groups store an array of options, and their labels are joined with ",".
                if ("el-checkbox-group".equals(child.get__config__().getTag())) {
                    try {
                        if ((!TextUtils.isEmpty(child.get__config__().getDefaultValue())) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                            Type beTypes = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                            }.getType();
                            List<ShowDetailResult.OptionBean> values = new Gson().fromJson(child.get__config__().getDefaultValue(), beTypes);
                            if (values != null&&values.size()>0) {
                                String name = "";
                                for(int j =0;j<values.size();j++){
                                    if(j == 0){
                                        name = values.get(j).getLabel();
                                    }else {
                                        name = name + ","+ values.get(j).getLabel();
                                    }
                                }
                                itemList.add(new ItemResult(child.get__config__().getLabel(),name));
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                if ("el-date-picker".equals(child.get__config__().getTag())) {
                    // Unlike the "datetime" branch, this one has no emptiness check. It adds a row
                    // with whatever Gson returns for the default, and the row is skipped only if
                    // Gson throws.
                    if ("date".equals(child.getType())) {
                        try {
                            Type stringTypes = new TypeToken<String>() {
                            }.getType();
                            String s = new Gson().fromJson(child.get__config__().getDefaultValue(), stringTypes);
                            itemList.add(new ItemResult(child.get__config__().getLabel(),s));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Only an array of exactly two strings forms a range, shown as "start 至 end".
                    // When show_duration is set, a "时长" row follows: the duration with 小时 when
                    // duration_type is "1", or 天 for any other value. The cap grows by one to make
                    // room for it.
                    if ("daterange".equals(child.getType())) {
                        try {
                            if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                                Type stringTypes = new TypeToken<List<String>>() {
                                }.getType();
                                List<String> stringList = new Gson().fromJson(child.get__config__().getDefaultValue(), stringTypes);
                                if (stringList != null&&stringList.size()==2) {
                                    itemList.add(new ItemResult(child.get__config__().getLabel(),stringList.get(0)+ " 至 "+stringList.get(1)));

                                    if(child.get__config__().getShow_duration()){
                                        itemList.add(new ItemResult("时长",child.get__config__().getDuration()+("1".equals(child.get__config__().getDuration_type())?"小时":"天")));
                                        i1 += 1;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Same handling as "daterange", applied to ranges that include times.
                    if ("datetimerange".equals(child.getType())) {
                        try {
                            if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                                Type stringTypes = new TypeToken<List<String>>() {
                                }.getType();
                                List<String> stringList = new Gson().fromJson(child.get__config__().getDefaultValue(), stringTypes);
                                if (stringList != null&&stringList.size()==2) {
                                    itemList.add(new ItemResult(child.get__config__().getLabel(),stringList.get(0)+ " 至 "+stringList.get(1)));

                                    if(child.get__config__().getShow_duration()){
                                        itemList.add(new ItemResult("时长",child.get__config__().getDuration()+("1".equals(child.get__config__().getDuration_type())?"小时":"天")));
                                        i1 += 1;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // A single date-time string, added only when the default is non-empty and not
                    // an empty JSON string.
                    if ("datetime".equals(child.getType())) {
                        try {
                            if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"\"\"".equals(child.get__config__().getDefaultValue())) {
                                Type stringTypes = new TypeToken<String>() {
                                }.getType();
                                String s = new Gson().fromJson(child.get__config__().getDefaultValue(), stringTypes);
                                itemList.add(new ItemResult(child.get__config__().getLabel(),s));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                if ("el-time-picker".equals(child.get__config__().getTag())) {
                    // Like the "date" branch, this adds the row without first checking for an
                    // empty default.
                    if ("time".equals(child.getType())) {
                        try {
                            Type stringTypes = new TypeToken<String>() {
                            }.getType();
                            String s = new Gson().fromJson(child.get__config__().getDefaultValue(), stringTypes);
                            itemList.add(new ItemResult(child.get__config__().getLabel(),s));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Table contents are not summarised; the row shows only the fixed marker 【表格】.
                if ("EditTable".equals(child.get__config__().getTag())) {
                    itemList.add(new ItemResult(child.get__config__().getLabel(),"【表格】"));
                }
                // Expense lines are summed by getTotalMoney into one "总金额" row. An empty array is
                // skipped before parsing, and parse errors are ignored.
                if ("fee".equals(child.getType())) {
                    if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"[]".equals(child.get__config__().getDefaultValue())&& !"\"\"".equals(child.get__config__().getDefaultValue())) {
                        try {
                            Type beTypes = new TypeToken<List<AddReimbBean>>() {
                            }.getType();
                            List<AddReimbBean> addReimbBeanList = new Gson().fromJson(child.get__config__().getDefaultValue(), beTypes);
                            if(addReimbBeanList != null && addReimbBeanList.size()>0){
                                itemList.add(new ItemResult("总金额",getTotalMoney(addReimbBeanList)));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // Only the payee name is shown, and only when it is non-empty.
                if ("payInfo".equals(child.getType())) {
                    if (!TextUtils.isEmpty(child.get__config__().getDefaultValue()) && !"[]".equals(child.get__config__().getDefaultValue())&& !"\"\"".equals(child.get__config__().getDefaultValue())) {
                        try {
                            Type beTypes = new TypeToken<PayeeBean>() {
                            }.getType();
                            PayeeBean payeeBean = new Gson().fromJson(child.get__config__().getDefaultValue(), beTypes);
                            if(payeeBean != null && !TextUtils.isEmpty(payeeBean.getPayeeName())){
                                itemList.add(new ItemResult("收款人",payeeBean.getPayeeName()));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // A new layout manager and adapter are attached on every bind, which replaces the adapter
        // that onBindViewHolder cleared.
        rcv_approval.setLayoutManager(new LinearLayoutManager(context));
        ItemChildAdapter approveAdpter = new ItemChildAdapter(context);
        rcv_approval.setAdapter(approveAdpter);
        // This takes the first min(size, i1) rows. For example, the time row plus five field rows
        // with no duration gives 6 rows against a cap of 4, so 4 are shown. subList is a view of
        // itemList, but itemList is local and not changed afterwards.
        if(itemList.size()<i1){
            approveAdpter.updateListView(itemList.subList(0, itemList.size()),false);
        }else {
            approveAdpter.updateListView(itemList.subList(0, i1),false);
        }

        approveAdpter.notifyDataSetChanged();
    }

    /**
     * The running total starts as the string "0", and each line's money is added through
     * BigDecimalUtils.add with 2 as its third argument. The result reads "<amount>元（<capital
     * form>）"; for example, a total of 12.5 yields "12.5元（壹拾贰元伍角）".
     */
    public String getTotalMoney(List<AddReimbBean> addReimbBeanList){
        String money = "0";
        for (int i=0;i< addReimbBeanList.size();i++){
            money = BigDecimalUtils.add(money,addReimbBeanList.get(i).getMoney(),2);
        }

        String total = money+"元（"+digitUppercase(money+"")+"）";
        return total;
    }

    /**
     * Converts a decimal string to Chinese capital numerals. The integer part is processed in
     * groups of four digits, lowest group first, with the group units 元, 万 and 亿. Within a group,
     * the digits take the units blank, 拾, 佰 and 仟. Regex passes merge runs of 零, and up to two
     * decimal digits become 角 and 分. Example: "12.5" gives 壹拾贰元伍角.
     */
    public String digitUppercase(String n){
        int fraction_len = n.length();
        if(fraction_len==0) {
            return "";
        }
        // A value equal to zero, such as "0" or "0.00", returns the fixed text at once.
        if(Double.parseDouble(n)==0){
            return "零元整";
        }
        String[] fraction = {"角", "分"};
        String[] digit = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
        String[][] unit = {new String[]{"元", "万", "亿"},
                new String[]{"", "拾", "佰", "仟"}};

        String head = "";
        String tail = "";

        String[] strings = n.split("\\.");

        // The fraction is dropped here and handled later from the split string, so "100.05" yields
        // integer 100 and fraction "05".
        int integer = (int) Math.floor(Double.parseDouble(n));
        for(int i = 0; i < unit[0].length && integer > 0; ++i) {
            String p = "";
            // An all-zero group above the lowest one contributes just 零 without a unit. The lowest
            // group always takes the else branch, so the 元 unit is always written.
            if(integer%10000 == 0&&i!=0){
                integer = integer/10000;
                integer = (int) Math.floor((double) integer);
                p = "零" + p;
            }else {
                // Builds the group from its lowest digit upward. For 100, the steps are 零, then
                // 零拾零, then 壹佰零拾零.
                for(int j = 0; j < unit[1].length && integer > 0; ++j) {
                    p = digit[integer%10] + unit[1][j] + p;
                    integer = integer/10;
                    integer = (int) Math.floor((double) integer);
                }
                // Tracing 壹佰零拾零: "(零.)+" turns 零拾 into 零, giving 壹佰零零; "(零零)+" then gives 壹佰零. An
                // empty group becomes 零.
                p = p
                        .replaceAll("(零.)+", "零")
                        .replaceAll("^$", "零")
                        .replaceAll("(零零)+", "零")
                ;
                p += unit[0][i];
            }
            // tail carries the text of the lower groups already processed. Moving a 零 that sits
            // before a unit to after it turns 壹佰零元 into 壹佰元零, and 零万 into 万零.
            p = p+tail;
            tail = p.replace("零"+unit[0][i],unit[0][i]+"零");
            if(i>0){
                tail = tail.replace("零"+unit[0][i-1],unit[0][i-1]+"零");
            }
            head = tail;
        }

        // the fractional part is collected separately from the integer part
        tail = "";
        // fraction_len is reused here as the number of pieces from splitting on "."; more than one
        // piece means a decimal part exists.
        fraction_len = strings.length;
        if(fraction_len>1){
            String fractions = strings[1];
            // At most two decimal digits are read, one for 角 and one for 分. Further digits are
            // ignored rather than rounded, so "1.239" gives 壹元贰角叁分.
            int l = fraction.length < fractions.length() ? fraction.length : fractions.length();
            for(int i = 0; i < l; ++i) {
                int d = Integer.parseInt(fractions.substring(i, i+1));
                if(d!=0) {
                    // A zero 角 followed by a non-zero 分 inserts 零 when an integer part exists, so
                    // "100.05" gives 壹佰元零伍分.
                    if (head.length()>0&&tail.length()==0&&i>0){
                        tail ="零";
                    }
                    tail += (digit[d] + fraction[i]);
                }
            }
        }
        // A missing or all-zero fraction ends the text with 整.
        head = head + (tail.length()==0 ? "整" : tail);
        // Joining the parts can leave doubled 零, as in 壹佰元零 plus 零伍分, which this collapses to a
        // single 零.
        head = head.replaceAll("(零零)+", "零");
        // A 零 left before 整 is dropped, so "100" gives 壹佰元零整, which becomes 壹佰元整; likewise 10000
        // gives 壹万元整.
        head = head.replace("零整", "整");

        return head;
    }

    /**
     * Called after each row toggle with the adapter's live list, so the receiver can read every
     * record's isCheck state.
     */
    public interface OnStoreCallBack {
        void onOutStore(List<ApprovalListResult.ListBean> list);
    }


    /**
     * An empty or null list still reports one row, so that getItemViewType can show a placeholder
     * in it.
     */
    @Override
    public int getItemCount() {
        if (dataBeanList != null && dataBeanList.size() != 0)
            return dataBeanList.size();
        else
            return 1;
    }

    /**
     * The null test comes first because calling size() on a null list would throw.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null)
            return TYPE_NULL;
        if (dataBeanList.size() == 0)
            return TYPE_NOTHING;
        return TYPE_CONTENT;
    }

    /**
     * Row views for a content row, bound by ButterKnife on construction. The nested list is looked
     * up under R.id.rcv_chid.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_approval_name)
        TextView tv_approval_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.rcv_chid)
        RecyclerView rcv_child;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.view_stub)
        View view_stub;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.iv_check)
        ImageView iv_check;


        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the empty-list placeholder; its text and image are set in onBindViewHolder.
     */
    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the null-list placeholder; it keeps no view references because nothing is bound
     * into it.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

}
