/*
 * Shows a full-screen, non-cancelable list of reimbursement types, reusing the dialog_radio
 * layout, and returns the tapped type through OnSelTimeClickListener. The constructor copies the
 * given types and initView shows the dialog, binds them to a ReimbTypeAdapter and wires the close
 * icon and item taps. An item tap is passed on and closes the dialog only when a listener has been
 * registered, which may happen any time after construction.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.R;
import com.evvalio.oa.adapter.ReimbTypeAdapter;
import com.evvalio.oa.model.ReimbursementType;

import java.util.ArrayList;
import java.util.List;

public class ReimbTypeDialog {
    private AlertDialog dlg;
    private Window window;
    private TextView tv_title;
    private ImageView imgClose;
    private RecyclerView rcv1;
    private ReimbTypeAdapter listAdapter;
    private List<ReimbursementType> list = new ArrayList<>();
    private Context mContext;

    public ReimbTypeDialog(Context context, List<ReimbursementType> optionBeans) {
        this.mContext = context;
        // The types are copied into a list owned by this dialog, so the caller's list is not read
        // again; null yields an empty list.
        list.clear();
        if(optionBeans!=null){
            list.addAll(optionBeans);
        }
        initView();
    }

    public void setTitle(String title){
        // A null or empty title is skipped, so the layout's own title text stays in place.
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext,R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_radio);
        // The full-screen size is applied after the content view is set on the already-shown
        // window.
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //允许dialog 弹出软键盘
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_title = (TextView)window.findViewById(R.id.title);
        imgClose = (ImageView)window.findViewById(R.id.imgClose);
        rcv1 = (RecyclerView) window.findViewById(R.id.rcv1);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter = new ReimbTypeAdapter(mContext);
        rcv1.setAdapter(listAdapter);
        listAdapter.updateListView(list,false);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With back and outside taps disabled, this icon and an item tap are the only
                // exits.
                hide();
            }
        });

        listAdapter.setOnitemClickListener(new ReimbTypeAdapter.OnitemClickListener() {
            @Override
            public void onItemClick(ReimbursementType reimbursementType) {
                // If no listener is set, the tapped type is ignored and the dialog remains open;
                // otherwise the caller receives it first and then the dialog closes.
                if(onSelTimeClickListener!=null) {
                    onSelTimeClickListener.onConfirmClick(reimbursementType);
                    hide();
                }
            }
        });
    }

    public void hide(){
        if(dlg!=null){
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public interface OnSelTimeClickListener{
        void onConfirmClick(ReimbursementType reimbursementType);
    }

    private OnSelTimeClickListener onSelTimeClickListener;

    public void setOnSelTimeClickListener(OnSelTimeClickListener onItemClickListener) {
        onSelTimeClickListener = onItemClickListener;
    }

}
