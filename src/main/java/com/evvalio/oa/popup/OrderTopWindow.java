/*
 * Shows a wrap-sized, focusable popup with four text options and reports the tapped option's type
 * (0 to 3) and its text to a listener. The chosen type is kept in popuType, which starts at 0.
 * Each handler colors its own option with the main color and the other three gray before calling
 * back. Every tap dismisses the window. The caller positions and shows it, since nothing here
 * calls a show method.
 */
package com.evvalio.oa.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvalio.oa.R;

public class OrderTopWindow extends PopupWindow {

    private View mView;
    private Activity baseActivity;
    private TextView tv1, tv2, tv3, tv4;
    /**
     * Holds the current choice. It starts at 0, matching tv1, so a first tap on tv1 is not
     * reported.
     */
    private int popuType = 0;
    private OnItemClicListener onItemClicListener;



    public OrderTopWindow(Activity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        init();
    }

    public void setOnItemClicListener(OnItemClicListener onItemClicListener) {
        this.onItemClicListener = onItemClicListener;
    }

    private void init() {
        mView = LayoutInflater.from(baseActivity).inflate(R.layout.pop_order_top, null);
        tv1 = mView.findViewById(R.id.tv1);
        tv2 = mView.findViewById(R.id.tv2);
        tv3 = mView.findViewById(R.id.tv3);
        tv4 = mView.findViewById(R.id.tv4);

        setContentView(mView);
        //设置弹出窗体的宽高
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        setBackgroundDrawable(dw);


        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap changes neither the highlight nor popuType, but it still
                // dismisses.
                if (onItemClicListener != null) {
                    // Repeating the current choice reports nothing. For example, with popuType 2,
                    // tapping tv1 sets 0 and reports (0, tv1's text), and tapping tv1 again
                    // reports nothing.
                    if (popuType != 0) {
                        popuType = 0;
                        tv1.setTextColor(baseActivity.getResources().getColor(R.color.main_color));
                        tv2.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                        tv3.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                        tv4.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                        onItemClicListener.onItemClick(popuType, tv1.getText().toString());
                    }

                }
                // Dismissal comes after the callback, so the listener runs while the window is
                // still showing.
                dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicListener != null) {
                    if (popuType != 1) {
                        popuType = 1;
                        tv1.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                        tv2.setTextColor(baseActivity.getResources().getColor(R.color.main_color));
                        tv3.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                        tv4.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                        onItemClicListener.onItemClick(popuType, tv2.getText().toString());
                    }

                }
                dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicListener != null) {
                    if (popuType != 2) {
                        popuType = 2;
                        tv1.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                        tv2.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                        tv3.setTextColor(baseActivity.getResources().getColor(R.color.main_color));
                        tv4.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                        onItemClicListener.onItemClick(popuType, tv3.getText().toString());
                    }

                }
                dismiss();
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicListener != null) {

                    // This handler does not compare against popuType, so every tap on tv4 with a
                    // listener set reports type 3.
                    popuType = 3;
                    tv1.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                    tv2.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                    tv3.setTextColor(baseActivity.getResources().getColor(R.color.color_666666));
                    tv4.setTextColor(baseActivity.getResources().getColor(R.color.main_color));
                    onItemClicListener.onItemClick(popuType, tv4.getText().toString());


                }
                dismiss();
            }
        });

    }


    /**
     * type is the index of the tapped option, from 0 for tv1 through 3 for tv4, and content is its
     * displayed text.
     */
    public interface OnItemClicListener {
        void onItemClick(int type, String content);
    }


}
