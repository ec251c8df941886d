package weather.sql;

import alain.core.utils.Timekeeper;

import weather.common.Constants;
import weather.vo.list.weatherMap;

/**
 * SQL statements for the weather tables. Values come in as parameters: ints are written as
 * numbers and every string goes through quote(), which doubles single quotes.
 */
public class WeatherSQL {

	/**
	 * Insert the weather row for a URL.
	 * 
	 * @param url -- URL of the DWML document
	 * @param updt -- Timekeeper for date updated
	 * @return String SQL
	 */
	public static String insertWeather(String url, Timekeeper updt) {
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ").append(Constants.WEATHERTABLE);
		sb.append(" ( URL, UPDATED ) VALUES ( ");
		sb.append(quote(url)).append(" , ").append(quote(updt.timestamp()));
		sb.append(" ) ");
		return sb.toString();
	}

	/**
	 * Insert the current weather of a weather row.
	 * 
	 * @param weatherId -- Identifier of weather base data
	 * @param current -- Weather map of the current observations
	 * @return String SQL
	 */
	public static String insertWeatherCurrent(int weatherId, weatherMap current) {
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ").append(Constants.WEATHERCURRENTTABLE);
		sb.append(" ( WEATHER_ID, WEATHER, TEMPERATURE, HUMIDITY, ICON, PRESSURE, WIND_SPEED, WIND_DIRECTION ) VALUES ( ");
		sb.append(weatherId);
		sb.append(" , ").append(quote(current.getWeather()));
		sb.append(" , ").append(quote(current.getTemperature()));
		sb.append(" , ").append(quote(current.getHumidity()));
		sb.append(" , ").append(quote(current.getIcon()));
		sb.append(" , ").append(quote(current.getPressure()));
		sb.append(" , ").append(quote(current.getWindSpeed()));
		sb.append(" , ").append(quote(current.getWindDirection()));
		sb.append(" ) ");
		return sb.toString();
	}

	/**
	 * Insert one forecast day of a weather row.
	 * 
	 * @param weatherId -- Identifier of weather base data
	 * @param weekday -- Name of the day
	 * @param date -- Date of the day, YYYY-MM-DD
	 * @param day -- Days from today
	 * @param forecast -- Weather map of the forecast
	 * @return String SQL
	 */
	public static String insertWeatherForecast(int weatherId, String weekday, String date, int day, weatherMap forecast) {
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ").append(Constants.WEATHERFORECASTTABLE);
		sb.append(" ( WEATHER_ID, DAY, DAY_DATE, MAX_TEMPERATURE, MIN_TEMPERATURE, WEATHER_DAY, WEATHER_NIGHT, ");
		sb.append(" FORECAST_DAY, FORECAST_NIGHT, PRECIPITATION_DAY, PRECIPITATION_NIGHT, ICON_DAY, ICON_NIGHT, ");
		sb.append(" HAZARD_TYPE, HAZARD_URL ) VALUES ( ");
		sb.append(weatherId);
		sb.append(" , ").append(quote(weekday));
		sb.append(" , ").append(quote(date));
		sb.append(" , ").append(quote(forecast.getMaximumTemperature(day)));
		sb.append(" , ").append(quote(forecast.getMinimumTemperature(day)));
		sb.append(" , ").append(quote(forecast.getDayWeather(day)));
		sb.append(" , ").append(quote(forecast.getNightWeather(day)));
		sb.append(" , ").append(quote(forecast.getDayForecast(day)));
		sb.append(" , ").append(quote(forecast.getNightForecast(day)));
		sb.append(" , ").append(quote(forecast.getDayPrecipitation(day)));
		sb.append(" , ").append(quote(forecast.getNightPrecipitation(day)));
		sb.append(" , ").append(quote(forecast.getDayIcon(day)));
		sb.append(" , ").append(quote(forecast.getNightIcon(day)));
		sb.append(" , ").append(quote(forecast.getHazardType(day)));
		sb.append(" , ").append(quote(forecast.getHazardUrl(day)));
		sb.append(" ) ");
		return sb.toString();
	}

	public static String deleteWeatherCurrent(int weatherId) {
		return " DELETE FROM " + Constants.WEATHERCURRENTTABLE + " WHERE WEATHER_ID = " + weatherId;
	}

	public static String deleteWeatherForecast(int weatherId) {
		return " DELETE FROM " + Constants.WEATHERFORECASTTABLE + " WHERE WEATHER_ID = " + weatherId;
	}

	public static String updateWeather(int weatherId, Timekeeper now) {
		return " UPDATE " + Constants.WEATHERTABLE + " SET UPDATED = " + quote(now.timestamp()) + " WHERE ID = " + weatherId;
	}

	public static String getWeatherCurrent(int weatherId) {
		return " SELECT * FROM " + Constants.WEATHERCURRENTTABLE + " WHERE WEATHER_ID = " + weatherId;
	}

	/** The forecast days of a weather row, today first. */
	public static String getWeatherForecast(int weatherId) {
		return " SELECT * FROM " + Constants.WEATHERFORECASTTABLE + " WHERE WEATHER_ID = " + weatherId + " ORDER BY DAY_DATE, ID ";
	}

	/** ID and UPDATED of the URL's weather row. */
	public static String getWeatherId(String url) {
		return " SELECT ID, UPDATED FROM " + Constants.WEATHERTABLE + " WHERE URL = " + quote(url);
	}

	/**
	 * The alternative icon for a weather text from the day or the night lookup table.
	 * 
	 * @param weather -- Weather description
	 * @param day -- "DAY" or "NIGHT"
	 * @return String SQL
	 */
	public static String getWeatherAltIcon(String weather, String day) {
		String table = day.equalsIgnoreCase("NIGHT") ? Constants.LKUPWEATHERNIGHTICONTABLE : Constants.LKUPWEATHERDAYICONTABLE;
		return " SELECT ICON FROM " + table + " WHERE WEATHER = " + quote(weather);
	}

	/** A string literal: the text in single quotes, each single quote inside it doubled. */
	public static String quote(String s) {
		return "'" + (s == null ? "" : s.replace("'", "''")) + "'";
	}
}
