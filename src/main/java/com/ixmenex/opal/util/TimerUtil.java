/*
 * Converts a date string to epoch milliseconds.
 */
package com.ixmenex.opal.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimerUtil {
    /**
     * 日期字符串转毫秒时间戳；无法解析时返回 0
     */
    public static long dateTimeStamp(String date, String format) {
        try {
            // A new SimpleDateFormat is made on each call and uses the device's locale and time
            // zone, so one string can give different values on different devices.
            return new SimpleDateFormat(format).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
