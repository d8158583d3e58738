/*
 * Formats timestamps and durations for display. formatRelativeTime produces "just now", minute,
 * hour and day labels from string resources, and formatWeekdayTime produces time of day,
 * yesterday, weekday or date with fixed Chinese labels. formatDuration turns a count of seconds
 * into clock form. The three shared formatters keep the default locale captured when the class
 * loads.
 */
package com.dallevex.top.util;

import android.content.Context;

import com.dallevex.top.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static DateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private static DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static String formatRelativeTimeSeconds(Context context, long seconds) {
        // Converts seconds to milliseconds; the 1000L factor keeps the multiplication in long
        // arithmetic.
        return formatRelativeTime(context, seconds * 1000L);
    }

    public static String formatRelativeTime(Context context, long time) {
        long current = System.currentTimeMillis();
        long diff = current - time;
        // Thresholds are one minute, one hour and one day in milliseconds. A diff of 90000 ms
        // prints 1 plus the minutes label, and 3 h 10 min prints 3 plus the hours label. A time in
        // the future gives a negative diff and counts as "just".
        if (diff < 1000 * 60) {
            return context.getResources().getString(R.string.time_just);
        } else if (diff < 1000 * 60 * 60) {
            long m = diff / (1000 * 60);
            return m + context.getResources().getString(R.string.time_just_mins);
        } else if (diff < 1000 * 60 * 60 * 24) {
            long h = diff / (1000 * 60 * 60);
            return h + context.getResources().getString(R.string.time_just_hours);
        } else {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(current);
            Calendar beforec = Calendar.getInstance();
            beforec.setTimeInMillis(time);
            // Beyond 24 hours the comparison is by calendar day within the same year: 1 day back
            // is "yesterday" plus HH:mm, 2 days back is the day-before-yesterday label plus HH:mm,
            // under 30 days is the count plus the day label, and anything older this year is
            // MM-dd.
            if (beforec.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
                long d = c.get(Calendar.DAY_OF_YEAR) - beforec.get(Calendar.DAY_OF_YEAR);
                if (d == 1) {
                    return context.getResources().getString(R.string.time_yesterday) + " " + timeFormat.format(new Date(time));
                } else if (d == 2) {
                    return context.getResources().getString(R.string.time_the_day_before_yesterday) + " " + timeFormat.format(new Date(time));
                } else if (d < 30) {
                    return d + context.getResources().getString(R.string.time_day);
                } else {
                    return monthDayFormat.format(new Date(time));
                }
            }
            // A time in an earlier year always prints as yyyy-MM-dd, even when it is only hours
            // past the 24-hour mark, as when the last evening of one year is viewed on the next
            // day.
            return dateFormat.format(new Date(time));
        }
    }

    /**
     * 格式化时间为周几
     * <p>
     * 方案：
     * ① 今天, 显示 HH:mm
     * ② 昨天, 显示 昨天 HH:mm
     * ③ 本周, 显示 周一 HH:mm
     * ④ 本年 , 显示 月-日
     * ⑤ 非本年, 显示 年-月-日
     *
     * @param time time
     * @return value
     */
    public static String formatWeekdayTime(long time) {
        String ret;
        Calendar now = Calendar.getInstance();
        now.setFirstDayOfWeek(Calendar.MONDAY);
        now.setTimeInMillis(System.currentTimeMillis());
        Calendar vCalender = Calendar.getInstance();
        vCalender.setFirstDayOfWeek(Calendar.MONDAY);
        vCalender.setTimeInMillis(time);
        // 判断是否是昨天, 今天
        int hDay = vCalender.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                ? now.get(Calendar.DAY_OF_YEAR) - vCalender.get(Calendar.DAY_OF_YEAR) : -1;
        switch (hDay) {
            case 0:
                ret = timeFormat.format(new Date(time));
                return ret;
            case 1:
                ret = "昨天 " + timeFormat.format(new Date(time));
                return ret;
            default:
                break;
        }
        // 判断是否是本年
        if (vCalender.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // 判断是否是本周
            if (vCalender.get(Calendar.WEEK_OF_YEAR) == now.get(Calendar.WEEK_OF_YEAR)) {
                int da = vCalender.get(Calendar.DAY_OF_WEEK);
                ret = (da == Calendar.MONDAY) ? "周一"
                        : ((da == Calendar.TUESDAY) ? "周二"
                        : ((da == Calendar.WEDNESDAY) ? "周三"
                        : ((da == Calendar.THURSDAY) ? "周四"
                        : ((da == Calendar.FRIDAY) ? "周五"
                        : ((da == Calendar.SATURDAY) ? "周六"
                        : ((da == Calendar.SUNDAY) ? "周日"
                        : ""))))));
                ret = ret + " " + timeFormat.format(new Date(time));
                return ret;
            } else {
                ret = monthDayFormat.format(new Date(time));
                return ret;
            }
        } else {
            ret = dateFormat.format(new Date(time));
        }

        return ret;
    }

    public static String formatDuration(int duration) {
        if (duration >= 3600) {
            // From one hour upward the hours are unpadded and minutes and seconds padded: 3725
            // gives "1:02:05". Below one hour the result is padded minutes and seconds: 125 gives
            // "02:05".
            return String.format("%d:%02d:%02d", duration / 3600, (duration % 3600) / 60, (duration % 60));
        } else {
            return String.format("%02d:%02d", duration / 60, (duration % 60));
        }
    }
}
