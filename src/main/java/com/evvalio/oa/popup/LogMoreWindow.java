/*
 * Shows a bottom sheet with a change action, an optional delete action and a close control,
 * reporting the chosen action to a registered OnImgPoplistener. The constructor stores both
 * labels, inflates the layout, wires the views and only then sets the layout as the dialog
 * content, clearing the sheet container's background. Tapping the outer layout or the close
 * control dismisses without any callback.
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

public class LogMoreWindow extends BottomSheetDialog {
    private View view;
    private TextView pop_tv_photo;
    private TextView pop_tv_img;
    private TextView pop_tv_close;
    private RelativeLayout pop_lay_img;
    private Context context;
    private String oneText;
    private String twoText;
    private OnImgPoplistener poplistener;

    public LogMoreWindow(Context context, String oneText, String twoText) {
        super(context);
        this.context = context;
        this.oneText = oneText;
        this.twoText = twoText;
        // initview reads views from this layout, so this must run first.
        view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.pop_layout_log_more, null);
        initview();
        init();
    }

    private void init() {
        setContentView(view);
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        // The sheet container exists only after setContentView; a transparent background lets the
        // layout's own background show.
        bottomSheet.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }

    private void initview() {
        pop_tv_photo = (TextView) view.findViewById(R.id.pop_tv_photo);
        pop_tv_img = (TextView) view.findViewById(R.id.pop_tv_img);
        pop_tv_close = (TextView) view.findViewById(R.id.pop_tv_close);
        pop_lay_img = (RelativeLayout) view.findViewById(R.id.pop_lay_img);
        pop_tv_photo.setText(oneText);
        pop_tv_img.setText(twoText);
        // An empty or null second label hides the delete option, so a caller passing "" gets a
        // sheet where only onChange can fire.
        if (TextUtils.isEmpty(twoText)) {
            pop_tv_img.setVisibility(View.GONE);
        }
        pop_lay_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pop_tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must already be set; it is called before dismiss, so it runs while
                // the sheet is still visible.
                poplistener.onChange();
                dismiss();
            }
        });
        pop_tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                poplistener.onDelete();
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
        void onChange();

        void onDelete();
    }

}
