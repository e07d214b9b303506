/*
 * Shows a bottom sheet with up to two action buttons and a close control, and reports which action
 * was chosen. The constructor stores the two labels, inflates the layout, wires the views and then
 * installs the layout as the dialog content. A caller registers an OnImgPoplistener, which
 * receives save(1) for the first button or save(2) for the second, after which the sheet dismisses
 * itself.
 */
package com.evvalio.oa.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;

public class DraftWindow extends BottomSheetDialog {
    private View view;
    private TextView pop_save;
    private TextView pop_no_save;
    private TextView pop_tv_close;
    private RelativeLayout pop_lay_img;
    private Context context;
    private String oneText;
    private String twoText;
    private OnImgPoplistener poplistener;

    public DraftWindow(Context context, String oneText, String twoText) {
        super(context);
        this.context = context;
        this.oneText = oneText;
        this.twoText = twoText;
        // Inflated with the application instance rather than the dialog's context, so the layout's
        // attributes resolve against that context; initview must run after this since it looks up
        // views inside this layout.
        view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.pop_layout_draft, null);
        initview();
        init();
    }

    private void init() {
        setContentView(view);
        // Looked up only after setContentView, since the bottom sheet container is found by this
        // id in the dialog; making it transparent lets the layout's own background show.
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }

    private void initview() {
        pop_save = (TextView) view.findViewById(R.id.pop_save);
        pop_no_save = (TextView) view.findViewById(R.id.pop_no_save);
        pop_tv_close = (TextView) view.findViewById(R.id.pop_tv_close);
        pop_lay_img = (RelativeLayout) view.findViewById(R.id.pop_lay_img);
        pop_save.setText(oneText);
        pop_no_save.setText(twoText);
        // TextUtils.isEmpty treats null and "" alike, so passing either hides the second button
        // and leaves only save(1) reachable.
        if (TextUtils.isEmpty(twoText)) {
            pop_no_save.setVisibility(View.GONE);
        }
        pop_lay_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pop_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be set before this is tapped, as it is called unconditionally;
                // the callback runs before dismiss, while the sheet is still showing.
                poplistener.save(1);
                dismiss();
            }
        });
        pop_no_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                poplistener.save(2);
                dismiss();
            }
        });
        pop_tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setOnViewClickListener(OnImgPoplistener poplistener) {
        this.poplistener = poplistener;
    }

    public interface OnImgPoplistener {
        void save(int type);
    }

}
