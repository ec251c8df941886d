package alain.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the alain.core framework's Timekeeper: a point in time, now when made, on a
 * Calendar.
 */
public class Timekeeper
{
   public Calendar CALENDAR = Calendar.getInstance();

   public void setHour(int hour)
   {
      CALENDAR.set(Calendar.HOUR_OF_DAY, hour);
   }

   public void setMinute(int minute)
   {
      CALENDAR.set(Calendar.MINUTE, minute);
   }

   public void addDay(int days)
   {
      CALENDAR.add(Calendar.DATE, days);
   }

   /**
    * Reads "yyyy-MM-dd", keeping the time of day, or "yyyy-MM-dd HH:mm:ss[.f]", taking its time
    * too. Text that is neither leaves the date as it was.
    */
   public void setDate(String s)
   {
      try
      {
         boolean withTime = s.trim().length() > 10;
         SimpleDateFormat f = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
         f.setLenient(false);
         Calendar c = Calendar.getInstance();
         c.setTime(f.parse(s.trim()));
         if (withTime)
            CALENDAR.setTime(c.getTime());
         else
            CALENDAR.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
      }
      catch (Exception e)
      {
      }
   }

   public Date date()
   {
      return CALENDAR.getTime();
   }

   public String timestamp()
   {
      return getString("yyyy-MM-dd HH:mm:ss");
   }

   /** Whole hours from this time to the given one. */
   public long HOURS_SINCE(Timekeeper t)
   {
      return (t.CALENDAR.getTimeInMillis() - CALENDAR.getTimeInMillis()) / 3600000L;
   }

   /** Hour on the 12-hour clock, 1 to 12. */
   public int HOUR()
   {
      int h = CALENDAR.get(Calendar.HOUR);
      return h == 0 ? 12 : h;
   }

   public int HOUR_OF_DAY()
   {
      return CALENDAR.get(Calendar.HOUR_OF_DAY);
   }

   public String amPm()
   {
      return CALENDAR.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
   }

   /** One number per calendar day, yyyymmdd. */
   public int DATECODE()
   {
      return YEAR() * 10000 + (CALENDAR.get(Calendar.MONTH) + 1) * 100 + CALENDAR.get(Calendar.DATE);
   }

   public int YEAR()
   {
      return CALENDAR.get(Calendar.YEAR);
   }

   public String mm()
   {
      return getString("MM");
   }

   public String dd()
   {
      return getString("dd");
   }

   /** "WEEKDAY" gives the day's name, "YYYY-MM-DD" the date; any other format is a date pattern. */
   public String getString(String format)
   {
      if (format.equals("WEEKDAY"))
         format = "EEEE";
      else if (format.equals("YYYY-MM-DD"))
         format = "yyyy-MM-dd";
      SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
      f.setTimeZone(CALENDAR.getTimeZone());
      return f.format(CALENDAR.getTime());
   }
}
