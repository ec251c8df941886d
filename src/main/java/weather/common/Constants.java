/*
 * Holds database table names as public static fields that are not final, so any code can reassign
 * them at run time.
 */
package weather.common;

/*******************************
 * Constants
 * 
 */
public class Constants {
	/** Public database tables */
	public static String WEATHERTABLE = "NOAA_WEATHER";
	public static String WEATHERCURRENTTABLE = "NOAA_WEATHER_CURRENT";
	public static String WEATHERFORECASTTABLE = "NOAA_WEATHER_FORECAST";
	/**
	 * Day and night icon tables are named separately.
	 */
	public static String LKUPWEATHERDAYICONTABLE = "LKUP_WEATHER_DAY_ICON";
	public static String LKUPWEATHERNIGHTICONTABLE = "LKUP_WEATHER_NIGHT_ICON";
	
}
