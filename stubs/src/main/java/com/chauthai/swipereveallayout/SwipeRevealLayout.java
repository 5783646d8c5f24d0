/*
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout, not served
 * here): SwipeRevealLayout, a FrameLayout whose last child (the main view) slides left under a
 * horizontal drag and uncovers its first child (the secondary view, which the layout puts at the
 * end, behind the main view). Let go past half the secondary view's width it opens, else it closes.
 * ViewBinderHelper keeps its state per row.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    interface StateListener {
        void onStateChanged(boolean opened);
    }

    StateListener stateListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private boolean opened;

    /**
     * The library's own layout attributes, such as dragEdge, are not read in this stub, so the
     * main view always slides left, whatever edge the layout file names.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void open(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = mainView();
        if (main != null && !dragging) main.setTranslationX(opened ? -range() : 0f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    private void track(MotionEvent event) {
        View main = mainView();
        if (main == null) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = main.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) main.setTranslationX(Math.max(-range(), Math.min(0f, startTranslation + dx)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the position at release decides open or closed in this stub; the library
                // also opens or closes on a fast enough fling, which is ignored here.
                if (dragging) settle(main.getTranslationX() < -range() / 2f, true);
                dragging = false;
                break;
        }
    }

    private View mainView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private float range() {
        return getChildAt(0).getWidth();
    }

    private void settle(boolean open, boolean animation) {
        View main = mainView();
        if (main == null) return;
        float target = open ? -range() : 0f;
        main.animate().cancel();
        if (animation) main.animate().translationX(target).setDuration(200).start();
        else main.setTranslationX(target);
        if (opened != open) {
            opened = open;
            if (stateListener != null) stateListener.onStateChanged(open);
        }
    }
}
