/*
 * Shows a full-screen dialog that lists approval records for field attendance check-ins in a
 * vertical RecyclerView. The constructor keeps the caller's list and builds the dialog, which
 * appears at once. Taps on list items reach the adapter's listener, which forwards them to an
 * optional OnSelTimeClickListener. The OK text view is the only way to close the dialog, because
 * the back key and outside taps are disabled.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.R;
import com.evvalio.oa.adapter.OutSideApproAdapter;
import com.evvalio.oa.model.AttendanceResult;

import java.util.ArrayList;
import java.util.List;

/*
  外勤打卡审批全部展示 wqdk
 */
public class WqdkDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private RecyclerView rcv;
    private TextView tv_ok;
    public OutSideApproAdapter outSideApproAdapter;
    public List<AttendanceResult.OutsideApprovalsBean> list = new ArrayList<>();

    public WqdkDialog(Context context, List<AttendanceResult.OutsideApprovalsBean> listBean) {
        this.mContext = context;
        // The caller's list is stored by reference and replaces the empty default list, so later
        // changes made by the caller affect the same list object.
        list = listBean;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_wqda);
        // After the content is set, the window is stretched to match the parent in both width and
        // height.
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        rcv = (RecyclerView) window.findViewById(R.id.rcv);
        tv_ok = (TextView) window.findViewById(R.id.tv_ok);
        // The adapter has to exist before the next line pushes the list into it. Reversing these
        // two calls would dereference a null adapter.
        initRecyclerView();
        outSideApproAdapter.updateListView(list,false);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mContext);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        outSideApproAdapter = new OutSideApproAdapter(mContext);
        rcv.setLayoutManager(mLayoutManager2);
        rcv.setAdapter(outSideApproAdapter);
        outSideApproAdapter.setOnItemClickListener(new OutSideApproAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                // This listener is optional. An item tap with no listener set does nothing.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(position, title);
                }
            }
        });
    }

    public void hide() {
        if (dlg != null) {
            // The dialog is hidden, then cancelled, then dismissed.
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    private OnSelTimeClickListener onSelTimeClickListener;

    public void setOnSelTimeClickListener(final OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    public interface OnSelTimeClickListener {
        void onConfirmClick(int position, String title);
    }

}
