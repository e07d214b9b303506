/*
 * Keeps mention text in an edit field as ranges that behave as one unit. insertText puts coloured
 * text at the cursor and records its range and upload string in mRangeManager. onSelectionChanged
 * pushes the cursor or selection out to range edges. The MentionInputConnection built in
 * onCreateInputConnection handles backspace over ranges using the same list, and whenDelText drops
 * or shifts ranges after a deletion. getUploadFormatText turns the distinct upload strings into
 * request objects.
 */
package com.evvalio.oa.utils.aitEditText;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvalio.oa.model.AtEmployeeReq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AitEditText extends AppCompatEditText {
    /**
     * Ranges in insertion order. MentionInputConnection holds this same list object, so change it
     * in place rather than reassigning it once an input connection exists.
     */
    public List<FormatRangBean> mRangeManager;
    private boolean mIsSelected;

    public AitEditText(Context context) {
        super(context);
        init();
    }

    public AitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs only after the superclass constructor, so the list is null during that constructor; the
     * lookup methods return null while it is unset.
     */
    private void init() {
        mRangeManager = new ArrayList<>();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A selection ending exactly at a range end clears the flag that MentionInputConnection
        // reads through isSelected.
        RangBean rangeOfClosestMentionString = getRangeOfClosestMentionString(selStart, selEnd);
        if (rangeOfClosestMentionString != null && rangeOfClosestMentionString.getTo() == selEnd) {
            mIsSelected = false;
        }
        RangBean rangeOfNearbyMentionString = getRangeOfNearbyMentionString(selStart, selEnd);
        if (rangeOfNearbyMentionString == null) {
            return;
        }
        // A bare cursor in a range moves to the anchor the range gives for it, unless that lies
        // past the text end; each setSelection re-enters this method with the new bounds.
        if (selStart == selEnd) {
            Log.e("TGA", "selStart: " + selStart + ",selEnd:" + selEnd);
            int anchorPosition = rangeOfNearbyMentionString.getAnchorPosition(selStart);
            if (anchorPosition <= getText().length()) {
                setSelection(anchorPosition);
            }
        } else {
            // A selection cutting into a range is widened to the range end and then to its start.
            if (selEnd < rangeOfNearbyMentionString.getTo()) {
                setSelection(selStart, rangeOfNearbyMentionString.getTo());
            }
            if (selStart > rangeOfNearbyMentionString.getFrom()) {
                setSelection(rangeOfNearbyMentionString.getFrom(), selEnd);
            }
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        return new MentionInputConnection(inputConnection, true, this);
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    public RangBean getRangeOfNearbyMentionString(int selectionStart, int selectionEnd) {
        if (mRangeManager == null) {
            return null;
        }
        for (RangBean range : mRangeManager) {
            if (range.isWrappedBy(selectionStart, selectionEnd)) {
                return range;
            }
        }
        return null;
    }

    /**
     * Returns the first range in insertion order that contains2 accepts, or null;
     * MentionInputConnection also uses it for backspace.
     */
    public RangBean getRangeOfClosestMentionString(int selectionStart, int selectionEnd) {
        if (mRangeManager == null) {
            return null;
        }
        for (RangBean range : mRangeManager) {
            if (range.contains2(selectionStart, selectionEnd)) {
                return range;
            }
        }
        return null;
    }

    /**
     * Inserts at the selection start without removing selected text; a null argument does nothing.
     * E.g. cursor at 5 and showText of length 5 give a coloured span and a recorded range from 5
     * to 10.
     */
    public void insertText(InsertData text) {
        if (text==null){
            return;
        }
        String showText = text.showText();
        String uploadFormatText = text.uploadFormatText();
        int color = text.color();
        Editable editable = getText();
        int start = getSelectionStart();
        int end = start + showText.length();
        editable.insert(start, showText);
        //颜色
        editable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The exclusive span flags keep text typed right at either edge uncoloured.
        FormatRangBean bean = new FormatRangBean(start, end);
        bean.setUploadFormatText(uploadFormatText);
        mRangeManager.add(bean);
    }

    /**
     * Removes each range that isWrapped reports for the deleted span and shifts ranges starting at
     * or after end by len; ranges before the span are left alone.
     */
    public void whenDelText(int start, int end, int len) {
        for (Iterator<FormatRangBean> it = mRangeManager.iterator(); it.hasNext(); ) {
            RangBean range = it.next();
            if (range.isWrapped(start, end)) {
                it.remove();
                continue;
            }
            if (range.getFrom() >= end) {
                range.setOffset(len);
            }
        }

        Log.e("TAG", "start: " + start + "," + end);
        Log.e("TAG", "mRangeManager: " + GsonUtil.toJson(mRangeManager));
    }

    /**
     * Each distinct upload string of the form id,name gives a request, e.g. "12,Ann" gives id 12
     * and name Ann. Strings without a comma are skipped and extra parts ignored. An exception,
     * such as a non-numeric id or "12," splitting to one part, ends the loop and returns what was
     * built so far.
     */
    public List<AtEmployeeReq> getUploadFormatText() {
        List<AtEmployeeReq> reqs = new ArrayList<>();
        List<String> strings = delRepeat(mRangeManager);
        try {
            for (int i = 0; i < strings.size(); i++) {
                String format = strings.get(i);
                if (format.contains(",")){
                    String[] split = format.split(",");
                    reqs.add(new AtEmployeeReq(Integer.parseInt(split[0]), split[1]));
                }
            }
        } catch (Exception e) {
            return reqs;
        }
        return reqs;
    }

    /**
     * Keeps the first occurrence of each upload string in order, compared with equals, so repeated
     * mentions give one entry.
     */
    public List<String> delRepeat(List<FormatRangBean> list) {
        List<String> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!tempList.contains(list.get(i).getUploadFormatText())) {
                tempList.add(list.get(i).getUploadFormatText());
            }
        }
        return tempList;
    }

}
