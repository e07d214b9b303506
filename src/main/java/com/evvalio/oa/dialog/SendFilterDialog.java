/*
 * Shows a full-screen multi-select list of employees, built and displayed as soon as it is
 * constructed, that the back key and outside taps cannot close. The constructor copies the given
 * employees into its own list and calls initView. initView installs the layout, attaches a
 * SenderFilterAdapter and wires the close and submit buttons. Submitting hands the employee list
 * to the registered listener and closes the dialog.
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
import com.evvalio.oa.adapter.SenderFilterAdapter;
import com.evvalio.oa.model.LogListResult;

import java.util.ArrayList;
import java.util.List;

public class SendFilterDialog {

    private TextView tvTitle, tvSubmit;
    private ImageView imgClose;
    private RecyclerView rcv1;
    private Context mContext;
    /**
     * The list object is this dialog's own, but its beans are the caller's objects.
     */
    private List<LogListResult.EmployeeBean> list = new ArrayList<>();
    private SenderFilterAdapter listAdapter;
    private Window window;
    private AlertDialog dlg;

    private OnSelTimeClickListener onSelTimeClickListener;

    /**
     * A null optionList gives an empty list; because initView runs here, the dialog is already
     * showing when setTitle or the listener setter is called.
     */
    public SendFilterDialog(Context context, List<LogListResult.EmployeeBean> optionList) {

        this.mContext = context;
        this.list.clear();
        if (optionList != null) {
            this.list.addAll(optionList);
        }
        initView();
    }

    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvTitle.setText(text);
        }
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);

        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sender_filter);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views in this layout take keyboard input, which
        // AlertDialog blocks by default when it has no focusable content.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        tvTitle = (TextView) window.findViewById(R.id.title);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);
        rcv1 = (RecyclerView) window.findViewById(R.id.rcv1);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter = new SenderFilterAdapter(mContext);
        rcv1.setAdapter(listAdapter);
        // Unlike the option picker, no check or hide flags are reset here, so beans keep whatever
        // state they arrived with.
        listAdapter.updateListView(list, false);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Any number of checked employees, including none, is accepted; the listener
                // receives the whole list, and with no listener registered the dialog stays open.
                List<LogListResult.EmployeeBean> selList = new ArrayList<>();
                for (int i = 0; i < listAdapter.getDataBeanList().size(); i++) {
                    if (listAdapter.getDataBeanList().get(i).isCheck()) {
                        selList.add(list.get(i));
                    }
                }
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(list);
                    hide();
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


    public interface OnSelTimeClickListener {
        void onConfirmClick(List<LogListResult.EmployeeBean> checkList);
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }


}
