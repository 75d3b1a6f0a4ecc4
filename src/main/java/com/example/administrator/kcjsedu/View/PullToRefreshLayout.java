/*
 * Lays out a header bar, the content view and a footer bar as one column, shifted vertically by
 * offset, and turns vertical drags that start at the content's top or bottom into that shift.
 * dispatchTouchEvent moves the column while state is IDLE. On release, release decides whether to
 * start a refresh, start a load or spring back. refreshFinish or loadmoreFinish then show the
 * result and return the column to rest half a second later. Every change of offset goes through
 * moveTo, which requests a new layout.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one content view (a MyWebView); pulling it down past the header calls the listener's onRefresh, pulling
 * it up past the footer calls onLoadMore, and refreshFinish / loadmoreFinish put it back.
 */
public class PullToRefreshLayout extends ViewGroup {
    /**
     * Result codes for refreshFinish and loadmoreFinish. Any value other than SUCCEED shows the
     * failure text.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    /**
     * Finger movement is divided by this value, so a 100 px drag shifts the content by 50 px.
     */
    private static final float RESISTANCE = 2f;

    private OnRefreshListener listener;
    private View content;
    private TextView header;
    private TextView footer;
    /**
     * Height of both bars, 50 dp, which is also the pull distance that triggers a refresh or a
     * load. At density 2 it is 100 px.
     */
    private int barHeight;
    private int state = IDLE;
    /**
     * A positive value shows the header (pulled down), a negative value shows the footer (pulled
     * up), and zero is at rest.
     */
    private float offset;
    private float lastY;
    /**
     * Becomes true once the current gesture has moved the column. The later events of that gesture
     * are then kept from the content.
     */
    private boolean pulling;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /** A content view that tells whether it is at its top or bottom, so that pulling begins there. */
    public interface Pullable {
        boolean canPullDown();

        boolean canPullUp();
    }

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
        header = newBar();
        footer = newBar();
    }

    private TextView newBar() {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.parseColor("#666666"));
        bar.setTextSize(14);
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The single child declared in the layout XML becomes the content. The bars are added
        // after it, so the content stays child 0.
        content = getChildAt(0);
        addView(header);
        addView(footer);
    }

    /** Ends a refresh: shows how it went (SUCCEED or FAIL), then closes the header. */
    public void refreshFinish(int refreshResult) {
        // Ignored unless a refresh is running, so a late or repeated call cannot close a load.
        if (state != REFRESHING) {
            return;
        }
        header.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        // state stays REFRESHING until the delayed close, so new pulls stay blocked while the
        // result text is shown.
        closeLater();
    }

    /** Ends a load: shows how it went (SUCCEED or FAIL), then closes the footer. */
    public void loadmoreFinish(int refreshResult) {
        if (state != LOADING) {
            return;
        }
        footer.setText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
        closeLater();
    }

    private void closeLater() {
        // After 500 ms, state returns to IDLE and the column goes back to offset 0, which hides
        // both bars.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                state = IDLE;
                moveTo(0);
            }
        }, 500);
    }

    private boolean canPullDown() {
        if (content instanceof Pullable) {
            return ((Pullable) content).canPullDown();
        }
        // Without Pullable, the content can be pulled down only when it cannot scroll further up
        // (direction -1), that is, when it is at its top.
        return !ViewCompat.canScrollVertically(content, -1);
    }

    private boolean canPullUp() {
        if (content instanceof Pullable) {
            return ((Pullable) content).canPullUp();
        }
        return !ViewCompat.canScrollVertically(content, 1);
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the previous event and divided by RESISTANCE, so each MOVE adds
                // only its own step. Going from y=200 to y=260 adds 30 to offset.
                float dy = (ev.getY() - lastY) / RESISTANCE;
                lastY = ev.getY();
                // While refreshing or loading, the column stays where release put it and moves
                // pass through to the content.
                if (state != IDLE) {
                    break;
                }
                // Once the header shows, pulling continues even if the content could scroll. A new
                // pull down starts only from rest at the content's top. Math.max keeps offset at 0
                // or above, so pulling back up in the same drag cannot cross into the footer.
                if (offset > 0 || (offset == 0 && dy > 0 && canPullDown())) {
                    moveTo(Math.max(0, offset + dy));
                    // The text switches when the pull reaches barHeight, the same threshold that
                    // release uses.
                    header.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                } else if (offset < 0 || (offset == 0 && dy < 0 && canPullUp())) {
                    moveTo(Math.min(0, offset + dy));
                    footer.setText(-offset >= barHeight ? "释放立即加载" : "上拉加载更多");
                } else {
                    break;
                }
                if (!pulling) {
                    // the content stops scrolling while it is pulled
                    pulling = true;
                    // A copy of the event sent as ACTION_CANCEL tells the content the gesture is
                    // over, so it stops scrolling or pressing while the column moves. This happens
                    // once per gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // The event is consumed, so the content gets no further moves while it is pulled.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Letting go after a pull decides the outcome. A release during a refresh or load
                // does nothing here.
                if (state == IDLE && offset != 0) {
                    release();
                }
                // The UP of a pulled gesture is kept from the content, which has already received
                // its CANCEL.
                if (pulling) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        // Example with barHeight 100: released at 130, the layout refreshes and holds at 100.
        // Released at 60, it springs back to 0.
        if (offset >= barHeight) {
            state = REFRESHING;
            header.setText("正在刷新...");
            moveTo(barHeight);
            // With no listener set, the header still stays open at barHeight until refreshFinish
            // is called.
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (-offset >= barHeight) {
            state = LOADING;
            footer.setText("正在加载...");
            moveTo(-barHeight);
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else {
            moveTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // The content takes the layout's full size. The bars lie outside it and appear only when
        // offset shifts the column.
        content.measure(widthSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        int barSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        header.measure(widthSpec, barSpec);
        footer.measure(widthSpec, barSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Truncated to whole pixels.
        int y = (int) offset;
        // At offset 0 the header spans -barHeight..0 and the footer spans
        // height..height+barHeight, so both are off-screen. At offset 100 with barHeight 100, the
        // header fills 0..100 and the content moves down by 100.
        header.layout(0, y - barHeight, width, y);
        content.layout(0, y, width, y + height);
        footer.layout(0, y + height, width, y + height + barHeight);
    }
}
