/*
 * Shows a full-screen, read-only dialog with the attendance rules. The group name goes into tv_zw,
 * and each class entry becomes a row from CheckRuleAdapter in a vertical list. The constructor
 * stores its arguments and then builds and shows the dialog at once through initView. There is no
 * selection callback; the OK button only closes the dialog, and back or outside touches are
 * disabled.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.R;
import com.evvalio.oa.adapter.CheckRuleAdapter;
import com.evvalio.oa.model.AttendanceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：考勤规则对话框
 */
public class CheckRuleDialog {


    private AlertDialog dlg;
    private Window window;
    private Context mContext;

    private RecyclerView rcv;
    private TextView tv_zw;
    private TextView tv_ok;

    /**
     * The constructor replaces this empty default with the caller's own list object, not a copy.
     * It is passed unchanged, even when null, to the adapter.
     */
    public List<AttendanceResult.ClassesBean> classesBeans = new ArrayList<>();

    /**
     * Assigning this field or classesBeans after construction has no effect on the screen, because
     * initView has already read both of them.
     */
    public String group_name;

    public CheckRuleDialog(Context mcontext, String group_name, List<AttendanceResult.ClassesBean> classesBeans) {
        this.mContext = mcontext;
        this.group_name = group_name;
        this.classesBeans = classesBeans;
        initView();
    }

    public void initView() {

        // The dialog is shown before its window gets the custom layout, so the alert's own
        // content, installed on first creation, does not overwrite it.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_check_rule);
        dlg.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_zw = window.findViewById(R.id.tv_zw);
        rcv = window.findViewById(R.id.rcv);
        tv_ok = window.findViewById(R.id.tv_ok);

        // TextView treats a null group_name as empty text.
        tv_zw.setText(group_name);

        initRecyclerView();

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }

    private CheckRuleAdapter checkRuleAdapter;

    /**
     * Runs from initView after rcv has been looked up. Calling it earlier would fail on a null
     * RecyclerView.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv.setLayoutManager(manager);
        checkRuleAdapter = new CheckRuleAdapter(mContext);
        rcv.setAdapter(checkRuleAdapter);
        checkRuleAdapter.updateListView(classesBeans, false);
    }


    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }


}
