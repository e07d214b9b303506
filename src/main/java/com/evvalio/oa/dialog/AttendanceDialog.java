/*
 * Shows a full-screen, non-cancelable dialog that lists attendance approval items and reports the
 * item the user taps. The constructor copies the given items and at once builds and shows the
 * dialog through initView. That is why setTitle and setOnSelTimeClickListener are meant to be
 * called on an already visible dialog. Tapping a row passes that item to the listener and closes
 * the dialog, and the close icon only closes it.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.R;
import com.evvalio.oa.adapter.AttendanceOptionAdapter;
import com.evvalio.oa.model.AttendanceStatResult;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDialog {


    private ImageView imgClose;
    private TextView tv_title;
    private RelativeLayout rl_parent;
    private RecyclerView rcv1;
    private OnSelTimeClickListener onSelTimeClickListener;
    private AttendanceOptionAdapter listAdapter;
    private AlertDialog dlg;
    private Window window;
    private Context mContext;
    private List<AttendanceStatResult.AttendanceApprovalsBean> list = new ArrayList<>();


    /**
     * A null addrList gives an empty list. The elements are copied into this dialog's own list, so
     * later adds or removes on the caller's list do not change what is shown.
     */
    public AttendanceDialog(Context mcontext,List<AttendanceStatResult.AttendanceApprovalsBean> addrList) {

        this.mContext = mcontext;

        list.clear();
        if(null != addrList){
            list.addAll(addrList);
        }
        // 对话框和弹出框的标题内容初始化数据
        initView();
    }

    /**
     * A null or empty title keeps the layout's default text. tv_title is non-null here only
     * because initView already ran inside the constructor.
     */
    public void setTitle(String title){
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
    }

    /**
     * 对话框和弹出框的标题内容初始化数据
     */
    public void initView() {

        // show runs before the window's content view is replaced. The alert installs its own
        // content when it is first created, and a layout set earlier would be overwritten.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_attendance);
        dlg.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // AlertDialog may set FLAG_ALT_FOCUSABLE_IM on its window, which keeps the soft keyboard
        // from attaching to views inside it. Clearing the flag lets input fields in the custom
        // layout get the keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_title = window.findViewById(R.id.title);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        rcv1 = window.findViewById(R.id.rcv1);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(layoutmanager);
        listAdapter = new AttendanceOptionAdapter(mContext);
        rcv1.setAdapter(listAdapter);
        listAdapter.updateListView(list,false);

        imgClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        listAdapter.setOnitemClickListener(new AttendanceOptionAdapter.OnitemClickListener() {
            @Override
            public void onItemClick(AttendanceStatResult.AttendanceApprovalsBean item) {
                // With no listener set, tapping a row does nothing and the dialog stays open. The
                // close icon is then the only way out, because back and outside touches are
                // disabled.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(item);
                    hide();
                }
            }
        });

    }

    /**
     * Closes the dialog through hide, cancel and dismiss in turn. A null dlg is skipped, though
     * dlg is always assigned in the constructor.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener listener) {
        this.onSelTimeClickListener = listener;
    }

    public interface OnSelTimeClickListener {
        void onConfirmClick(AttendanceStatResult.AttendanceApprovalsBean item);
    }


}
