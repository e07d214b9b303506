/*
 * Shows a full-screen, non-cancelable dialog of checkable options and a submit button. The
 * constructor copies the options, then builds and shows the dialog at once. Titles and listeners
 * are therefore set on a visible dialog. On submit, the adapter's current check flags decide the
 * outcome. If no row is checked, a toast appears and the dialog stays open. Otherwise the listener
 * is called with the dialog's list and the dialog closes. The close icon simply closes it without
 * calling the listener.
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.R;
import com.evvalio.oa.adapter.CheckboxOptionAdapter;
import com.evvalio.oa.model.ShowDetailResult;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxDialog {


    private ImageView imgClose;
    private TextView tvSubmit;
    private TextView tvTitle;
    private RecyclerView rcv1;
    private OnSelTimeClickListener onSelTimeClickListener;
    private List<ShowDetailResult.OptionBean> list=new ArrayList<>();
    private CheckboxOptionAdapter listAdapter;
    private AlertDialog dlg;
    private Window window;
    private Context mContext;


    /**
     * A null addrList leaves the list empty. In that case every submit ends in the "please select"
     * toast, since nothing can be checked.
     */
    public CheckBoxDialog(Context mcontext, List<ShowDetailResult.OptionBean> addrList) {
        this.mContext = mcontext;
        list.clear();
        if(null!=addrList){
            list.addAll(addrList);
        }
        // 对话框和弹出框的标题内容初始化数据
        initView();
    }

    /**
     * Ignores null or empty titles. It works only because initView has already set tvTitle during
     * construction.
     */
    public void setTitle(String title){
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    /**
     * 对话框和弹出框的标题内容初始化数据
     */
    public void initView() {

        // The custom layout is set on the window after show, because the alert installs its own
        // content on first creation and would replace an earlier layout.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_checkbox);
        dlg.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Clears the flag AlertDialog may set to block the soft keyboard, so inputs in this layout
        // can still get it.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        tvTitle = window.findViewById(R.id.title);
        imgClose = window.findViewById(R.id.imgClose);
        rcv1 = window.findViewById(R.id.rcv1);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(layoutmanager);
        listAdapter = new CheckboxOptionAdapter(mContext);
        rcv1.setAdapter(listAdapter);
        listAdapter.updateListView(list,false);

        imgClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                hide();
            }
        });

       tvSubmit.setOnClickListener(new View.OnClickListener(){
           @Override
           public void onClick(View view) {
               // Walks the adapter's rows by index and pairs row i with list.get(i). Only the size
               // of spList is then used to decide the outcome. For example, with three options and
               // only the second checked, spList has one entry, so the listener runs. With none
               // checked it has zero entries and the toast is shown.
               List<ShowDetailResult.OptionBean> spList =new ArrayList<>();
               for (int i = 0; i <  listAdapter.getDataBeanList().size(); i++) {
                   if (listAdapter.getDataBeanList().get(i).isCheck) {
                       spList.add(list.get(i));
                   }
               }
               if(spList.size()>0){
                   // When no listener is set, a valid selection neither notifies anyone nor closes
                   // the dialog.
                   if (onSelTimeClickListener != null) {
                       onSelTimeClickListener.onConfirmClick(list);
                       hide();
                   }
               }else{
                   Toast.makeText(mContext,"请选择",Toast.LENGTH_SHORT).show();
               }
           }
       });

    }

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
        void onConfirmClick(List<ShowDetailResult.OptionBean> list);
    }


}
