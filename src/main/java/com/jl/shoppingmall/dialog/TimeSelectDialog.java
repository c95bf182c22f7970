/*
 * Shows a year, month and day picker in a dialog and passes the confirmed date to an
 * OnTimeSelectedListener. Callers set the title type and a starting date before the view is built,
 * using -1 for any part that should take today's value. convertView fills the three wheels, and
 * each year wheel position is an offset from currentYear - startYearOffset. The year and month
 * listeners rebuild the day wheel so it matches that month's length. The confirm button turns the
 * three positions back into a calendar date.
 */
package com.jl.shoppingmall.dialog;

import android.view.View;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;
import com.jl.shoppingmall.utils.TimeUtils;
import com.jl.shoppingmall.utils.timepicker.BasePickerView;
import com.jl.shoppingmall.utils.timepicker.NumericWheelAdapter;
import com.jl.shoppingmall.utils.timepicker.PickerView;

/**
 * @Description: 时间选择
 */
public class TimeSelectDialog extends NiceDialog implements View.OnClickListener{

    /**
     * Title selectors: any value other than TYPE_BIRTHDAY or TYPE_START shows the end-time title.
     */
    public static final int TYPE_BIRTHDAY = 0x01;//出生日期

    public static final int TYPE_START = 0x02;//开始时间

    public static final int TYPE_END = 0x03;//结束时间

    private int displayType = TYPE_BIRTHDAY;

    PickerView picker_year, picker_month, picker_day;


    OnTimeSelectedListener onTimeSelectedListener;

    /**
     * Starting date from setSelectedTime, with month and day 1-based. A -1 in any part makes
     * convertView use today's value for that part.
     */
    private int year,month,day;

    /**
     * Today's date, read in convertView. It is the base for mapping year wheel positions to years
     * in both directions.
     */
    private int currentYear,currentMonth,currentDay;

    // 默认起始年份偏移量
    private int startYearOffset = 50;


    public TimeSelectDialog() {
        setMargin(30);
        setAnimStyle(R.style.CustomAlertAnimation);
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * This only stores the values. They take effect when convertView runs, so call it before the
     * dialog is shown.
     */
    public void setSelectedTime(int year, int month, int day){
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private TextView textView;

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        holder.setOnClickListener(R.id.tv_task_time_cancel, this);
        holder.setOnClickListener(R.id.tv_task_time_confirm, this);
        textView = holder.getView(R.id.tv_task_time_confirm);
        picker_year = holder.getView(R.id.picker_year);
        picker_month = holder.getView(R.id.picker_month);
        picker_day = holder.getView(R.id.picker_day);

        if(displayType == TYPE_BIRTHDAY){
            holder.setText(R.id.tv_task_time_title, "选择出生日期");
        }else if(displayType == TYPE_START){
            holder.setText(R.id.tv_task_time_title, "选择开始时间");
        }else{
            holder.setText(R.id.tv_task_time_title, "选择结束时间");
        }

        currentYear = TimeUtils.getCurYear();
        currentMonth = TimeUtils.getCurMonth();
        currentDay = TimeUtils.getCurDay();

        // Each year position is labelled currentYear - startYearOffset + position. Position 50 is
        // the current year and the upper bound 70 is twenty years ahead. With currentYear 2024,
        // position 0 reads 1974年.
        picker_year.setAdapter(new NumericWheelAdapter(0, startYearOffset + 20));
        picker_year.setFormatter(new BasePickerView.Formatter() {
            @Override
            public CharSequence format(BasePickerView pickerView, int position, CharSequence data) {
                return (currentYear - startYearOffset + position) + "年";
            }
        });
        picker_year.setOnSelectedListener(new BasePickerView.OnSelectedListener() {
            @Override
            public void onSelected(BasePickerView pickerView, int index) {
                // Rebuilds the day wheel for the newly chosen year, since February's length
                // depends on it. The old day index is kept but clamped to the last day: index 28
                // (the 29th) moved into a 28-day February becomes index 27.
                int year = picker_year.getSelectedPosition() + currentYear - startYearOffset;
                int month = picker_month.getSelectedPosition() +1;

                int day = picker_day.getSelectedPosition();
                int curDay = TimeUtils.getEndDayOfMonth(year,month);

                final int size = curDay - 1;

                picker_day.setAdapter(new NumericWheelAdapter(0, size));
                picker_day.setFormatter(new BasePickerView.Formatter() {
                    @Override
                    public CharSequence format(BasePickerView pickerView, int position, CharSequence data) {
                        return (position + 1) + "日";
                    }
                });

                day = day > size ? size : day;

                picker_day.setSelectedPosition(day);
            }
        });
        // Turns the stored year into a wheel position by subtracting the first year shown. With
        // currentYear 2024, 1990 gives 1990 - 1974 = 16. A -1 selects position startYearOffset,
        // which is the current year.
        picker_year.setSelectedPosition(year == -1 ? startYearOffset : year - (currentYear - startYearOffset));


        picker_month.setAdapter(new NumericWheelAdapter(0, 11));
        picker_month.setFormatter(new BasePickerView.Formatter() {
            @Override
            public CharSequence format(BasePickerView pickerView, int position, CharSequence data) {
                return (position + 1) + "月";
            }
        });
        // Month positions are zero-based, so month 5 selects position 4.
        picker_month.setSelectedPosition(month == -1 ? currentMonth - 1 : month - 1);
        picker_month.setOnSelectedListener(new BasePickerView.OnSelectedListener() {
            @Override
            public void onSelected(BasePickerView pickerView, int index) {
                // Same rebuild as the year listener. Moving from the 31st into April clamps the
                // day index from 30 to 29, which is the 30th.
                int year = picker_year.getSelectedPosition() + currentYear - startYearOffset;
                int month = picker_month.getSelectedPosition() +1;

                int day = picker_day.getSelectedPosition();
                int curDay = TimeUtils.getEndDayOfMonth(year,month);


                final int size = curDay - 1;

                picker_day.setAdapter(new NumericWheelAdapter(0, size));
                picker_day.setFormatter(new BasePickerView.Formatter() {
                    @Override
                    public CharSequence format(BasePickerView pickerView, int position, CharSequence data) {
                        return (position + 1) + "日";
                    }
                });

                day = day > size ? size : day;

                picker_day.setSelectedPosition(day);
            }
        });


        // Sizes the day wheel from the stored year and month; a -1 in either falls back to the
        // current year or month.
        int curDay = TimeUtils.getEndDayOfMonth(year == -1 ? currentYear : year, month == -1 ? currentMonth : month);
        picker_day.setAdapter(new NumericWheelAdapter(0, curDay - 1));
        picker_day.setFormatter(new BasePickerView.Formatter() {
            @Override
            public CharSequence format(BasePickerView pickerView, int position, CharSequence data) {
                return (position + 1) + "日";
            }
        });
        // The position is the stored day minus one, or today's day minus one when day is -1. It is
        // not clamped against curDay here.
        picker_day.setSelectedPosition(day == -1 ? currentDay - 1 : day - 1);
        picker_day.setOnSelectedListener(new BasePickerView.OnSelectedListener() {
            @Override
            public void onSelected(BasePickerView pickerView, int index) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_task_time_cancel:
                // Cancel closes the dialog without calling the listener.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_task_time_confirm:
                if(onTimeSelectedListener != null){
                    // Reverses the wheel mappings: the year position plus the first year shown,
                    // and one added to the zero-based month and day. Confirm does not dismiss the
                    // dialog here.
                    int year = picker_year.getSelectedPosition() + currentYear - startYearOffset;
                    int month = picker_month.getSelectedPosition() +1;
                    int day = picker_day.getSelectedPosition() + 1;
                    onTimeSelectedListener.onTimeSelected(year, month , day);
                }

                break;
        }
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.onTimeSelectedListener = onTimeSelectedListener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_task_time_without_hm_select;
    }

    /**
     * Receives the confirmed date as the calendar year, a 1-based month and a 1-based day.
     */
    public interface OnTimeSelectedListener{
        void onTimeSelected(int year, int month, int day);
    }
}
