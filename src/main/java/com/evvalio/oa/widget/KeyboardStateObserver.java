/*
 * Each global layout pass on the content view re-reads the window's visible frame. Only a changed
 * height is compared with the root view's height, and a flip of the shown flag calls the listener.
 * State starts as hidden with a previous height of 0, so the first layout only records the height
 * unless the keyboard is already up. The listener can be set after construction, since it is read
 * on each pass.
 */
package com.evvalio.oa.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Reports the soft keyboard opening and closing for an activity. It watches the visible frame of
 * the content view: when more than a quarter of the screen height is covered, the keyboard counts
 * as shown. Each change is reported once.
 */
public class KeyboardStateObserver {

    /**
     * The first child of android.R.id.content, or the content frame itself when it has no child
     * yet.
     */
    private final View mChildOfContent;
    /**
     * The last visible height seen; an equal reading returns early and skips the root height
     * lookup.
     */
    private int usableHeightPrevious;
    private boolean keyboardShown;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    /**
     * Each factory call registers one more layout listener on the same view, and this class has no
     * method that removes it.
     */
    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0) != null ? content.getChildAt(0) : content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        int fullHeight = mChildOfContent.getRootView().getHeight();
        // Example: a root height of 2000 and a visible height of 1200 leave 800 covered, which is
        // more than 500, so the keyboard counts as shown; a visible height of 1900 leaves 100
        // covered, so it counts as hidden.
        boolean shown = fullHeight - usableHeightNow > fullHeight / 4;
        // Only a change of state notifies, so repeated resizes while the keyboard stays up report
        // nothing. With no listener set, the state still updates, so a listener added later hears
        // only the next flip.
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                if (shown) {
                    listener.onKeyboardShow();
                } else {
                    listener.onKeyboardHide();
                }
            }
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
