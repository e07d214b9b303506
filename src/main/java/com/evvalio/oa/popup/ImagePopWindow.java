/*
 * Shows a bottom sheet offering two choices plus a close control, routing the first to onPhone and
 * the second to onImg of a registered OnImgPoplistener. The constructor keeps the labels, inflates
 * the layout, binds and wires the views, then sets the layout as dialog content and clears the
 * sheet container's background. Tapping a choice calls the listener and then dismisses.
 */
package com.evvalio.oa.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;

public class ImagePopWindow extends BottomSheetDialog {
    private View view;
    private TextView pop_tv_photo;
    private TextView pop_tv_img;
    private TextView pop_tv_close;
    private RelativeLayout pop_lay_img;
    private Context context;
    private String oneText;
    private String twoText;
    private OnImgPoplistener poplistener;

    public ImagePopWindow(Context context, String oneText, String twoText) {
        super(context);
        this.context = context;
        this.oneText = oneText;
        this.twoText = twoText;
        // initview depends on this view existing, so the inflate has to precede it.
        view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.pop_layout_img, null);
        initview();
        init();
    }

    private void init() {
        setContentView(view);
        // The container is only reachable after setContentView; painting it transparent lets the
        // layout's own shape show through.
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }

    private void initview() {
        pop_tv_photo = (TextView) view.findViewById(R.id.pop_tv_photo);
        pop_tv_img = (TextView) view.findViewById(R.id.pop_tv_img);
        pop_tv_close = (TextView) view.findViewById(R.id.pop_tv_close);
        pop_lay_img = (RelativeLayout) view.findViewById(R.id.pop_lay_img);
        pop_tv_photo.setText(oneText);
        // Unlike DraftWindow and LogMoreWindow, an empty second label does not hide this option;
        // it stays tappable with no text.
        pop_tv_img.setText(twoText);
        pop_lay_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pop_tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires setOnViewClickListener to have been called, since the listener is used
                // without a check.
                poplistener.onPhone();
                dismiss();
            }
        });
        pop_tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                poplistener.onImg();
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
        void onPhone();

        void onImg();
    }

}
