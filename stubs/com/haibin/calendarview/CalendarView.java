// Stand-in for com.haibin.calendarview.CalendarView, written for this app: a month grid with scheme marks, a range and select listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final int curYear, curMonth, curDay;
    private int year, month;
    private Calendar selected;
    private int min = 19000101, max = 20991231;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cell;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = curYear = now.get(java.util.Calendar.YEAR);
        month = curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        selected = day(year, month, curDay);
        cell = 44 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(cell / 3);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) {
        listener = l;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onCalendarSelect(selected, false);
        });
    }

    public void setOnlyCurrentMode() {
        // the grid never shows days of the next or previous month
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = minYear * 10000 + minMonth * 100 + minDay;
        max = maxYear * 10000 + maxMonth * 100 + maxDay;
        invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = new HashMap<>(map);
        invalidate();
    }

    public void scrollToPre() {
        int y = month == 1 ? year - 1 : year, m = month == 1 ? 12 : month - 1;
        if (y * 10000 + m * 100 + 31 >= min) showMonth(y, m);
    }

    public void scrollToNext() {
        int y = month == 12 ? year + 1 : year, m = month == 12 ? 1 : month + 1;
        if (y * 10000 + m * 100 + 1 <= max) showMonth(y, m);
    }

    private void showMonth(int y, int m) {
        year = y;
        month = m;
        int d = y == curYear && m == curMonth ? curDay : 1;
        if (key(y, m, d) < min) d = min % 100;
        if (key(y, m, d) > max) d = max % 100;
        selected = day(y, m, d);
        invalidate();
        if (listener != null) listener.onCalendarSelect(selected, false);
    }

    private static Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    private java.util.Calendar first() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c;
    }

    private int daysInMonth() {
        return first().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize((int) (cell * 7), widthSpec), resolveSize((int) (cell * 7), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f, h = getHeight() / 7f, dy = (paint.descent() + paint.ascent()) / 2;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], w * i + w / 2, h / 2 - dy, paint);
        int offset = first().get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int d = 1; d <= daysInMonth(); d++) {
            int pos = offset + d - 1;
            float cx = w * (pos % 7) + w / 2, cy = h * (pos / 7 + 1) + h / 2;
            int k = key(year, month, d);
            Calendar mark = schemes.get(day(year, month, d).toString());
            boolean isSelected = k == key(selected.getYear(), selected.getMonth(), selected.getDay());
            if (mark != null || isSelected) {
                paint.setColor(mark != null ? (mark.getSchemeColor() != 0 ? mark.getSchemeColor() : 0xFF13ACF0) : 0xFFDDDDDD);
                canvas.drawCircle(cx, cy, Math.min(w, h) * 0.4f, paint);
            }
            paint.setColor(mark != null ? Color.WHITE : k < min || k > max ? Color.LTGRAY : Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, cy - dy, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (e.getAction() != MotionEvent.ACTION_UP) return false;
        int row = (int) (e.getY() / (getHeight() / 7f)), col = (int) (e.getX() / (getWidth() / 7f));
        int d = (row - 1) * 7 + col - (first().get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
        if (row < 1 || col > 6 || d < 1 || d > daysInMonth()) return true;
        Calendar c = day(year, month, d);
        int k = key(year, month, d);
        if (k < min || k > max) {
            if (listener != null) listener.onCalendarOutOfRange(c);
            return true;
        }
        selected = c;
        invalidate();
        if (listener != null) listener.onCalendarSelect(c, true);
        return true;
    }
}
