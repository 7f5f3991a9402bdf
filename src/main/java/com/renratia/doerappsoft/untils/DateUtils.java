package com.renratia.doerappsoft.untils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates for the search ranges of the manage screens, each as yyyy-MM-dd text.
 */
public class DateUtils {

	private static String format(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	public static String getToday() {
		return format(new Date());
	}

	/**
	 * The Monday of this week; on a Sunday that is six days back.
	 */
	public static String getWeekStart() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		return format(calendar.getTime());
	}

	public static String getDaysAgo(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -days);
		return format(calendar.getTime());
	}

	/**
	 * The first day of this month moved back by the given number of days: 0 gives the first day
	 * of this month, 1 the last day of last month.
	 */
	public static String getMonthDate(int daysBack) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.DAY_OF_MONTH, -daysBack);
		return format(calendar.getTime());
	}

	/**
	 * The first day of last month (0), or of the month the given number of months before it.
	 */
	public static String getPreviousMonthStart(int months) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.MONTH, -(months + 1));
		return format(calendar.getTime());
	}

	public static String getYearStart(Date date) {
		return new SimpleDateFormat("yyyy").format(date) + "-01-01";
	}

	public static String getYearEnd(Date date) {
		return new SimpleDateFormat("yyyy").format(date) + "-12-31";
	}
}
