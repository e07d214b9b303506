// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (v1 API; library not served). The served v2
// artifacts (io.github.scwang90 2.1.0) are compiled against the old android.support classes and can neither be
// subclassed nor loaded here, so this is an own small pull-to-refresh layout: its first non-header/footer
// child is the content; a header (set by code, from XML, or from the static default creator when attached)
// sits above it and a footer below. Pulling down at the top past the header's height starts a refresh,
// pulling up at the bottom past the footer's height (load more enabled, more data) starts a load; both call
// the app's listeners. autoRefresh() opens the header and calls the refresh listener at once;
// finishRefresh / finishLoadMore let the component show its end state, then close.
// As in v1, load more is off until setOnLoadMoreListener (unless set by hand or by srlEnableLoadMore in XML).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike the library, which also implements the nested scrolling parent and child interfaces and
 * tracks touches in dispatchTouchEvent, this stub sees pulls only through onInterceptTouchEvent
 * and onTouchEvent, so content that scrolls by nested scrolling hands it no overscroll.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4, FINISHING = 5;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore, mManualLoadMore, mNoMoreData;
    private int[] mPrimaryColors;
    private int mState = IDLE;
    private int mSpinner;
    private float mDownX, mDownY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Only srlEnableLoadMore and srlEnableRefresh are read, by bare attribute name; the
        // library reads its full set of srl attributes (colors, heights, drag rates, durations)
        // through styled attributes.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("srlEnableLoadMore".equals(name)) {
                mEnableLoadMore = attrs.getAttributeBooleanValue(i, false);
                mManualLoadMore = true;
            } else if ("srlEnableRefresh".equals(name)) {
                mEnableRefresh = attrs.getAttributeBooleanValue(i, true);
            }
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- components ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) mHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mFooter == null) mFooter = (RefreshFooter) child;
            else if (mContent == null) mContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureComponents();
    }

    private void ensureComponents() {
        if (mHeader == null) {
            setRefreshHeader(sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new BallPulseFooter(getContext()));
        }
    }

    private void replace(RefreshInternal old, RefreshInternal now) {
        if (old != null && old.getView() != now.getView()) removeView(old.getView());
        View v = now.getView();
        if (v.getParent() != this) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mPrimaryColors != null) now.setPrimaryColors(mPrimaryColors);
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        replace(mHeader, header);
        mHeader = header;
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        replace(mFooter, footer);
        mFooter = footer;
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    public RefreshFooter getRefreshFooter() {
        return mFooter;
    }

    @Override
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        mPrimaryColors = colors;
        if (mHeader != null) mHeader.setPrimaryColors(colors);
        if (mFooter != null) mFooter.setPrimaryColors(colors);
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        return setPrimaryColors(colors);
    }

    // ---- switches and listeners ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == LOADING;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- refresh / load more ----

    private int headerHeight() {
        View v = mHeader == null ? null : mHeader.getView();
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : dp(60);
    }

    private int footerHeight() {
        View v = mFooter == null ? null : mFooter.getView();
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : dp(60);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean autoRefresh() {
        // The refresh listener runs at once here; the library's autoRefresh first animates the
        // header open after a short delay and calls onRefresh once it is open.
        if (mState != IDLE || !mEnableRefresh) return false;
        ensureComponents();
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != IDLE || !mEnableLoadMore || mNoMoreData) return false;
        ensureComponents();
        startLoadMore();
        return true;
    }

    private void startRefresh() {
        mState = REFRESHING;
        int h = headerHeight();
        animateTo(h);
        if (mHeader != null) mHeader.onStartAnimator(this, h, 2 * h);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        else postDelayed(this::finishRefresh, 3000);
    }

    /**
     * Reached only by autoLoadMore or a pull past the footer; the library, with
     * srlEnableAutoLoadMore on by default, also starts loading when the content is scrolled to its
     * end.
     */
    private void startLoadMore() {
        mState = LOADING;
        int h = footerHeight();
        animateTo(-h);
        if (mFooter != null) mFooter.onStartAnimator(this, h, 2 * h);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        else postDelayed(this::finishLoadMore, 2000);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == REFRESHING) {
            mState = FINISHING;
            int delay = mHeader != null ? mHeader.onFinish(this, success) : 0;
            postDelayed(this::close, delay);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == LOADING) {
            mState = FINISHING;
            int delay = mFooter != null ? mFooter.onFinish(this, success) : 0;
            postDelayed(this::close, delay);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    private void close() {
        mState = IDLE;
        animateTo(0);
    }

    private void animateTo(int target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        // A fixed 250 ms here; the library takes this duration from srlReboundDuration.
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        mAnimator.start();
    }

    private void moveSpinner(int spinner, boolean dragging) {
        int delta = spinner - mSpinner;
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).offsetTopAndBottom(delta);
        invalidate();
        if (spinner >= 0 && mHeader != null) {
            int h = headerHeight();
            mHeader.onMoving(dragging, spinner / (float) h, spinner, h, 2 * h);
        }
        if (spinner <= 0 && mFooter != null) {
            int h = footerHeight();
            mFooter.onMoving(dragging, -spinner / (float) h, -spinner, h, 2 * h);
        }
    }

    // ---- touch ----

    private static boolean canScroll(View v, int direction) {
        if (v == null || v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (canScroll(g.getChildAt(i), direction)) return true;
        }
        return false;
    }

    /** Starts a pull when the move is vertical, past the slop, and the content is at that edge. */
    private boolean startPull(MotionEvent ev) {
        float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
        if (mState != IDLE || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) return false;
        if (dy > 0 && mEnableRefresh && !canScroll(mContent, -1)) {
            mState = PULL_DOWN;
        } else if (dy < 0 && mEnableLoadMore && !mNoMoreData && !canScroll(mContent, 1)) {
            mState = PULL_UP;
        } else {
            return false;
        }
        mDownY = ev.getY();
        if (mAnimator != null) mAnimator.cancel();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == IDLE && !startPull(ev)) return true;
                // The pull is half the finger travel with no upper bound; the library also damps
                // the pull past the header or footer height and caps it by srlHeaderMaxDragRate
                // and srlFooterMaxDragRate.
                int pulled = (int) ((ev.getY() - mDownY) / 2);
                if (mState == PULL_DOWN) moveSpinner(Math.max(0, pulled), true);
                else if (mState == PULL_UP) moveSpinner(Math.min(0, pulled), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == PULL_DOWN) {
                    if (mSpinner >= headerHeight()) startRefresh();
                    else close();
                } else if (mState == PULL_UP) {
                    if (-mSpinner >= footerHeight()) startLoadMore();
                    else close();
                }
                return true;
            default:
                return true;
        }
    }

    /** Passed on to the parents only, so a pull at the content's edge is still seen here. */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(disallow);
    }

    // ---- measure / layout ----

    private boolean isComponent(View v) {
        return (mHeader != null && v == mHeader.getView()) || (mFooter != null && v == mFooter.getView());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContent == null) {
            for (int i = 0; i < getChildCount() && mContent == null; i++) {
                if (!isComponent(getChildAt(i))) mContent = getChildAt(i);
            }
        }
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (isComponent(child)) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                w = Math.max(w, child.getMeasuredWidth());
                h = Math.max(h, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int ch = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(0, mSpinner - ch, width, mSpinner);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(0, height + mSpinner, width, height + mSpinner + ch);
            } else {
                int top = getPaddingTop() + mSpinner;
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + ch);
            }
        }
    }
}
