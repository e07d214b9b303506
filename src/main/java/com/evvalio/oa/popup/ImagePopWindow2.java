/*
 * Shows a bottom sheet with three choices and a close control, mapping them in order to onPhone,
 * onImg and onFile of a registered OnImgPoplistener. Construction keeps the three labels, inflates
 * the file layout, looks up and wires every view, then installs the layout as content and clears
 * the sheet container's background. Each choice calls its listener method first and dismisses
 * afterwards, so the callback sees the dialog still open.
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

public class ImagePopWindow2 extends BottomSheetDialog {
    private View view;
    private TextView pop_tv_photo;
    private TextView pop_tv_img;
    private TextView pop_tv_file;
    private TextView pop_tv_close;
    private RelativeLayout pop_lay_img;
    private Context context;
    private String oneText;
    private String twoText;
    private String threeText;

    private OnImgPoplistener poplistener;

    public ImagePopWindow2(Context context, String oneText, String twoText, String threeText) {
        super(context);
        this.context = context;
        this.oneText = oneText;
        this.twoText = twoText;
        this.threeText = threeText;
        // Inflated before initview because every lookup there searches this view; the application
        // instance is used as the inflater's context.
        view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.pop_layout_file, null);
        initview();
        init();
    }

    private void init() {
        setContentView(view);
        // Found only after setContentView in the line above; a transparent container leaves the
        // layout's own background visible.
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }

    private void initview() {
        pop_tv_photo = (TextView) view.findViewById(R.id.pop_tv_photo);
        pop_tv_img = (TextView) view.findViewById(R.id.pop_tv_img);
        pop_tv_close = (TextView) view.findViewById(R.id.pop_tv_close);
        pop_lay_img = (RelativeLayout) view.findViewById(R.id.pop_lay_img);
        pop_tv_file = (TextView) view.findViewById(R.id.pop_tv_file);
        pop_tv_photo.setText(oneText);
        pop_tv_img.setText(twoText);
        // No label is checked for emptiness, so all three options stay visible whatever text is
        // passed.
        pop_tv_file.setText(threeText);
        // Tapping the outer layout also closes the sheet without any callback.
        pop_lay_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pop_tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        pop_tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the other two choices, this calls the listener without a null check, so
                // setOnViewClickListener must come first.
                poplistener.onFile();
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

        void onFile();
    }

}
