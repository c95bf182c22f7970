package com.jl.shoppingmall.utils.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

/**
 * 滚轮选择器的基类：保存数据、选中位置和上下拖动的滚动量；松手后吸附到最近一项并回调 OnSelectedListener。
 * setSelectedPosition 立即生效并同步回调；未设置数据时也可读写选中位置。
 */
public abstract class BasePickerView extends View {

    public interface Formatter {
        CharSequence format(BasePickerView pickerView, int position, CharSequence data);
    }

    public interface OnSelectedListener {
        void onSelected(BasePickerView pickerView, int index);
    }

    protected final float itemHeight;
    /** 滚动量（像素）：第 i 项居中时为 i * itemHeight */
    protected float scroll;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private NumericWheelAdapter adapter;
    private Formatter formatter;
    private OnSelectedListener onSelectedListener;
    private int selectedPosition;

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = 40 * context.getResources().getDisplayMetrics().density;
        scroller = new Scroller(context);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        scroller.abortAnimation();
        selectedPosition = Math.max(0, Math.min(selectedPosition, getCount() - 1));
        scroll = selectedPosition * itemHeight;
        invalidate();
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setSelectedPosition(int position) {
        scroller.abortAnimation();
        if (adapter != null) {
            position = Math.max(0, Math.min(position, getCount() - 1));
        }
        selectedPosition = position;
        scroll = position * itemHeight;
        invalidate();
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(this, position);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    protected CharSequence getText(int position) {
        CharSequence data = adapter.getItem(position);
        return formatter == null ? data : formatter.format(this, position, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scroll = Math.max(0, Math.min(scroll + lastY - event.getY(), (getCount() - 1) * itemHeight));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // 按松手速度多滚一段，再吸附到最近的一项
                float fling = -velocityTracker.getYVelocity() * 0.2f;
                int target = Math.round((scroll + fling) / itemHeight);
                target = Math.max(0, Math.min(target, getCount() - 1));
                scroller.startScroll(0, (int) scroll, 0, (int) (target * itemHeight - scroll), 300);
                velocityTracker.recycle();
                velocityTracker = null;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        scroll = scroller.getCurrY();
        if (scroller.isFinished()) {
            int position = Math.round(scroll / itemHeight);
            scroll = position * itemHeight;
            if (position != selectedPosition) {
                setSelectedPosition(position);
            }
        }
        invalidate();
    }
}
