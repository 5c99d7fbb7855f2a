/*
 * Formats dates into fixed text patterns and parses strings back into Date or Timestamp values,
 * with helpers that shift a date by days or years. Each call builds its own SimpleDateFormat, so
 * no formatter object is shared between calls. The no-argument formatters read the current time
 * through getNowTimestamp. The one-argument parse and format methods use the defaults from
 * getDatePattern and getDateTimePattern, and getDateTime turns a null date into an empty string.
 */
package com.valteren.whpe.qrcode.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	private static final String TAG = "com.tychina.swp_framework.utils.DateUtils";
	/**
	 * Month-first default pattern that getDatePattern returns, used by convertDateToString and the
	 * one-argument convertStringToDate.
	 */
	private static final String DATA_FORMAT = "MM.dd.yyyy";
	/**
	 * Three pattern letters still print the full year, because SimpleDateFormat shortens the year
	 * only when the count is exactly two.
	 */
	private static final String DATA_FORMAT2= "yyy-MM-dd";
	private static final String DATA_FORMAT_NORMAL = "yyyy-MM-dd";
	/**
	 * Default date-time pattern that the one-argument timestamp parser and
	 * convertTimestampToString share, so their text round-trips.
	 */
	private static final String TIMESTAP_FORMAT = "MM.dd.yyyy HH:mm:ss";
	private static final String YYYYMMDD = "yyyyMMdd";
	private static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";



	public static Timestamp getNowTimestamp() {
		return new Timestamp(new Date().getTime());
	}
	/**
	 * A null timestamp gives an empty string rather than reaching the formatter.
	 */
	public static String  getCurrentDateForSAP(Timestamp date){
		SimpleDateFormat dateFormat=new SimpleDateFormat(DATA_FORMAT2);

		String returnString = "";
		if (date != null){
			returnString = dateFormat.format(date);
		}

		return returnString;
	}
	
	public static String getddMMMYYYY(){
		String format = "dd-MMM-yyyy";
		// Locale.ENGLISH keeps the MMM month abbreviation in English whatever the device locale
		// is.
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);
		
		String returnTime = dateFormat.format(getNowTimestamp());
		return returnTime;
	}

	public static String getMMM_dd_YYYY(){
		String format = "MMM-dd-yyyy";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);

		String returnTime = dateFormat.format(getNowTimestamp());
		return returnTime;
	}

	public static String getMMM_dd_YYYYByDate(Date date){
		String format = "MMM-dd-yyyy";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);

		String returnTime = dateFormat.format(date);
		return returnTime;
	}


	/**
	 * The yy field gives a two-digit year, so the output is seven characters long.
	 */
	public static String getddMMMYY(Date date){
		String format = "ddMMMyy";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);
		
		String returnTime = dateFormat.format(date);
		return returnTime;
	}

	public static String getMMM_dd_YYYY(Date date){
		String format = "MMM-dd-yyyy";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);

		String returnTime = dateFormat.format(date);
		return returnTime;
	}
	
	/**
	 * The output has a four-digit year and matches getddMMYYYYByDate exactly.
	 */
	public static String getddMMYY(Date date){
		String format = "dd/MM/yyyy";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);
		
		String returnTime = dateFormat.format(date);
		return returnTime;
	}
	
	public static String getYYYYMMddHHmmss(){
		String format = "yyyyMMddHHmmss";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);
		
		String returnTime = dateFormat.format(getNowTimestamp());
		return returnTime;
	}

	public static String getYYYYMMddHHmmssSSSS(Date date){
		// SSSS pads the millisecond value to four digits, so 7 ms is printed as 0007.
		String format = "yyyyMMddHHmmssSSSS";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);

		String returnTime = dateFormat.format(date);
		return returnTime;
	}

	public static String getYYYYMMddHHmmssSSSS(){
		String format = "yyyyMMddHHmmssSSSS";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);

		String returnTime = dateFormat.format(getNowTimestamp());
		return returnTime;
	}

	public static String getYYYYMMddHHmmssSSSSDate(){
		// Milliseconds follow a colon here rather than a dot, again padded to four digits.
		String format = "yyyy-MM-dd HH:mm:ss:SSSS";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);

		String returnTime = dateFormat.format(getNowTimestamp());
		return returnTime;
	}

	public static String getMMDDHHmm(){
		String format = "MM-dd-HH:mm";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);

		String returnTime = dateFormat.format(getNowTimestamp());
		return returnTime;
	}
	
	public static String getYYYYMMddHHmmssDate(){
		String format = "yyyy.MM.dd HH:mm:ss";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);
		
		String returnTime = dateFormat.format(getNowTimestamp());
		return returnTime;
	}
	
	public static String getddMMMYYAPM(Date date){
		// hh is the 12-hour clock and a appends AM or PM, which stays in English because of the
		// locale.
		String format = "dd/MM/yyyy hh:mma";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);
		
		String returnTime = dateFormat.format(date);
		return returnTime;
	}
	
	public static String gethhmmAPM(Date date){
		String format = "hh:mma";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);
		
		String returnTime = dateFormat.format(date);
		return returnTime;
	}
	
	public static String getHHmm(Date date){
		String format = "HH:mm";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);
		
		String returnTime = dateFormat.format(date);
		return returnTime;
	}
	
	public static String getddMMYYYYByDate(Date date){
		String format = "dd/MM/yyyy";
		SimpleDateFormat dateFormat=new SimpleDateFormat(format,Locale.ENGLISH);
		
		String returnTime = dateFormat.format(date);
		return returnTime;
	}
	
	/**
	 * Returns the timestamp one day before now.
	 */
	public static Timestamp getDateBeforeCurrentDate() {
		// Calendar.add carries the change across month and year boundaries in the default time
		// zone.
		Calendar cd = Calendar.getInstance();
		cd.setTime(new Date());
		cd.add(Calendar.DATE, -1);
		return new Timestamp(cd.getTime().getTime());
	}

	/**
	 * conventString2DateString
	 * param sMsk
	 * param sDate
	 * return 返回指定格式的字符串类型的日期
	 * throws parseexception
	 */
	public static String conventString2DateString(String sMsk,String sDate) throws ParseException{
		String s=null;
		// Parsing and formatting use the same mask, so the result is the input normalised by a
		// lenient parse, for example month 13 rolling into January of the next year.
		SimpleDateFormat df=new SimpleDateFormat(sMsk);

		// A ParseException is printed and rethrown, so an unparsable sDate makes this method throw.
		try {
			Date date=convertStringToDate(sMsk, sDate);
			s=df.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
			throw e;
		}
		return s;
	}


    /**
     * Returns null for null input; any other input is trimmed and then parsed with the month-first
     * default pattern.
     */
    public static Date convertStringToDate(String strDate)
            throws ParseException {
        Date aDate = null;
        try {
            if (strDate != null) {
                aDate = convertStringToDate(getDatePattern(), strDate.trim());
            }
            return aDate;
        } catch (ParseException pe) {
            pe.printStackTrace();
            // Builds a new ParseException with the same message and error offset after printing
            // the stack trace.
            throw new ParseException(pe.getMessage(), pe.getErrorOffset());
        }
    }

    public static Date convertStringToDate(String aMask, String strDate)
            throws ParseException {
        SimpleDateFormat df = null;
        Date date = null;
        // A new SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
        // of failing.
        df = new SimpleDateFormat(aMask);
        try {
            date = df.parse(strDate);
        } catch (ParseException pe) {
            throw pe;
        }
        return date;
    }

    public static Date convertStringToDateWithLenient(String aMask, String strDate)
            throws ParseException {
        SimpleDateFormat df = null;
        Date date = null;
        df = new SimpleDateFormat(aMask);

        // With leniency off, values such as month 13 or day 32 throw ParseException instead of
        // rolling into the next field.
        df.setLenient(false);

        try {
            date = df.parse(strDate);
        } catch (ParseException pe) {
            throw pe;
        }
        return date;
    }

    /**
     * Gives back a Timestamp typed as Date, parsed with the MM.dd.yyyy HH:mm:ss default; unlike
     * convertStringToDate it does not trim or check for null.
     */
    public static Date convertStringToTimestamp(String strDate)
            throws ParseException {
        Timestamp aDate = null;
        try {
            aDate = convertStringToTimestamp(getDateTimePattern(), strDate);
            return aDate;
        } catch (ParseException pe) {
            pe.printStackTrace();
            throw new ParseException(pe.getMessage(), pe.getErrorOffset());
        }
    }

    public static Timestamp convertStringToTimestamp(String aMask, String strDate)
            throws ParseException {
        SimpleDateFormat df = null;
        Date _date = null;
        Timestamp date = null;
        df = new SimpleDateFormat(aMask);

        try {
            _date = df.parse(strDate);
            // Carries the parsed epoch milliseconds into a Timestamp, so millisecond precision is
            // kept.
            date = new java.sql.Timestamp(_date.getTime());
        } catch (ParseException pe) {
            throw new ParseException(pe.getMessage(), pe.getErrorOffset());
        }
        return date;
    }

    public static String getDatePattern() {
        return DATA_FORMAT;
    }

    public static String getDateTimePattern(){
		return TIMESTAP_FORMAT;
	}


    public static String convertDateToString(Date aDate) {
        return getDateTime(getDatePattern(), aDate);
    }

	public static String convertDateToStringBYNormalFormat(Date aDate) {
		return getDateTime(DATA_FORMAT_NORMAL, aDate);
	}

	public static String convertTimestampToString(Date aDate) {
		return getDateTime(getDateTimePattern(), aDate);
	}

    /**
     * Every formatter that delegates here returns an empty string for a null date instead of
     * calling format.
     */
    public static String getDateTime(String aMask, Date aDate) {
        SimpleDateFormat df = null;
        String returnValue = "";

        if (aDate != null) {
            df = new SimpleDateFormat(aMask);
            returnValue = df.format(aDate);
        }

        return (returnValue);
    }

    public static Timestamp getCurrentDate() {
        Timestamp aDate = new Timestamp(System.currentTimeMillis());
        return aDate;
    }
    
    /**
     * The days value may be negative, and the result is a new Date built from the calendar, so the
     * argument is left unchanged.
     */
    public static Date addDay(Date date, int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DATE, days);
		Date returnValue = cal.getTime();
		return returnValue;
	}

	/**
	 * Calendar.add clamps the day when needed, so adding one year to the 29th of February gives
	 * the 28th.
	 */
	public static Date addYear(Date date, int years) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.YEAR, years);
		Date returnValue = cal.getTime();
		return returnValue;
	}

	public static String getTopupDateTimeString(Date date) {
		String dateString = "";
		if (date != null) {
			// Time comes before the date here, for example 14:05 followed by the day, month and
			// four-digit year.
			String format = "HH:mm dd/MM/yyyy";
			dateString = getDateTime(format, date);
		}
		return dateString;
	}

	/**
	 * Moves the given date forward by 601200 ms (modifying it in place) and formats it as HH:mm:ss.
	 */
	public static String getAddDateTimeString(Date date) {
		String dateString = "";
		if (date != null) {
			String format = "HH:mm:ss";
			// 601200 ms is 10 minutes and 1.2 seconds, so 12:00:00.000 prints as 12:10:01; the
			// caller's Date object keeps the shifted value.
			date.setTime(date.getTime() + 601200);
			dateString = getDateTime(format, date);
		}
		return dateString;
	}
	/**
	 * Prints sample output from several formatters to standard output.
	 */
	public static void main(String args[]){
		Date date = getCurrentDate();
		System.out.println(date);
		System.out.println(getHHmm(date));
		System.out.println("---------"+getTopupDateTimeString(date));
		// This call moves date forward in place, so the convertDateToString line below formats the
		// shifted value.
		System.out.println("=========" +getAddDateTimeString(date));
		System.out.println(convertDateToString(date));

		Date currentDay = null;
		System.out.println(getddMMMYYYY());
		System.out.println(getddMMMYY(new Date()));

		Date curr = new Date();
		System.out.println(getddMMMYY(curr));
		// Ten years later is printed in the same ddMMMyy form, so only the two-digit year changes.
		curr = addYear(curr,10);
		System.out.println(getddMMMYY(curr));
	}
}
