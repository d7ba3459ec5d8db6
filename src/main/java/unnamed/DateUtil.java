package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：日期操作工具类.
 */
public class DateUtil
{
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();

    private static final Object formatLock = new Object();

    private static final String fallbackPattern = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 方法作用：判断字符串是不是日期格式.
     *
     * @param source source.
     *
     * @return boolean.
     */
    public static boolean isDate(String source)
    {
        DateStyle regex = detectStyle(source);

        return regex != null;
    }

    /**
     * 方法作用：解析日期字符串.
     *
     * @param source       source.
     * @param parsePattern pattern.
     *
     * @return Date.
     */
    public static Date parseWithPattern(String source, String parsePattern)
    {
        if (source != null)
        {
            try
            {
                SimpleDateFormat format = getFormat(parsePattern);

                return format.parse(source);
            }
            catch (Exception e)
            {
                e.printStackTrace();

                return null;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * 方法作用：解析日期字符串.
     *
     * @param source   source.
     * @param destType dest type.
     *
     * @return Date.
     */
    public static Date parseDate(String source, DateStyle destType)
    {
        if (destType != null)
        {
            return parseWithPattern(source, destType.getValue());
        }
        else
        {
            return null;
        }
    }

    /**
     * 方法作用：解析日期字符串.
     *
     * @param source source.
     *
     * @return Date.
     */
    public static Date parseDate(String source)
    {
        DateStyle destType = detectStyle(source);

        return parseDate(source, destType);
    }

    /**
     * 方法作用：日期字符串格式转换.
     *
     * @param source         source.
     * @param parsePattern   parse pattern.
     * @param destDateFormat date format.
     *
     * @return String.
     */
    public static String reformat(String source, String parsePattern, String destDateFormat)
    {
        return formatWithPattern(parseWithPattern(source, parsePattern), destDateFormat);
    }

    /**
     * 方法作用：日期字符串格式转换.
     *
     * @param source       source.
     * @param parsePattern parse pattern.
     * @param destType     dest type.
     *
     * @return String.
     */
    public static String convertToStyle(String source, String parsePattern, DateStyle destType)
    {
        if (destType != null)
        {
            return reformat(source, parsePattern, destType.getValue());
        }
        else
        {
            return null;
        }
    }

    /**
     * 方法作用：格式化日期格式.
     *
     * @param source   source.
     * @param destType dest type.
     *
     * @return String.
     */
    public static String formatDate(Date source, DateStyle destType)
    {
        if (destType != null)
        {
            return formatWithPattern(source, destType.getValue());
        }
        else
        {
            return null;
        }
    }

    /**
     * 方法作用：格式化日期格式.
     *
     * @param source         source.
     * @param destDateFormat dest format.
     *
     * @return String.
     */
    public static String formatWithPattern(Date source, String destDateFormat)
    {
        if (source != null)
        {
            try
            {
                SimpleDateFormat format = getFormat(destDateFormat);

                return format.format(source);
            }
            catch (Exception e)
            {
                e.printStackTrace();

                return null;
            }
        }
        else
        {
            return null;
        }
    }

    private static Date pickClosest(List<Long> times)
    {
        // 记录最小差值
        long minDistance = -1;

        // 差值和日期关系的 map.
        Map<Long, long[]> map = new HashMap<>();

        List<Long> keys = new ArrayList<>();
        long result = 0;

        if (times != null && times.size() > 0)
        {
            if (times.size() > 1)
            {
                // 求差值
                for (int i = 0; i < times.size(); i++)
                {
                    for (int j = i + 1; j < times.size(); j++)
                    {
                        long distance = Math.abs(times.get(i) - times.get(j));
                        keys.add(distance);

                        long[] dVals = {times.get(i), times.get(j)};
                        map.put(distance, dVals);
                    }
                }

                if (!keys.isEmpty())
                {
                    minDistance = keys.get(0);
                    for (int i = 1; i < keys.size(); i++)
                    {
                        // 比最小值小
                        if (minDistance > keys.get(i))
                        {
                            minDistance = keys.get(i);
                        }
                    }
                }
                else
                {
                    minDistance = -1;
                }

                if (minDistance != -1)
                {
                    long[] dVals = map.get(minDistance);

                    // 取差值最小的一对中绝对值较大的一个
                    result = dVals[0];
                    if (!keys.isEmpty())
                    {
                        result = Math.abs(result) > Math.abs(dVals[1]) ? result : dVals[1];
                    }
                    else
                    {
                        result = 0;
                    }
                }
                else
                {
                    result = 0;
                }
            }
            else
            {
                result = times.get(0);
            }
        }

        return result != 0 ? new Date(result) : null;
    }

    /**
     * 方法作用：日期格式自动识别转换.
     *
     * @param source       source.
     * @param destDateType dest type.
     *
     * @return String.
     */
    public static String convertDate(String source, DateStyle destDateType)
    {
        return convertDate(source, detectStyle(source), destDateType);
    }

    /**
     * 方法作用：日期格式自动识别转换.
     *
     * @param source         source.
     * @param destDateFormat dest format.
     *
     * @return String.
     */
    public static String convertToPattern(String source, String destDateFormat)
    {
        return reformatStyled(source, detectStyle(source), destDateFormat);
    }

    /**
     * 方法作用：自适应原日期格式日期转换.
     *
     * @param source         source.
     * @param parsePattern   parse pattern.
     * @param destDateFormat dest format.
     *
     * @return String.
     */
    public static String convertDate(String source, DateStyle parsePattern, DateStyle destDateFormat)
    {
        if (parsePattern != null && destDateFormat != null)
        {
            return reformat(source, parsePattern.getValue(), destDateFormat.getValue());
        }
        else
        {
            return null;
        }
    }

    /**
     * 方法作用：自适应原日期格式日期转换.
     *
     * @param source         source.
     * @param parsePattern   parse pattern.
     * @param destDateFormat dest format.
     *
     * @return String.
     */
    public static String reformatStyled(String source, DateStyle parsePattern, String destDateFormat)
    {
        if (parsePattern != null)
        {
            return reformat(source, parsePattern.getValue(), destDateFormat);
        }
        else
        {
            return null;
        }
    }

    /**
     * 方法作用：格式化日期格式.
     *
     * @param source source.
     * @param style  style.
     *
     * @return String.
     */
    public static String formatWithStyle(String source, DateStyle style)
    {
        return convertDate(source, style);
    }

    /**
     * 方法作用：截取日期中的年份.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getYear(Date source)
    {
        return getField(source, Calendar.YEAR);
    }

    /**
     * 方法作用：截取日期中的年份.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getYear(String source)
    {
        Date date = parseDate(source);

        return getYear(date);
    }

    /**
     * 方法作用：截取日期中的月份.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getMonth(Date source)
    {
        return getField(source, Calendar.MONTH) + 1;
    }

    /**
     * 方法作用：截取日期中的月份.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getMonth(String source)
    {
        Date date = parseDate(source);

        return getMonth(date);
    }

    /**
     * 方法作用：截取日期中的天数.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getDayOfMonth(Date source)
    {
        return getField(source, Calendar.DAY_OF_MONTH);
    }

    /**
     * 方法作用：截取日期中的天数.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getDayOfMonth(String source)
    {
        Date date = parseDate(source);

        return getDayOfMonth(date);
    }

    /**
     * 方法作用：截取日期中的小时.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getHourOfDay(Date source)
    {
        return getField(source, Calendar.HOUR_OF_DAY);
    }

    /**
     * 方法作用：截取日期中的小时.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getHourOfDay(String source)
    {
        Date date = parseDate(source);

        return getHourOfDay(date);
    }

    /**
     * 方法作用：截取日期中的分钟.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getMinute(Date source)
    {
        return getField(source, Calendar.MINUTE);
    }

    /**
     * 方法作用：截取日期中的分钟.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getMinute(String source)
    {
        Date date = parseDate(source);

        return getMinute(date);
    }

    /**
     * 方法作用：截取日期中的秒.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getSecond(Date source)
    {
        return getField(source, Calendar.SECOND);
    }

    /**
     * 方法作用：截取日期中的秒.
     *
     * @param source source.
     *
     * @return int.
     */
    public static int getSecond(String source)
    {
        Date date = parseDate(source);

        return getSecond(date);
    }

    /**
     * 方法作用：获取日期中某个数值.
     *
     * @param source    source.
     * @param dateField date field.
     *
     * @return int.
     */
    private static int getField(Date source, int dateField)
    {
        Calendar calendar = Calendar.getInstance();
        int field = 0;

        if (source != null)
        {
            calendar.setTime(source);
            field = calendar.get(dateField);
        }

        return field;
    }

    /**
     * 方法作用：返回文日期预转换结构.
     *
     * @param value value.
     *
     * @return DateStyle.
     */
    public static DateStyle detectStyle(String value)
    {
        Map<Long, DateStyle> map = new HashMap<>();

        List<Long> timeList = new ArrayList<>();

        for (DateStyle style : DateStyle.values())
        {
            if (style.isShowOnly())
            {
                // 仅为显示使用
                continue;
            }

            Date date = null;

            if (value != null)
            {
                try
                {
                    ParsePosition position = new ParsePosition(0);
                    date = getFormat(style.getValue()).parse(value, position);

                    // 解析的结果只能和原文一样大，否则识别率太低.
                    if (position.getIndex() != value.length())
                    {
                        date = null;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    date = null;
                }
            }

            if (date != null)
            {
                timeList.add(date.getTime());
                map.put(date.getTime(), style);
            }
        }

        // 从候选结果中挑选一个.
        Date retDate = pickClosest(timeList);
        DateStyle retStyle = null;

        if (retDate != null)
        {
            retStyle = map.get(retDate.getTime());
        }

        return retStyle;
    }

    /**
     * 方法作用：创建 SimpleDateFormat.
     *
     * @param parse pattern.
     *
     * @return format.
     *
     * @throws RuntimeException.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat(String parse) throws RuntimeException
    {
        SimpleDateFormat format = formatCache.get();

        if (format == null)
        {
            synchronized (formatLock)
            {
                format = new SimpleDateFormat(parse);
                format.setLenient(false);
                formatCache.set(format);
            }
        }

        format.applyPattern(parse);

        return format;
    }

    /**
     * 方法作用：获取日期的星期.
     *
     * @param date date.
     *
     * @return Week.
     */
    public static Week getWeekday(Date date)
    {
        Week week = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        final int weekday = c.get(Calendar.DAY_OF_WEEK) - 1;

        switch (weekday)
        {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }

        return week;
    }

    /**
     * 方法作用：获取日期的星期.
     *
     * @param value date.
     *
     * @return Week.
     */
    public static Week getWeekday(String value)
    {
        Week week = null;

        DateStyle style = detectStyle(value);
        Date date = parseDate(value, style);

        if (style != null)
        {
            week = getWeekday(date);
        }

        return week;
    }

    /**
     * 方法作用：获取两日期相差的天数.
     *
     * @param start start date.
     * @param end   end date.
     *
     * @return int.
     */
    public static int daysBetween(Date start, Date end)
    {
        // 字符串转换为 Date.
        String strStart = toDateString(start);
        start = parseDate(strStart, DateStyle.YYYY_MM_DD);

        String strEnd = toDateString(end);
        end = parseDate(strEnd, DateStyle.YYYY_MM_DD);

        int dateDiff = -1;

        if (start != null && end != null)
        {
            long millsStart = start.getTime();
            long millsEnd = end.getTime();

            dateDiff = (int) (Math.abs(millsStart - millsEnd) / (24 * 3600 * 1000));
        }

        return dateDiff;
    }

    /**
     * 方法作用：获取两日期相差的天数.
     *
     * @param startDate start date.
     * @param endDate   end date.
     *
     * @return int.
     */
    public static int daysBetween(String startDate, String endDate)
    {
        Date start = parseDate(startDate);
        Date end = parseDate(endDate);

        return daysBetween(start, end);
    }

    /**
     * 方法作用：add days.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return Date.
     */
    public static Date addDays(Date targetDate, int amount)
    {
        return addField(targetDate, Calendar.DATE, amount);
    }

    /**
     * 方法作用：add days.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return String.
     */
    public static String addDays(String targetDate, int amount)
    {
        return addField(targetDate, Calendar.DATE, amount);
    }

    /**
     * 方法作用：add hours.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return Date.
     */
    public static Date addHours(Date targetDate, int amount)
    {
        return addField(targetDate, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * 方法作用：add hours.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return String.
     */
    public static String addHours(String targetDate, int amount)
    {
        return addField(targetDate, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * 方法作用：add minutes.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return Date.
     */
    public static Date addMinutes(Date targetDate, int amount)
    {
        return addField(targetDate, Calendar.MINUTE, amount);
    }

    /**
     * 方法作用：add minutes.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return String.
     */
    public static String addMinutes(String targetDate, int amount)
    {
        return addField(targetDate, Calendar.MINUTE, amount);
    }

    /**
     * 方法作用：add seconds.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return Date.
     */
    public static Date addSeconds(Date targetDate, int amount)
    {
        return addField(targetDate, Calendar.SECOND, amount);
    }

    /**
     * 方法作用：add seconds.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return String.
     */
    public static String addSeconds(String targetDate, int amount)
    {
        return addField(targetDate, Calendar.SECOND, amount);
    }

    /**
     * 方法作用：add months.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return Date.
     */
    public static Date addMonths(Date targetDate, int amount)
    {
        return addField(targetDate, Calendar.MONTH, amount);
    }

    /**
     * 方法作用：add months.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return String.
     */
    public static String addMonths(String targetDate, int amount)
    {
        return addField(targetDate, Calendar.MONTH, amount);
    }

    /**
     * 方法作用：add years.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return Date.
     */
    public static Date addYears(Date targetDate, int amount)
    {
        return addField(targetDate, Calendar.YEAR, amount);
    }

    /**
     * 方法作用：add years.
     *
     * @param targetDate date.
     * @param amount     amount.
     *
     * @return String.
     */
    public static String addYears(String targetDate, int amount)
    {
        return addField(targetDate, Calendar.YEAR, amount);
    }

    /**
     * 方法作用：addField.
     *
     * @param targetDate targetDate.
     * @param amount     amount.
     *
     * @return Date.
     */
    private static Date addField(Date targetDate, int field, int amount)
    {
        Date resultDate = null;
        Calendar calendar = Calendar.getInstance();

        if (targetDate != null)
        {
            calendar.setTime(targetDate);
            calendar.add(field, amount);
            resultDate = calendar.getTime();
        }

        return resultDate;
    }

    /**
     * 方法作用：addField.
     *
     * @param target target.
     * @param field  field.
     * @param amount amount.
     *
     * @return String.
     */
    private static String addField(String target, int field, int amount)
    {
        String result = null;
        DateStyle style = detectStyle(target);
        String tempStr = null;

        if (style != null)
        {
            Date date = parseDate(target, style);
            date = addField(date, field, amount);

            tempStr = formatDate(date, style);
        }

        if (tempStr != null)
        {
            result = tempStr;
        }

        return result;
    }

    /**
     * 方法作用：将毫秒数拆分为天、时、分、秒.
     *
     * @param timeMillis millis.
     *
     * @return long[].
     */
    public static long[] splitDuration(long timeMillis)
    {
        long[] split = new long[4];

        long day = 24 * 60 * 60 * 1000;
        long hour = 60 * 60 * 1000;
        long minute = 60 * 1000;
        long second = 1000;

        long r = timeMillis;
        split[0] = r / day;
        r = timeMillis % day;
        split[1] = r / hour;
        r = timeMillis % hour;
        split[2] = r / minute;
        r = timeMillis % minute;
        split[3] = r / second;

        return split;
    }

    /**
     * 方法作用：toDateString.
     *
     * @param date date.
     *
     * @return String.
     */
    public static String toDateString(Date date)
    {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 方法作用：toDateString.
     *
     * @param value value.
     *
     * @return String.
     */
    public static String toDateString(String value)
    {
        return convertDate(value, DateStyle.YYYY_MM_DD);
    }

    /**
     * 方法作用：toTimeString.
     *
     * @param date date.
     *
     * @return String.
     */
    public static String toTimeString(Date date)
    {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    /**
     * 方法作用：toTimeString.
     *
     * @param value value.
     *
     * @return String.
     */
    public static String toTimeString(String value)
    {
        return convertDate(value, DateStyle.HH_MM_SS);
    }

    /**
     * 方法作用：按固定格式格式化后再解析时间戳.
     *
     * @param time time.
     *
     * @return long.
     */
    public static long normalizeMillis(long time)
    {
        try
        {
            SimpleDateFormat dateFormat = getFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Date date = dateFormat.parse(dateFormat.format(new Date(time)));

            return date.getTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();

            return time;
        }
    }

    /**
     * 方法作用：时间戳转 DAY.
     *
     * @param mills mills.
     *
     * @return long.
     */
    public static long toDays(long mills)
    {
        return mills / (1000 * 60 * 60 * 24);
    }

    /**
     * 方法作用：两个时间相减获取天数差.
     *
     * @param thisTime this time.
     * @param thatTime that time.
     *
     * @return int.
     */
    public static int daysBetweenMillis(long thisTime, long thatTime)
    {
        long diff = thisTime - thatTime;

        return (int) (diff / (1000 * 60 * 60 * 24));
    }
}
