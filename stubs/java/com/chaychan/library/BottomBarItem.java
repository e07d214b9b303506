// Stand-in for com.chaychan.library.BottomBarItem (library not served): one tab of a BottomBarLayout, an icon over
// a text, with a red badge at the icon's top right (unread count, message text or a dot). XML attributes
// (values/stubs_attrs.xml, declare-styleable BottomBarItem): iconNormal, iconSelected, itemText, itemTextSize,
// textColorNormal, textColorSelected, iconWidth, iconHeight, itemMarginTop. setStatus(selected) switches
// icon and text color.
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalio.oa.R;

/**
 * Builds its icon, badge and text in code and reads only the attributes listed above. One badge
 * view serves the unread count, the message and the dot, so setUnreadNum, setMsg and showNotify
 * each overwrite what the others showed, unlike the library, which keeps separate views for them.
 * A selected icon id of 0 falls back to the normal icon, and a resulting id of 0 leaves the image
 * as it was.
 */
public class BottomBarItem extends LinearLayout {
    private int mIconNormalResId, mIconSelectedResId;
    private int mTextColorNormal = 0xff999999, mTextColorSelected = 0xff007df2;
    private final ImageView mImageView;
    private final TextView mTextView;
    private final TextView mBadge;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int iconWidth = LayoutParams.WRAP_CONTENT, iconHeight = LayoutParams.WRAP_CONTENT, marginTop = 0;
        String text = null;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
            mIconNormalResId = ta.getResourceId(R.styleable.BottomBarItem_iconNormal, 0);
            mIconSelectedResId = ta.getResourceId(R.styleable.BottomBarItem_iconSelected, 0);
            text = ta.getString(R.styleable.BottomBarItem_itemText);
            textSize = ta.getDimension(R.styleable.BottomBarItem_itemTextSize, textSize);
            mTextColorNormal = ta.getColor(R.styleable.BottomBarItem_textColorNormal, mTextColorNormal);
            mTextColorSelected = ta.getColor(R.styleable.BottomBarItem_textColorSelected, mTextColorSelected);
            iconWidth = ta.getDimensionPixelSize(R.styleable.BottomBarItem_iconWidth, iconWidth);
            iconHeight = ta.getDimensionPixelSize(R.styleable.BottomBarItem_iconHeight, iconHeight);
            marginTop = ta.getDimensionPixelSize(R.styleable.BottomBarItem_itemMarginTop, marginTop);
            ta.recycle();
        }
        FrameLayout iconBox = new FrameLayout(context);
        mImageView = new ImageView(context);
        iconBox.addView(mImageView, new FrameLayout.LayoutParams(iconWidth, iconHeight, Gravity.CENTER));
        mBadge = new TextView(context);
        mBadge.setTextColor(0xffffffff);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mBadge.setGravity(Gravity.CENTER);
        int pad = (int) (3 * density);
        mBadge.setPadding(pad, 0, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xffff3131);
        bg.setCornerRadius(8 * density);
        mBadge.setBackground(bg);
        mBadge.setVisibility(GONE);
        iconBox.addView(mBadge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addView(iconBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTextView.setText(text);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = marginTop;
        addView(mTextView, lp);
        setStatus(false);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setIconNormalResourceId(int resId) {
        mIconNormalResId = resId;
        setStatus(isSelected());
    }

    public void setIconSelectedResourceId(int resId) {
        mIconSelectedResId = resId;
        setStatus(isSelected());
    }

    /** Shows the selected (true) or normal look. */
    public void setStatus(boolean isSelected) {
        setSelected(isSelected);
        int icon = isSelected && mIconSelectedResId != 0 ? mIconSelectedResId : mIconNormalResId;
        if (icon != 0) mImageView.setImageResource(icon);
        mTextView.setTextColor(isSelected ? mTextColorSelected : mTextColorNormal);
    }

    /** 0 or less hides the badge; above 99 shows "99+". */
    public void setUnreadNum(int unreadNum) {
        if (unreadNum <= 0) {
            mBadge.setVisibility(GONE);
        } else {
            mBadge.setText(unreadNum > 99 ? "99+" : String.valueOf(unreadNum));
            mBadge.setVisibility(VISIBLE);
        }
    }

    /** Empty hides the badge. */
    public void setMsg(String msg) {
        if (msg == null || msg.isEmpty()) {
            mBadge.setVisibility(GONE);
        } else {
            mBadge.setText(msg);
            mBadge.setVisibility(VISIBLE);
        }
    }

    public void showNotify() {
        mBadge.setText("");
        mBadge.setMinWidth((int) (8 * getResources().getDisplayMetrics().density));
        mBadge.setMinHeight((int) (8 * getResources().getDisplayMetrics().density));
        mBadge.setVisibility(VISIBLE);
    }

    public void hideNotify() {
        mBadge.setVisibility(GONE);
    }
}
