/*
 * Shows a full-screen picker over a list of SelectOptionBean items that the back key and outside
 * taps cannot close. It works in single- or multi-select mode and can offer a name search.
 * Building the dialog shows it at once: the constructor copies the options and calls initView,
 * which installs the layout, attaches a SelectOptionAdapter and wires every click and text
 * handler. Each bean's check flag holds the selection and its hide flag holds the search result.
 * When the choice is confirmed, the registered OnSelTimeClickListener receives the option list and
 * the dialog closes itself.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.R;
import com.evvalio.oa.adapter.SelectOptionAdapter;
import com.evvalio.oa.model.SelectOptionBean;

import java.util.ArrayList;
import java.util.List;

public class SelectOptionDialog {
    private TextView tvTitle, tvSubmit, tv_multi;
    private EditText edt_search;
    private ImageView imgClose;
    private Context mContext;
    /**
     * The list object is this dialog's own, but its beans are the caller's objects, so check and
     * hide flags set here are visible to the caller too.
     */
    private List<SelectOptionBean> list = new ArrayList<>();
    private RecyclerView rcv1;
    private Window window;
    private AlertDialog dlg;
    private SelectOptionAdapter listAdapter;

    public int type;
    /**
     * Fixed at construction: it decides whether an item tap toggles and waits for submit, or picks
     * and closes.
     */
    public boolean multi;//是否多选
    private OnSelTimeClickListener onSelTimeClickListener;
    private LinearLayout ll_find;

    /**
     * initView runs inside the constructor, so the dialog is already visible before setTitle or
     * setOnSelTimeClickListener can be called; a null optionList gives an empty picker.
     */
    public SelectOptionDialog(Context context, List<SelectOptionBean> optionList, boolean muti, int type) {
        this.type = type;
        this.mContext = context;
        this.list.clear();
        this.list = new ArrayList<>();
        if (optionList != null) {
            this.list.addAll(optionList);
        }
        this.multi = muti;
        initView();
    }


    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvTitle.setText(text);
        }
    }

    public void initView() {
        // The custom layout is set on the window after show(), so it replaces the content
        // AlertDialog installs when first shown; only imgClose or a confirmation can close it.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_select);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it has no focusable content; clearing it
        // lets the search EditText bring up the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A color int of zero is fully transparent, so only the layout's own background shows; the
        // window sits at the bottom and pans instead of resizing when the keyboard opens.
        window.setBackgroundDrawable(new ColorDrawable(0x0000));
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        tvTitle = (TextView) window.findViewById(R.id.title);
        tv_multi = (TextView) window.findViewById(R.id.tv_multi);
        edt_search = (EditText) window.findViewById(R.id.edt_search);
        ll_find = (LinearLayout) window.findViewById(R.id.ll_find);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);
        rcv1 = (RecyclerView) window.findViewById(R.id.rcv1);

        // The multi label and the submit button are shown only in multi mode; single mode confirms
        // on the first tap.
        if (multi) {
            tv_multi.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            tv_multi.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
        }

        // Only type 3 shows the search row; the same type is also handed to the adapter.
        if (type == 3) {
            ll_find.setVisibility(View.VISIBLE);
        } else {
            ll_find.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter = new SelectOptionAdapter(mContext, multi);
        rcv1.setAdapter(listAdapter);
        // Resets hide flags that a search in an earlier use may have left on the shared beans, so
        // every option starts visible.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setHide(false);
        }
        listAdapter.updateListView(list, false, type);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Matching is a case-sensitive substring test on the name: key "sal" keeps "sales"
                // but hides "Sales". A query of only spaces trims to empty and makes everything
                // visible again.
                String key = edt_search.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    for (int i = 0; i < listAdapter.getDataBeanList().size(); i++) {
                        listAdapter.getDataBeanList().get(i).setHide(false);
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < listAdapter.getDataBeanList().size(); i++) {
                        // A bean with a null or empty name never matches a non-empty key, so it is
                        // always hidden while searching.
                        if (!TextUtils.isEmpty(listAdapter.getDataBeanList().get(i).getName()) && listAdapter.getDataBeanList().get(i).getName().contains(key)) {
                            listAdapter.getDataBeanList().get(i).setHide(false);
                        } else {
                            listAdapter.getDataBeanList().get(i).setHide(true);
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At least one checked item is required; with none, a toast asks the user to
                // choose and the dialog stays open. The listener then gets the full option list,
                // checked and unchecked beans alike.
                List<SelectOptionBean> selList = new ArrayList<>();
                for (int i = 0; i < listAdapter.getDataBeanList().size(); i++) {
                    if (listAdapter.getDataBeanList().get(i).isCheck()) {
                        selList.add(list.get(i));
                    }
                }
                if (selList.size() > 0) {
                    // With no listener registered, the dialog does not close on confirm.
                    if (onSelTimeClickListener != null) {
                        onSelTimeClickListener.onConfirmClick(list);
                        hide();
                    }
                } else {
                    Toast.makeText(mContext, "请选择", Toast.LENGTH_SHORT).show();
                }
            }
        });

        listAdapter.setOnitemClickListener(new SelectOptionAdapter.OnitemClickListener() {
            @Override
            public void onItemClick(SelectOptionBean item, int pos) {

                // Multi mode only toggles the tapped item and redraws; the choice is sent later
                // from tvSubmit.
                if (multi) {
                    list.get(pos).setCheck(!list.get(pos).isCheck());
                    listAdapter.notifyDataSetChanged();
                } else {

                    // Single mode clears every check so that only the tapped bean ends up checked,
                    // then reports and closes at once with no submit step.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    list.get(pos).setCheck(true);

                    if (onSelTimeClickListener != null) {
                        onSelTimeClickListener.onConfirmClick(list);
                        hide();
                    }
                }
            }
        });

    }

    public interface OnSelTimeClickListener {
        void onConfirmClick(List<SelectOptionBean> timeBeans);
    }

    /**
     * cancel() also runs any cancel listener on the AlertDialog before it is dismissed.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

}
