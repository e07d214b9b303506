// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (library not served): a FlowLayout filled from a TagAdapter
// whose tags can be selected by tapping. A tap first asks the OnTagClickListener; only when it returns true
// (the app returns false to refuse a sold-out tag and keep the previous choice) is the tag's selection
// toggled: with max_select 1 (attribute or setMaxSelectCount) the new tag replaces the old one, with a larger
// max no more are added, with -1 (the default, as in the library) any number may be selected.
// The adapter's onSelected / unSelected style each tag; OnSelectListener gets the selected positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new TreeSet<>();
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) mSelectedMax = attrs.getAttributeIntValue(i, -1);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mOnDataChangedListener = this;
        mSelectedView.clear();
        changeAdapter();
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                mSelectedView.add(i);
                tagView.setSelected(true);
                adapter.onSelected(i, tagView);
            } else {
                adapter.unSelected(i, tagView);
            }
            final int position = i;
            tagView.setClickable(true);
            tagView.setOnClickListener(v -> onTagTapped(v, position));
        }
    }

    private void onTagTapped(View view, int position) {
        if (mOnTagClickListener != null && !mOnTagClickListener.onTagClick(view, position, this)) return;
        doSelect(position);
    }

    private void setChecked(int position, boolean checked) {
        View v = getChildAt(position);
        v.setSelected(checked);
        if (checked) {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, v);
        } else {
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, v);
        }
    }

    private void doSelect(int position) {
        if (!mSelectedView.contains(position)) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                setChecked(mSelectedView.iterator().next(), false);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            setChecked(position, true);
        } else {
            setChecked(position, false);
        }
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
    }
}
