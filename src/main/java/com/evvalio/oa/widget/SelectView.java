/*
 * Form row for picking one or more options, either editable or read-only. setDate stores the
 * options, mode and field, and fills the text from the field's JSON default value. In edit mode a
 * tap on the row calls showDateDialog, which builds a SelectOptionDialog over the stored list.
 * When the dialog confirms, its list replaces the stored one, the checked items are joined by
 * commas into the shown text, and the callback receives only the checked items. Type 6 shows
 * option codes instead of names, and types 2, 6 and 7 force single selection.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.dialog.SelectOptionDialog;
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectView extends LinearLayout {
    /**
     * Full option set with isCheck flags; replaced by setDate and again by each dialog
     * confirmation, so getDefaultValue reflects the latest choice.
     */
    private List<SelectOptionBean> list = new ArrayList<>();
    /**
     * isEdit starts false, so row taps do nothing until setDate enables editing.
     */
    private boolean multi, isEdit;
    /**
     * Chooses the shown text per option: 6 means the code, any other value means the name.
     */
    private int type;
    private ShowDetailResult.FieldBean bean;
    private TextView tv_date;
    private TextView tv_required, tv_label;
    private RelativeLayout rl_parent;
    /**
     * Set either directly or through the setter; while it is null, confirmations only update the
     * text.
     */
    public onChefClickCallBack onChefClickCallBack;
    private ImageView iv_arrow;


    public SelectView(Context context) {
        super(context);
        init(context);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date, this);
        tv_required = findViewById(R.id.tv_required);
        tv_label = findViewById(R.id.tv_label);
        tv_date = findViewById(R.id.tv_date);
        iv_arrow = findViewById(R.id.iv_arrow);
        rl_parent = findViewById(R.id.rl_parent);
        rl_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit) {
                    showDateDialog();
                }
            }
        });
    }

    public List<SelectOptionBean> getDefaultValue() {
        List<SelectOptionBean> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).isCheck) {
                list.add(this.list.get(i));
            }
        }
        return list;
    }

    /**
     * Needs setDate to have run first, because the title is read from bean, which is null before
     * that.
     */
    public void showDateDialog() {
        SelectOptionDialog mDateDialog = new SelectOptionDialog(getContext(), list, multi,type);
        mDateDialog.setTitle(bean.get__config__().getLabel());
        mDateDialog.setOnSelTimeClickListener(new SelectOptionDialog.OnSelTimeClickListener() {

            @Override
            public void onConfirmClick(List<SelectOptionBean> ids) {
                // Storing the dialog's list keeps getDefaultValue and the next dialog in step with
                // the choice just made.
                list = ids;
                // This local list shadows the field and collects only the checked items for the
                // callback.
                List<SelectOptionBean> list = new ArrayList<>();
                String cDate = "";
                for (int i = 0; i < ids.size(); i++) {
                    if (ids.get(i).isCheck) {
                        list.add(ids.get(i));
                        // The first checked item starts the string and later ones are added with a
                        // comma: checked A and B give "A,B". With type 6 the code is used even
                        // when it is empty, with no fallback to the name as in setDate.
                        if (TextUtils.isEmpty(cDate)) {
                            if(type == 6){
                                cDate = ids.get(i).getCode();
                            }else {
                                cDate = ids.get(i).getName();
                            }
                        } else {
                            if(type == 6){
                                cDate = cDate + "," + ids.get(i).getCode();
                            }else {
                                cDate = cDate + "," + ids.get(i).getName();
                            }
                        }
                    }
                }
                // Nothing checked leaves the text empty.
                tv_date.setText(cDate);
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onSelect(list);
                }
            }
        });

    }


    /**
     * Sets up the row; the type and isEdit given here decide the dialog's selection mode and
     * whether a tap opens it at all.
     */
    public void setDate(ShowDetailResult.FieldBean date, List<SelectOptionBean> optionBeans, int type, boolean isEdit) {
        this.type = type;
        this.isEdit = isEdit;
        this.list = optionBeans;
        bean = date;
        multi = date.isMultiple();
        // Overrides the field's multiple flag, so for these types the dialog always gets single
        // selection.
        if(type == 2 || type == 6|| type == 7){
            multi = false;
        }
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
        // Read-only mode greys the label, drops the hint and hides the arrow.
        if (!isEdit) {
            tv_label.setTextColor(Color.parseColor("#999999"));
            tv_date.setHint("");
            iv_arrow.setVisibility(View.GONE);
            tv_label.setTypeface(null, Typeface.BOLD);
            String cDate = "";
            try {
                // The default is read as a JSON array of options. A literal [] is not excluded
                // here: it parses to an empty list, which leaves the text unchanged.
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                    Type type1 = new TypeToken<List<SelectOptionBean>>() {
                    }.getType();
                    List<SelectOptionBean> ids = new Gson().fromJson(bean.get__config__().getDefaultValue(), type1);
                    if (ids != null && ids.size() > 0) {
                        for (int i = 0; i < ids.size(); i++) {
                            if (i == 0) {
                                // For type 6 the code is preferred and the name is used when the
                                // code is empty: [{"code":"P1"},{"name":"B"}] gives "P1,B".
                                if (type == 6) {
                                    if (!TextUtils.isEmpty(ids.get(i).getCode())) {
                                        cDate = ids.get(i).getCode();
                                    } else {
                                        cDate = ids.get(i).getName();
                                    }
                                } else {
                                    cDate = ids.get(i).getName();
                                }
                            } else {
                                if (type == 6) {
                                    if (!TextUtils.isEmpty(ids.get(i).getCode())) {
                                        cDate = cDate + "," + ids.get(i).getCode();
                                    } else {
                                        cDate = cDate + "," + ids.get(i).getName();
                                    }
                                } else {
                                    cDate = cDate + "," + ids.get(i).getName();
                                }

                            }
                        }
                        // Reached only for a non-empty list; otherwise the text and enabled state
                        // stay as they were.
                        tv_date.setText(cDate);
                        tv_date.setEnabled(false);
                    }
                } else {
                    tv_date.setText("");
                    tv_date.setEnabled(false);
                    iv_arrow.setVisibility(View.GONE);
                    tv_date.setHint("");
                }
            } catch (Exception e) {

            }
        } else {
            // Edit mode keeps the dark label and parses the default the same way, but leaves the
            // text enabled.
            tv_label.setTextColor(Color.parseColor("#262626"));
            String cDate = "";
            try {
                // An empty default or "" leaves the text and hint untouched, so the placeholder
                // set above stays visible.
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                    Type type1 = new TypeToken<List<SelectOptionBean>>() {
                    }.getType();
                    List<SelectOptionBean> ids = new Gson().fromJson(bean.get__config__().getDefaultValue(), type1);
                    if (ids != null && ids.size() > 0) {
                        for (int i = 0; i < ids.size(); i++) {
                            if (i == 0) {
                                if (type == 6) {
                                    if (!TextUtils.isEmpty(ids.get(i).getCode())) {
                                        cDate = ids.get(i).getCode();
                                    } else {
                                        cDate = ids.get(i).getName();
                                    }
                                } else {
                                    cDate = ids.get(i).getName();
                                }
                            } else {
                                if (type == 6) {
                                    if (!TextUtils.isEmpty(ids.get(i).getCode())) {
                                        cDate = cDate + "," + ids.get(i).getCode();
                                    } else {
                                        cDate = cDate + "," + ids.get(i).getName();
                                    }
                                } else {
                                    cDate = cDate + "," + ids.get(i).getName();
                                }
                            }
                        }
                        tv_date.setText(cDate);
                        tv_date.setEnabled(true);
                    }
                }
            } catch (Exception e) {

            }

            // Placed after the try block, so the arrow shows in edit mode even when parsing
            // failed.
            iv_arrow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the joined text as shown, for example "A,B", not the option objects.
     */
    public String getData() {
        return tv_date.getText().toString();
    }

    /**
     * Receives only the checked options after each dialog confirmation.
     */
    public interface onChefClickCallBack {
        void onSelect(List<SelectOptionBean> ids);
    }

    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }
}
