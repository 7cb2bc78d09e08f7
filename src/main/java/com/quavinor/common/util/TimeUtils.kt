/*
 * Formats, parses and compares times held as epoch milliseconds, Calendar or Date, reading fields
 * in the default time zone unless a UTC method is used. Most formatting and parsing goes through
 * getDateFormat, which gives each thread one reused SimpleDateFormat with the requested pattern
 * applied, so a caller must use it before the same thread asks for another pattern. Parsing
 * helpers report failure as null or -1 instead of throwing. The millisecond overloads build
 * Calendars and delegate to the Calendar overloads, which hold the day, week, month and year
 * arithmetic; some of those clone their argument and others change it in place.
 */
package com.quavinor.common.util

import android.text.TextUtils
import android.text.format.Time
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import kotlin.math.ceil

/**
 * 描述：时间操作定义类
 */
object TimeUtils {
    /**
     * Holds at most one formatter per thread, since a SimpleDateFormat keeps parse and format
     * state in the instance and must not be shared across threads.
     */
    private val SDF_THREAD_LOCAL = ThreadLocal<SimpleDateFormat>()
    /**
     * Has a start anchor and no end anchor, so with a find-style search any text after the four-,
     * two- and two-digit date is accepted.
     */
    const val REGEX_YMD = "^\\d{4}-\\d{2}-\\d{2}"
    /**
     * Same start-only anchoring, with one whitespace and an hours:minutes:seconds part after the
     * date.
     */
    const val REGEX_YMDHMS = "^\\d{4}-\\d{2}-\\d{2}\\s\\d{2}:\\d{2}:\\d{2}"

    const val TIMEFORMAT_DAY: String = "yyyy-MM-dd"
    const val TIMEFORMAT_TIME: String = "HH:mm"

    /**
     * 每个线程复用同一个SimpleDateFormat，按需切换格式
     */
    private fun getDateFormat(pattern: String): SimpleDateFormat {
        // The locale is fixed when the thread's formatter is first built, and applyPattern changes
        // only the pattern. A caller that keeps the returned instance and then calls another
        // helper on the same thread finds its pattern changed.
        var dateFormat = SDF_THREAD_LOCAL.get()
        if (dateFormat == null) {
            dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            SDF_THREAD_LOCAL.set(dateFormat)
        } else {
            dateFormat.applyPattern(pattern)
        }
        return dateFormat
    }

    /**
     * 格式化Date类型的时间
     */
    fun format(date: Date, format: String): String {
        return getDateFormat(format).format(date)
    }

    /**
     * 将[Calendar]类型的时间转成[String]
     */
    fun format(calendar: Calendar, format: String): String {
        return getDateFormat(format).format(calendar.time)
    }

    fun getFormatDateTimeStamp(datetime: Long, format: String): Long {
        // Rounds a timestamp down to the precision of format by printing it and parsing the text
        // back: with "yyyy-MM-dd", any moment of a day comes back as that day's midnight in the
        // default time zone. If the printed text does not parse back, the result is -1.
        return string2TimeStamp(
            format(datetime, format, Locale.CHINA),
            format
        )
    }

    /**
     * 根据指定的格式,将一个Long型的时间转换成时间字符串
     *
     * @param datetime 具体的时间
     * @param format   指定的格式,"yyyy-MM-dd hh:mm"
     */
    @JvmOverloads
    fun format(datetime: Long, format: String, locale: Locale = Locale.getDefault()): String {
        return format(datetime, format, locale, TimeZone.getDefault())
    }

    fun format(datetime: Long, format: String?, locale: Locale?, timeZone: TimeZone): String {
        // Builds a new formatter on every call instead of using the thread's shared one, so
        // setting the time zone here cannot leak into later getDateFormat users.
        val sdf = SimpleDateFormat(format, locale)
        sdf.timeZone = timeZone
        return sdf.format(Date(datetime))
    }

    /**
     * 格式化当前时间
     *
     * @param format 格式化时间格式
     */
    fun formatNow(format: String): String {
        return getDateFormat(format).format(
            Date()
        )
    }

    fun getDefaultFormatNow(): String {
        return formatNow("yyyy-MM-dd HH:mm:ss")
    }

    @JvmOverloads
    fun formatUTC(timeStamp: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        Objects.requireNonNull(pattern)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        // The Calendar round trip returns the same milliseconds, and only the UTC zone makes the
        // output differ from format: a timestamp that reads 08:00 in a UTC+8 default zone prints
        // as 00:00.
        return format(calendar.timeInMillis, pattern, Locale.getDefault(), TimeZone.getTimeZone("UTC"))
    }

    fun getTime(timeInMillis: Long, dateFormat: SimpleDateFormat): String {
        // Uses the given formatter as it is, with its own pattern, locale and time zone. Callers
        // in this object pass the thread's shared formatter straight after setting its pattern.
        return dateFormat.format(Date(timeInMillis))
    }

    @JvmOverloads
    fun strToLong(formatTime: String, format: String = "yyyyMMdd"): Long {
        // The default pattern reads eight digits as year, month and day. On a parse failure the
        // stack trace is printed and -1 is returned; parse reads from the start of the text, so
        // characters after a match are ignored.
        val sdf = getDateFormat(format)
        try {
            val date = sdf.parse(formatTime)
            return if (null != date) date.time else -1
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * 判断时间是否是今天
     *
     * @return 是今天返回true,其他返回false
     */
    fun isToday(time: Long): Boolean {
        val calendar = Calendar.getInstance()
        // The Calendar is in the default time zone, so "today" means the local day.
        calendar.timeInMillis = time
        return isToday(calendar)
    }

    /**
     * 判断给出的两个时间是否为同一天的。
     *
     * @param dayTimeStamp1 当前时间
     * @param dayTimeStamp2 目标时间
     * @return 是同一天，返回true；不是同一天，返回false
     */
    fun isSameDay(dayTimeStamp1: Long, dayTimeStamp2: Long): Boolean {
        // Both timestamps are read in the default time zone, so two moments a few minutes apart on
        // either side of local midnight give false.
        val cal1 = Calendar.getInstance().also {
            it.timeInMillis = dayTimeStamp1
        }

        val cal2 = Calendar.getInstance().also {
            it.timeInMillis = dayTimeStamp2
        }

        val year1 = cal1[Calendar.YEAR]
        val month1 = cal1[Calendar.MONTH]
        val day1 = cal1[Calendar.DAY_OF_MONTH]

        val year2 = cal2[Calendar.YEAR]
        val month2 = cal2[Calendar.MONTH]
        val day2 = cal2[Calendar.DAY_OF_MONTH]

        return year1 == year2 && month1 == month2 && day1 == day2
    }

    /**
     *
     * 判断时间是否是今天
     *
     * @return 是今天返回true,其他返回false
     */
    fun isToday(calendar: Calendar): Boolean {
        val today = Calendar.getInstance()
        // The argument's fields are read in its own time zone and today's in the default zone, so
        // a calendar set to another zone is compared by its local date there.
        return (today[Calendar.YEAR] == calendar[Calendar.YEAR]
                && today[Calendar.MONTH] == calendar[Calendar.MONTH]
                && today[Calendar.DATE] == calendar[Calendar.DATE])
    }

    /**
     * 将Long型转换成时间的字符串
     */
    fun getTime(timeInMillis: Long): String {
        return getTime(timeInMillis, getDateFormat("yyyy-MM-dd HH:mm:ss"))
    }

    /**
     * 将时间转换成,年的字符串
     */
    fun getYear(timeInMillis: Long): String {
        return getTime(timeInMillis, getDateFormat("yyyy"))
    }

    fun getTimeOfDate(timeInMillis: Long): String {
        return getTime(
            timeInMillis,
            getDateFormat(TIMEFORMAT_DAY)
        )
    }

    fun getCurrentTimeInLong(): Long {
        return System.currentTimeMillis()
    }

    fun getCurrentTimeInString(): String {
        return getTime(getCurrentTimeInLong())
    }

    fun getCurrentTimeInString(dateFormat: SimpleDateFormat): String {
        return getTime(
            getCurrentTimeInLong(), dateFormat
        )
    }

    fun getCurrentSimpleTime(): String {
        return getTime(
            getCurrentTimeInLong(),
            getDateFormat("HH:mm")
        )
    }

    /**
     * 获取当前时间的：年、月、日
     */
    fun getNowTime(): String {
        val nowtime = Date()
        val timeFormat = "yyyy-MM-dd HH:mm:ss"
        return getDateFormat(timeFormat).format(nowtime)
    }

    /**
     * 距离本月最后一天还有多少天
     */
    fun dayDiffFromMonthEnd(): Int {
        val c = Calendar.getInstance()
        // getActualMaximum gives the length of the current month, so day 28 of a 30-day month
        // returns 2 and the last day returns 0.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH) - c[Calendar.DAY_OF_MONTH]
    }

    fun to2Str(num: Int): String {
        // Pads to two digits: 7 gives "07", while 12 stays "12".
        return if (num > 9) "" + num else "0$num"
    }


    /**
     * 判断当前时间是否在[startHour : startMinute]和[endHour : endMinute]之间
     */
    fun isCurrentInTimeScope(
        beginHour: Int,
        beginMin: Int,
        endHour: Int,
        endMin: Int
    ): Boolean {
        // Begin and end are built from the current moment with only the hour and minute replaced,
        // so both fall on today's date and keep the current seconds.
        var result = false
        val currentTime: Long = System.currentTimeMillis()
        val cTime = Time()
        cTime.set(currentTime)
        // 起始时间
        val bTime = Time()
        bTime.set(currentTime)
        bTime.hour = beginHour
        bTime.minute = beginMin
        // 结束时间
        val eTime = Time()
        eTime.set(currentTime)
        eTime.hour = endHour
        eTime.minute = endMin
        // start不早于end，时间段跨越了0点
        if (!bTime.before(eTime)) {
            // bTime set到前一天
            bTime.set(bTime.toMillis(true) - 24 * 60 * 60 * 1000)
            // Covers the early part of a window that crosses midnight: with begin 22:00 and end
            // 06:00, a current time of 05:00 lies between yesterday's 22:00 and today's 06:00.
            // Equal begin and end also take this branch, and then the window covers the whole day.
            if (!cTime.before(bTime) && !cTime
                    .after(eTime)
            ) {
                result = true
            }
            // 当天的起始时间
            val bTimeToday = Time()
            // Adding the day back gives today's begin time and covers the late part of the window:
            // at 23:00 the current time is not before today's 22:00, so the result is true.
            bTimeToday.set(bTime.toMillis(true) + 24 * 60 * 60 * 1000)
            if (!cTime.before(bTimeToday)) {
                result = true
            }
        } else {
            // start和end在同一天
            if (!cTime.before(bTime) && !cTime
                    .after(eTime)
            ) {
                // Both bounds are inclusive, so with begin 09:00 and end 18:00, exactly 18:00
                // counts as inside.
                result = true
            }
        }
        return result
    }

    /**
     * 根据生日（Date）获取年龄
     */
    fun getAge(date: Date): Int {
        val cal: Calendar = Calendar.getInstance()
        if (cal.time.before(date)) { //出生日期晚于当前时间，无法计算
            throw IllegalArgumentException(
                "The birthDay is before Now." + "It's unbelievable!"
            )
        }
        val yearNow: Int = cal.get(Calendar.YEAR) //当前年份
        val monthNow: Int = cal.get(Calendar.MONTH) + 1 //当前月份
        val dayOfMonthNow: Int = cal.get(Calendar.DAY_OF_MONTH) //当前日期
        // Reuses the same Calendar for the birth date, which is why the current year, month and
        // day are read out first.
        cal.time = date
        val yearBirth: Int = cal.get(Calendar.YEAR)
        val monthBirth: Int = cal.get(Calendar.MONTH) + 1
        val dayOfMonthBirth: Int = cal.get(Calendar.DAY_OF_MONTH)
        // The year gap drops by one when this year's birthday has not yet come. Born on month 5
        // day 20, on month 5 day 19 the age is one less than the year gap; on day 20 it equals the
        // gap.
        var age: Int = yearNow - yearBirth //计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age-- //当前日期在生日之前，年龄减一
            } else {
                age-- //当前月份在生日之前，年龄减一
            }
        }
        return age
    }

    fun getAge(birthDay: String): Int {
        // Returns 0 for empty text and for text that does not parse as yyyy-MM-dd. A birth date in
        // the future still throws from the Date overload.
        if (TextUtils.isEmpty(birthDay)) {
            return 0
        }
        val format = getDateFormat("yyyy-MM-dd")
        try {
            return getAge(format.parse(birthDay))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 将一个表示时间的Int转换成分钟表示的。
     */
    fun minuteToStr(timeInMinute: Int): String {
        // 135 gives "02:15". Hours do not wrap at 24, so 1500 gives "25:00".
        val h = timeInMinute / 60
        val m = timeInMinute % 60
        return String.format(Locale.getDefault(), "%02d:%02d", h, m)
    }

    fun string2Date(time: String, format: String): Date? {
        val sdf = getDateFormat(format)
        // Stays null when the text does not parse with format, after the stack trace is printed.
        var date: Date? = null
        try {
            date = sdf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun string2Calendar(time: String, format: String): Calendar? {
        val sdf = getDateFormat(format)
        // The Calendar starts at now and is overwritten by the parsed Date. A null parse result
        // returns null through the elvis, and a parse failure also gives null.
        val calendar = Calendar.getInstance()
        return try {
            calendar.time = sdf.parse(time) ?: return null
            calendar
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    fun string2TimeStamp(time: String, format: String): Long {
        val calendar = string2Calendar(time, format)
        // -1 marks a parse failure, as in strToLong.
        return calendar?.timeInMillis ?: -1
    }

    fun stringUTC2TimeStamp(time: String, format: String?): Long {
        // Uses its own formatter set to UTC, so the text is read as UTC and not as local time, and
        // the shared thread formatter keeps its zone. A "00:00" time of day parses to UTC midnight
        // whatever the device zone is.
        val sdf = SimpleDateFormat(
            format,
            Locale.getDefault()
        )
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var date: Date? = null
        try {
            date = sdf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date?.time ?: -1
    }

    fun dateDiff(startDayStr: String, endDayStr: String, format: String): Int {
        // Adding 1 makes the count inclusive: consecutive days give 2. A date that does not parse
        // gives -1, as strToLong does.
        val start = strToLong(startDayStr, format)
        val end = strToLong(endDayStr, format)
        return if (start == -1L || end == -1L) -1 else dateDiff(start, end) + 1
    }

    /**
     * 计算2个时间差，并返回相差月数
     */
    @JvmOverloads
    fun monthDiff(startDay: Calendar?, endDay: Calendar? = Calendar.getInstance()) : Int {
        // Only the year and month fields count and days are ignored: the last day of one month to
        // the first day of the next gives 1, and an end earlier than the start gives a negative
        // count. The default end is the current time.
        if (startDay == null || endDay == null) {
            throw NullPointerException("start Date or end Date not be null")
        }
        val years: Int = endDay.get(Calendar.YEAR) - startDay.get(Calendar.YEAR)
        val months: Int = endDay.get(Calendar.MONTH) - startDay.get(Calendar.MONTH)
        return years * 12 + months
    }

    /**
     * 比较两个日期是否为同一天
     *
     * @return 相等返回true
     */
    fun equalByDay(startDay: Calendar?, endDay: Calendar?): Boolean {
        // False when either side is null. Each calendar's fields are read in its own time zone.
        return (startDay != null && endDay != null && startDay.get(Calendar.YEAR) == endDay.get(
            Calendar.YEAR
        ) && startDay.get(Calendar.MONTH) == endDay.get(Calendar.MONTH) && startDay.get(
            Calendar.DATE
        ) == endDay.get(Calendar.DATE))
    }

    /**
     * 比较两个日期
     *
     * @return startDay晚于endDay返回1, 早于endDay返回-1, 同一天返回0
     */
    fun compareDate(startDay: Calendar, endDay: Calendar): Int {
        Objects.requireNonNull(startDay)
        Objects.requireNonNull(endDay)
        // Compares at day granularity: year first, then month, then date. Two times on the same
        // day give 0 whatever their hours, and every other case where start is not later returns
        // -1.
        return if (equalByDay(startDay, endDay)) {
            0
        } else if (startDay.get(Calendar.YEAR) > endDay.get(Calendar.YEAR)) {
            1
        } else if (startDay.get(Calendar.YEAR) == endDay.get(Calendar.YEAR)
            && startDay.get(Calendar.MONTH) > endDay.get(Calendar.MONTH)
        ) {
            1
        } else if (startDay.get(Calendar.YEAR) == endDay.get(Calendar.YEAR)
            && startDay.get(Calendar.MONTH) == endDay.get(Calendar.MONTH)
            && startDay.get(Calendar.DATE) > endDay.get(Calendar.DATE)
        ) {
            1
        } else {
            -1
        }
    }


    /**
     * 计算天数间隔
     *
     * @param startDayStr "yyyyMMdd","yyyy-MM-dd","yyyy/MM/dd ...."
     */
    fun dateDiff(startDayStr: String, format: String): Int {
        // Inclusive day count from the parsed date to now. Consecutive days give 2. A date that does
        // not parse gives -1.
        val start = strToLong(startDayStr, format)
        return if (start == -1L) -1 else dateDiff(
            start,
            System.currentTimeMillis()
        ) + 1
    }


    fun getDayStartTime(time: Long): Long {
        // Gives the start of the timestamp's local day by zeroing the hour, minute and second.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis
    }

    fun getDayStartTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis
    }

    fun getDayStartTime(time: Calendar): Long {
        // Works on a clone, so the caller's calendar keeps its time; the result uses that
        // calendar's time zone.
        val date = time.clone() as Calendar
        date[Calendar.HOUR_OF_DAY] = 0
        date[Calendar.MINUTE] = 0
        date[Calendar.SECOND] = 0
        return date.timeInMillis
    }

    fun getDayStartTime(time: Long, format: String): String {
        // Goes through the Long format overload, which builds its own formatter with the default
        // locale and zone.
        return format(getDayStartTime(time), format)
    }


    fun getDayEndTime(time: Long): Long {
        // Moves the timestamp to 23:59:59 of its local day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar.timeInMillis
    }

    fun getDayEndTime(time: Calendar): Long {
        // Works on a clone, like getDayStartTime(Calendar), so the argument is left unchanged.
        val date = time.clone() as Calendar
        date[Calendar.HOUR_OF_DAY] = 23
        date[Calendar.MINUTE] = 59
        date[Calendar.SECOND] = 59
        return date.timeInMillis
    }

    fun getDayEndTime(time: Long, format: String): String {
        return format(getDayEndTime(time), format)
    }

    /**
     * 计算天数间隔
     */
    fun dateDiff(startT: Long, endT: Long): Int {
        // Both instants are read in the default time zone before calendar days are counted, so
        // 23:00 on one day to 01:00 on the next gives 1 even though only two hours pass.
        val f = Calendar.getInstance()
        f.timeInMillis = startT
        val e = Calendar.getInstance()
        e.timeInMillis = endT
        return dateDiff(
            f, e
        )
    }

    /**
     * Returns 0 unless start is strictly earlier than end. Each year of difference counts its own
     * days, 366 in a leap year. For example, day 360 to day 5 of the next year gives 365 + 5 - 360 =
     * 10 after a common year and 11 after a leap year.
     */
    fun dateDiff(startDate: Calendar, endDate: Calendar): Int {
        val day1: Int = startDate.get(Calendar.DAY_OF_YEAR)
        val month1: Int = startDate.get(Calendar.MONTH)
        val year1: Int = startDate.get(Calendar.YEAR)
        val day2: Int = endDate.get(Calendar.DAY_OF_YEAR)
        val month2: Int = endDate.get(Calendar.MONTH)
        val year2: Int = endDate.get(Calendar.YEAR)
        // compareTo compares instants, so equal instants, or an end earlier than the start, fall
        // through to 0.
        if (startDate.compareTo(endDate) < 0) {
            if (year1 != year2 || month1 != month2 || day1 != day2) {
                return if (year1 == year2) {
                    day2 - day1
                } else {
                    // daysBeforeYear turns each year into a day offset, so any leap years between
                    // the two years add their extra day.
                    daysBeforeYear(year2) - daysBeforeYear(year1) + day2 - day1
                }
            }
        }
        return 0
    }

    fun dateDiff2(startDate: Calendar, endDate: Calendar): Int {
        // Uses the same count as dateDiff but has no ordering check, so an earlier end gives a
        // negative result: day 20 to day 15 of the same year gives -5.
        val day1: Int = startDate.get(Calendar.DAY_OF_YEAR)
        val month1: Int = startDate.get(Calendar.MONTH)
        val year1: Int = startDate.get(Calendar.YEAR)
        val day2: Int = endDate.get(Calendar.DAY_OF_YEAR)
        val month2: Int = endDate.get(Calendar.MONTH)
        val year2: Int = endDate.get(Calendar.YEAR)
        if (year1 != year2 || month1 != month2 || day1 != day2) {
            return if (year1 == year2) {
                day2 - day1
            } else {
                daysBeforeYear(year2) - daysBeforeYear(year1) + day2 - day1
            }
        }
        return 0
    }

    /** Days from the start of year 1 to the start of [year] in the Gregorian calendar. */
    private fun daysBeforeYear(year: Int): Int {
        val y = year - 1
        // Counts 365 days for each earlier year, plus one for each leap year under the
        // divisible-by-4, not-by-100-unless-by-400 rule: year 5 gives 4 * 365 + 1 = 1461.
        return y * 365 + y / 4 - y / 100 + y / 400
    }

    /**
     * 计算两个时间相差周数
     */
    fun weekDiff(startTime: Long, endTime: Long): Int {
        // Builds the calendars in the default time zone and delegates; the null check there never
        // triggers from this overload.
        val f = Calendar.getInstance()
        f.timeInMillis = startTime
        val e = Calendar.getInstance()
        e.timeInMillis = endTime
        return weekDiff(f, e)
    }

    /**
     * 差多少分钟
     *
     * @param sCal 起始时间，与当前时间比较
     */
    fun minuteDiff(sCal: Calendar): Int {
        val endMis = Calendar.getInstance()
        // Integer division truncates toward zero: a start 90 seconds ago gives 1, and a start 90
        // seconds ahead gives -1.
        return ((endMis.timeInMillis - sCal.timeInMillis) / 60000).toInt()
    }


    fun minuteDiff(time: String, format: String): Int {
        // The !! throws NullPointerException when the text does not parse, where the other string
        // helpers return null or -1.
        val calendar: Calendar = string2Calendar(time, format)!!
        return minuteDiff(calendar)
    }


    fun yearDiff(startYear: Long, endYear: Long): Int {
        val sCal = Calendar.getInstance()
        sCal.timeInMillis = startYear
        val eCal = Calendar.getInstance()
        eCal.timeInMillis = endYear
        val sY: Int = sCal.get(Calendar.YEAR)
        val eY: Int = eCal.get(Calendar.YEAR)
        val sM: Int = sCal.get(Calendar.MONTH)
        val eM: Int = eCal.get(Calendar.MONTH)
        val sD: Int = sCal.get(Calendar.DAY_OF_MONTH)
        val eD: Int = eCal.get(Calendar.DAY_OF_MONTH)
        // Counts full years: the year gap counts only once the end's month and day have reached
        // the start's, so month 3 day 10 to month 3 day 9 of the next year gives 0.
        return if (sM < eM || sM == eM && sD <= eD) {
            eY - sY
        } else {
            eY - sY - 1
        }
    }


    fun yearDiff(startYear: String, format: String): Int {
        return yearDiff(
            string2TimeStamp(startYear, format),
            System.currentTimeMillis()
        )
    }

    fun weekDiff(startT: Calendar?): Int {
        // A null start returns -1 from the two-argument overload.
        return weekDiff(startT, Calendar.getInstance())
    }


    fun weekDiff(startT: Long): Int {
        val f = Calendar.getInstance()
        f.timeInMillis = startT
        return weekDiff(
            f, Calendar.getInstance()
        )
    }


    fun weekDiff(startWeek: Calendar?, endWeek: Calendar?): Int {
        if (startWeek == null || endWeek == null) {
            return -1
        }
        // Sets Monday as the first day of the week on the caller's own calendars, and the caller
        // keeps that change; WEEK_OF_YEAR below depends on it.
        startWeek.firstDayOfWeek = Calendar.MONDAY
        endWeek.firstDayOfWeek = Calendar.MONDAY
        val year1: Int = startWeek.get(Calendar.YEAR)
        val year2: Int = endWeek.get(Calendar.YEAR)
        val week1: Int = startWeek.get(Calendar.WEEK_OF_YEAR)
        val week2: Int = endWeek.get(Calendar.WEEK_OF_YEAR)
        // The same year and week number give 0. Otherwise the elapsed time is divided by a week
        // and rounded up, so a Sunday to the Monday one day later gives ceil(1/7) = 1, and an end
        // 10 days earlier gives ceil(-10/7) = -1.
        return if (year1 != year2 || week2 != week1) {
            val diffTime = endWeek.timeInMillis - startWeek.timeInMillis
            ceil((diffTime / (1000.0 * 60 * 60 * 24 * 7)))
                .toInt()
        } else {
            0
        }
    }


    /**
     * 动态获取周一/周日日期
     */
    fun getWeekFirstDay(calendar: Calendar): Calendar {
        val weekDate = calendar.clone() as Calendar
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 2 - dayWeek moves back to
        // Monday; Wednesday (4) shifts by -2. Sunday counts as the last day of the week and moves
        // back 6 days. The work is done on a clone.
        val dayWeek: Int = weekDate.get(Calendar.DAY_OF_WEEK)
        if (dayWeek != Calendar.SUNDAY) {
            weekDate.add(Calendar.DAY_OF_MONTH, 2 - dayWeek)
        } else {
            weekDate.add(Calendar.DAY_OF_MONTH, -6)
        }
        return weekDate
    }


    fun getMonthFirstDay(calendar: Calendar): Calendar {
        // Changes and returns the caller's own calendar, not a copy; the time of day is kept.
        calendar[Calendar.DAY_OF_MONTH] = 1
        return calendar
    }


    fun getMonthFirstDay(): Calendar = getMonthFirstDay(Calendar.getInstance())


    fun getMonthLastDay(calendar: Calendar): Calendar {
        // getActualMaximum uses the calendar's own month and year, so February gives 29 in a leap
        // year. The argument is changed in place.
        val day: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.DAY_OF_MONTH] = day
        return calendar
    }


    fun getMonthLastDay(): Calendar {
        return getMonthLastDay(Calendar.getInstance())
    }


    fun getWeekFirstDay(): Calendar = getWeekFirstDay(Calendar.getInstance())


    fun getWeekLastDay(calendar: Calendar): Calendar {
        val weekDate = calendar.clone() as Calendar
        // Wednesday (4) moves forward 8 - 4 = 4 days to Sunday, and a Sunday is returned as it is,
        // matching the Monday-first week of getWeekFirstDay. The work is done on a clone.
        val dayWeek: Int = weekDate.get(Calendar.DAY_OF_WEEK)
        if (dayWeek != Calendar.SUNDAY) {
            weekDate.add(Calendar.DAY_OF_MONTH, 8 - dayWeek)
        }
        return weekDate
    }


    fun getWeekLastDay(): Calendar = getWeekLastDay(Calendar.getInstance())

}
