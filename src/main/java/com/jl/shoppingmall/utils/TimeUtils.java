/*
 * Static helpers that convert between epoch milliseconds, formatted date strings and year, month
 * and day integers, using SimpleDateFormat and Calendar in the device's default time zone and
 * locale. Each method builds its own formatter on every call, so calls share no state. The
 * zero-padding helper feeds the string builders that produce "yyyy-MM-dd"-style text, and the
 * month-length method parses such a string back into a Calendar. Most parsing methods catch
 * failures and return a sentinel (0 or -1) instead of throwing.
 */
package com.jl.shoppingmall.utils;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 	描述：TimeUtils类
 * 	它其中的定义时间格式为 TIME_FORMAT = "yyyy-MM-dd";
 */
public class TimeUtils {

	// 毫秒与天的关系
	public static final long MILLISECONONDS_PER_DAY = 1000 * 24 * 60 * 60;
	// 一天的秒数
	public static final long SECONONDS_PER_DAY = 24 * 60 * 60; // 86400
	/**
	 * Holds 3600, the number of seconds in one hour.
	 */
	public static final long SECONONDS_PER_HOUR = 60 * 60; // 60分钟
	// 通用的时间格式
	public static final String TIME_FORMAT = "yyyy-MM-dd";
	// 年月日时分
	public static final String TIME_FORMAT_SHOW =  "yyyy-MM-dd HH:mm";
	//年月日时分秒
	public static final String TIME_FORMAT_NORMAL = "yyyyMMddHHmmss";
	//年月日
	public static final String TIME_FORMAT_NORMAL_TIME = "yyyyMMdd";
	// 时分秒
	public static final String TIME_FORMAT_NORMAL_SHOW = "HH:mm:ss";
	// 年月日时分秒
	public static final String TIME_FORMAT_NORMAL_SHOW_TYPE = "yyyy-MM-dd HH:mm:ss";
	public static final String DAY_FORMAT_NORMAL="yyyy.MM.dd";

	/**
	 * Chinese year/month/day layout, the same shape that getDateTimeString builds by hand.
	 */
	public static final String TIME_FORMAT_STRING_SHOW =  "yyyy年MM月dd日";
	// 格式化时间显示样式
	public static String getFriendlyTime(int time) {
		// Pads single digits so month or day 7 becomes "07", while 12 stays "12"; used by the date
		// string builders below.
		if(time < 10)
			return "0"+time ;
		else
			return String.valueOf(time);
	}

	/**
	 * long time to string
	 *
	 * @param timeInMillis
	 * @param dateFormat
	 * @return
	 */
	public static String time2String(long timeInMillis, String dateFormat) {
		Date date =new Date(timeInMillis);
		// The pattern is applied in the default time zone, so the same millis can render
		// differently on devices in different zones; an invalid pattern throws
		// IllegalArgumentException.
		return new SimpleDateFormat(dateFormat).format(date);
	}
	//获取指定时间的小时
	public static int getHour(long  milis){
		SimpleDateFormat formatter = new SimpleDateFormat("HH");
		Date date=new Date(milis);
		// 格式化时间
		String dateString= formatter.format(date);
		// Formats to two-digit 24-hour text and parses it back, so "09" yields 9; the result is
		// 0-23 in the local zone.
		return Integer.parseInt(dateString);
	}
	//获取指定时间的分钟
	public static int getMinute(long  milis){
		SimpleDateFormat formatter = new SimpleDateFormat("mm");
		Date date=new Date(milis);
		// 格式化时间
		String dateString= formatter.format(date);
		return Integer.parseInt(dateString);
	}
	//获取指定时间的秒
	public static int getSec(long  milis){
		SimpleDateFormat formatter = new SimpleDateFormat("ss");
		Date date=new Date(milis);
		// 格式化时间
		String dateString= formatter.format(date);
		return Integer.parseInt(dateString);
	}
	//获取指定时间的月
	public static int getMonth(long  milis){
		SimpleDateFormat formatter = new SimpleDateFormat("MM");
		// 格式化时间
		String dateString= formatter.format(milis);
		return Integer.parseInt(dateString);
	}
	//获取指定时间的年
	public static int getYear(long  milis){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		// 格式化时间
		String dateString= formatter.format(milis);
		return Integer.parseInt(dateString);
	}
	//获取指定时间的天
	public static int getDay(long  milis){
		SimpleDateFormat formatter = new SimpleDateFormat("dd");
		// 格式化时间
		String dateString= formatter.format(milis);
		return Integer.parseInt(dateString);
	}

	public static int getMonth(String date) {
		if(!TextUtils.isEmpty(date) && date.length() >= 7){
			// Assumes a "yyyy-MM..." layout where characters 5 and 6 hold the month, so
			// "xxxx-10-15" gives 10; a null, empty or shorter string gives -1, and non-digits in
			// that slot throw NumberFormatException.
			return  Integer.parseInt(date.substring(5,7));
		}
		return -1;
	}
	/**
	 * 计算两个时间的差值
	 * @param mDateFormat
	 * @param endDate
	 * @return  毫秒数
	 */
	public static long getGapMinutes(String mDateFormat, String endDate) {
		// If either parse fails, the result is 0.
		long startTiePaySuc = 0;
		// The result is in milliseconds, end minus start: 10:00:00 to 10:01:30 on the same day
		// gives 90000, and it is negative when the end comes first.
		long endTiePaySuc = 0;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			startTiePaySuc = formatter.parse(mDateFormat).getTime();
			endTiePaySuc = formatter.parse(endDate).getTime();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a null argument or a string without seconds, returns 0, which
			// cannot be told apart from two equal times.
			return 0;
		}
		return endTiePaySuc - startTiePaySuc;
	}

	/**
	 * string to long
	 *
	 * @param time
	 * @return
	 */
	public static long string2Time(String time) {

		// With the default "yyyy-MM-dd" pattern the result is local midnight of that day.
		return string2Time(time, TIME_FORMAT);
	}

	public static long string2Time(String time, String dateFormat) {
		long milliseconds = 0;
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		try {
			// parse string to milliseconds
			Date date = sdf.parse(time);
			if (null == date)
				return milliseconds;
			milliseconds = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// On ParseException this stays 0, the same value as the epoch itself.
		return milliseconds;
	}
	/**
	 * Compares by calendar day only: returns 1 when the end day precedes the start, 2 for the same
	 * day, 3 when the end is later, and 0 when either string fails to parse.
	 */
	public static int timeCompare(String startTime, String endTime) {
		int intback = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date start = sdf.parse(startTime);
			Date end = sdf.parse(endTime);
			if (end.getTime() < start.getTime()) {
				intback = 1;
			} else if (end.getTime() == start.getTime()) {
				intback = 2;
			} else if (end.getTime() > start.getTime()) {
				intback = 3;
			}
		} catch (Exception e) {

		}
		return intback;
	}

	/**
	 * 返回当前时间，形如： 2015-10-15 14:25:58.947
	 *
	 * @return
	 */
	public static String getCurrentDate() {
		Timestamp dateTime = new Timestamp(System.currentTimeMillis());
		return dateTime.toString();
	}
	//当月第一天数据
	public static String getMouthFirstDayData(String dateFormat){
		// Only the day of month is changed, so the hour and minute stay at the current time and
		// appear if the pattern includes them.
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		// 获取当前日历  Calendar
		Calendar calendar = Calendar.getInstance();
		// 设置当前月份的第一天
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// 格式化时间
		String dateString= formatter.format(calendar.getTime());
		return  dateString;
	}
	//当前日期数据
	public static String getDayData(String dateFormat){
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		// 获取当前日历  Calendar
		Calendar calendar = Calendar.getInstance();
		// 格式化当前时间
		String dateString= formatter.format(calendar.getTime());
		return  dateString;
	}
	//获取当前年
	public static int getCurYear(){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		long time=System.currentTimeMillis();
		// 格式化当前时间
		String dateString= formatter.format(time);
		return Integer.parseInt(dateString);
	}
	//获取当前月
	public static int getCurMonth(){
		SimpleDateFormat formatter = new SimpleDateFormat("MM");
		long time=System.currentTimeMillis();
		// 格式化当前时间
		String dateString= formatter.format(time);
		return Integer.parseInt(dateString);
	}
	//获取当前天
	public static int getCurDay(){
		SimpleDateFormat formatter = new SimpleDateFormat("dd");
		long time=System.currentTimeMillis();
		// 格式化当前时间
		String dateString= formatter.format(time);
		return Integer.parseInt(dateString);
	}
	//获取当月的天数
		public static int getEndDayOfMonth(int mYear,int mMonth){
			// Builds "yyyy-MM-01" with getDateString, parses it, and asks the Calendar for the
			// month's largest day: April gives 30 and a leap-year February gives 29. mMonth is
			// 1-based. If parsing fails, the calendar stays on today, so the current month's
			// length is returned.
			SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT);
			// 获取当前日历  Calendar
			Calendar calendar = Calendar.getInstance();
			try {
				// 将calendar设置为该月第一天
				calendar.setTime(formatter.parse(getDateString(mYear,mMonth,1)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		   // 一个月中的最后一天
			int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		return day;
	}
	public static String getDateString(int mYear,int mMonth,int mDay){
		StringBuilder stringBuilder=new StringBuilder(50);
	    // Month and day are padded to two digits, but the year is appended as-is: month 3 and day
	    // 7 render as "-03-07".
	    stringBuilder.append(mYear).append("-").append(getFriendlyTime(mMonth)).append("-")
				.append(getFriendlyTime(mDay));
		return stringBuilder.toString() ;
	}
	public static String getDateTime(int mYear,int mMonth,int mDay){
		StringBuilder stringBuilder=new StringBuilder(50);
		// Appends " 00:00:00", giving the first second of the day in the "yyyy-MM-dd HH:mm:ss"
		// layout that getGapMinutes parses.
		stringBuilder.append(mYear).append("-").append(getFriendlyTime(mMonth)).append("-")
				.append(getFriendlyTime(mDay)).append(" "+"00").append(":")
				.append("00").append(":")
				.append("00");
		return stringBuilder.toString() ;
	}
	//抽取结束的时间
	public static String getEndTime(int mYear,int mMonth,int mDay){
		StringBuilder stringBuilder=new StringBuilder(50);
		// Appends " 23:59:59", the last whole second of the day, in the same layout as
		// getDateTime.
		stringBuilder.append(mYear).append("-").append(getFriendlyTime(mMonth)).append("-")
				.append(getFriendlyTime(mDay)).append(" "+"23").append(":")
				.append("59").append(":")
				.append("59");
		return stringBuilder.toString() ;
		}

	public static String getDateTimeString(int mYear,int mMonth,int mDay){
		StringBuilder stringBuilder=new StringBuilder(50);
		stringBuilder.append(mYear).append("年").append(getFriendlyTime(mMonth)).append("月")
				.append(getFriendlyTime(mDay)).append("日");
		return stringBuilder.toString();
	}

}
