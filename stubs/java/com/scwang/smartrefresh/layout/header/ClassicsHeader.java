// Stand-in for com.scwang.smartrefresh.layout.header.ClassicsHeader (SmartRefreshLayout v1 API; library not
// served): the classic text header: pull / release / refreshing / done texts and the last update time.
// setPrimaryColors: [0] background, [1] text (with one color: gray text on white, else white text).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    protected final TextView mTitleText;
    protected final TextView mLastUpdateText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * Only the two texts are built here; the library's ClassicsHeader also shows an arrow image
     * and a spinning progress image beside them.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setText(REFRESH_HEADER_PULLING);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setVisibility(GONE);
        addView(mTitleText);
        addView(mLastUpdateText);
        setAccentColor(0xff666666);
    }

    public ClassicsHeader setAccentColor(int color) {
        mTitleText.setTextColor(color);
        mLastUpdateText.setTextColor(color & 0x00ffffff | 0xcc000000);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length == 0) return;
        setBackgroundColor(colors[0]);
        setAccentColor(colors.length > 1 ? colors[1] : colors[0] == Color.WHITE ? 0xff666666 : Color.WHITE);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The title text here changes with the pulled percent while dragging; the library's header
        // instead switches its texts when the layout reports a new refresh state.
        if (isDragging) mTitleText.setText(percent >= 1 ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLING);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mTitleText.setText(REFRESH_HEADER_REFRESHING);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        if (success) {
            mLastUpdateText.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
            mLastUpdateText.setVisibility(VISIBLE);
        }
        return 500;
    }
}
