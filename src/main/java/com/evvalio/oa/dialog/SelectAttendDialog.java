/*
 * Shows a full-screen, non-cancelable list dialog of ReissueTimeBean options and hands the tapped
 * item to a listener. The constructor copies the given elements into its own list and calls
 * initView. initView sets up the window, attaches SelectAttendOptionAdapter to the RecyclerView
 * with that list, and routes item taps to OnSelTimeClickListener. There is no confirm button: one
 * tap both chooses an item and closes the dialog.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.R;
import com.evvalio.oa.adapter.SelectAttendOptionAdapter;
import com.evvalio.oa.model.ShowDetailResult;

import java.util.ArrayList;
import java.util.List;

public class SelectAttendDialog {

    private Context mContext;

    private AlertDialog dlg;
    private Window window;
    private TextView tv_title;
    private ImageView imgClose;
    private RecyclerView rcv1;

    private SelectAttendOptionAdapter listAdapter;

    private OnSelTimeClickListener onSelTimeClickListener;
    /**
     * The dialog's own list; the caller's list object is not kept, only its elements.
     */
    private List<ShowDetailResult.ReissueTimeBean> list = new ArrayList<>();

    public SelectAttendDialog(Context context, List<ShowDetailResult.ReissueTimeBean> addrList) {
        this.mContext = context;
        list.clear();
        // A null list leaves the dialog with no items.
        if(addrList!=null){
            list.addAll(addrList);
        }

        initView();
    }

    public void setTitle(String str) {
        // A null or empty title leaves the layout's title text unchanged.
        if (!TextUtils.isEmpty(str)) {
            tv_title.setText(str);
        }
    }

    public void initView() {

        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // show() precedes setContentView so the custom layout replaces the dialog's own content;
        // back key and outside taps are disabled.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_radio);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_title = window.findViewById(R.id.title);
        imgClose = window.findViewById(R.id.imgClose);
        rcv1 = window.findViewById(R.id.rcv1);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter = new SelectAttendOptionAdapter(mContext);
        rcv1.setAdapter(listAdapter);
        // Loads the copied list into the adapter before any tap can occur.
        listAdapter.updateListView(list, false);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        listAdapter.setOnitemClickListener(new SelectAttendOptionAdapter.OnitemClickListener() {
            @Override
            public void onItemClick(ShowDetailResult.ReissueTimeBean bean) {
                // Without a listener a tap neither reports the item nor closes the dialog.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(bean);
                    hide();
                }
            }
        });

    }

    public void hide() {
        // Calls hide, cancel and dismiss on the same dialog in that order.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public interface OnSelTimeClickListener {
        void onConfirmClick(ShowDetailResult.ReissueTimeBean bean);
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }
}
