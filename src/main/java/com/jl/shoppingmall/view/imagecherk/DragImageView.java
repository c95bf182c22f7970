package com.jl.shoppingmall.view.imagecherk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑块拼图验证码：上方背景图（按控件宽度缩放），拼块画在服务器给的 y 处；下方滑轨上的滑块与拼块同步横移。
 * 松手时回调一次 onDrag(拼块位移 / 最大位移，0~1)，并锁定等待校验（背景换成 cover2）；
 * fail() 复位并把滑轨标红，直到下次按下。
 */
public class DragImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private Bitmap cover, block, cover2;
    private int blockY;
    private float offset, grab;
    private boolean dragging, released, failed;
    private DragListenner dragListenner;

    public interface DragListenner {
        void onDrag(float x);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    public void setDragListenner(DragListenner dragListenner) {
        this.dragListenner = dragListenner;
    }

    public void setUp(Bitmap cover, Bitmap block, Bitmap cover2, int y) {
        this.cover = cover;
        this.block = block;
        this.cover2 = cover2;
        blockY = y;
        offset = 0;
        released = false;
        requestLayout();
        invalidate();
    }

    public void fail() {
        offset = 0;
        dragging = false;
        released = false;
        failed = true;
        invalidate();
    }

    private float scale() {
        return cover == null ? 1 : (float) getWidth() / cover.getWidth();
    }

    private float imageHeight() {
        return cover == null ? 0 : cover.getHeight() * scale();
    }

    private float trackTop() {
        return imageHeight() + 10 * density;
    }

    private float thumbWidth() {
        return block == null ? 50 * density : block.getWidth() * scale();
    }

    private float range() {
        return getWidth() - thumbWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (280 * density) : MeasureSpec.getSize(widthMeasureSpec);
        float image = cover == null ? width / 2f : (float) width * cover.getHeight() / cover.getWidth();
        int height = (int) (image + 50 * density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (released || cover == null || event.getY() < trackTop()
                        || event.getX() < offset || event.getX() > offset + thumbWidth()) {
                    return false;
                }
                dragging = true;
                failed = false;
                grab = event.getX() - offset;
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.max(0, Math.min(event.getX() - grab, range()));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    released = true;
                    invalidate();
                    if (dragListenner != null) {
                        dragListenner.onDrag(range() > 0 ? offset / range() : 0);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                offset = 0;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = scale();
        Bitmap background = released && cover2 != null ? cover2 : cover;
        if (background != null) {
            rect.set(0, 0, getWidth(), imageHeight());
            canvas.drawBitmap(background, null, rect, null);
        }
        if (block != null) {
            rect.set(offset, blockY * scale, offset + block.getWidth() * scale, (blockY + block.getHeight()) * scale);
            canvas.drawBitmap(block, null, rect, null);
        }
        float top = trackTop();
        float bottom = top + 40 * density;
        float textY = (top + bottom) / 2 - (paint.descent() + paint.ascent()) / 2;
        rect.set(0, top, getWidth(), bottom);
        paint.setColor(failed ? Color.parseColor("#FFCDD2") : Color.parseColor("#EEEEEE"));
        canvas.drawRect(rect, paint);
        if (offset == 0) {
            paint.setColor(failed ? Color.parseColor("#C62828") : Color.parseColor("#666666"));
            canvas.drawText(failed ? "验证失败，请重试" : "向右拖动滑块完成拼图", getWidth() / 2f + thumbWidth() / 2, textY, paint);
        } else {
            rect.set(0, top, offset, bottom);
            paint.setColor(Color.parseColor("#BBDEFB"));
            canvas.drawRect(rect, paint);
        }
        rect.set(offset, top, offset + thumbWidth(), bottom);
        paint.setColor(failed ? Color.parseColor("#E53935") : Color.parseColor("#1E88E5"));
        canvas.drawRect(rect, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText("拖动", offset + thumbWidth() / 2, textY, paint);
    }
}
