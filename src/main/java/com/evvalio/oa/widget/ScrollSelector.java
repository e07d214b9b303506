package com.evvalio.oa.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evvalio.oa.widget.datepicker.CustomDatePickerView;

import java.util.List;

/**
 * Single-column wheel for picking one string out of a list (specs, industries, people). It does
 * not loop; the caller reads the chosen row with getSelectedIndex when confirming.
 */
public class ScrollSelector extends CustomDatePickerView {

    public ScrollSelector(Context context) {
        this(context, null);
    }

    public ScrollSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsLoop(false);
    }

    /**
     * Replaces the rows and selects the first.
     */
    public void setItemContents(List<String> contents) {
        setData(contents, 0);
        setSelected(0);
    }

    public void setSelectedIndex(int index) {
        setSelected(index);
    }

    public int getSelectedIndex() {
        return getSelectedPosition();
    }

    public void setTextNormalColor(int color) {
        setNormalColor(color);
    }

    public void setTextSelectorColor(int color) {
        setSelectedColor(color);
    }
}
