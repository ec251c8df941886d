package weather.agent;

import alain.core.db.Sage;
import alain.core.utils.Timekeeper;

import weather.sql.WeatherSQL;
import weather.vo.WeatherCurrentVO;
import weather.vo.WeatherForecastVO;
import weather.vo.list.WeatherForecastList;
import weather.vo.list.weatherMap;

/**
 * Each method opens its own Sage, runs one statement, and clears it before returning.
 */
public class WeatherAgent {

	public WeatherAgent() {
	}
	
	/**
	 * Create a weather object.
	 * 
	 * @param url -- URL of the DWML document
	 * @param updt         -- Timekeeper for date updated
	 * @return boolean
	 */
	public static boolean insertWeather(String url, Timekeeper updt) {
		String command = WeatherSQL.insertWeather(url,updt);
		Sage db = new Sage();
		boolean result = db.update(command);
		db.clear();
		return result;
	}
	
	/**
	 * Create current weather event.
	 * 
	 * @param weatherId -- Identifier of weather base data
	 * @param current   -- Weather map
	 * @return boolean
	 */
	public static boolean insertWeatherCurrent(int weatherId, weatherMap current) {
		String command = WeatherSQL.insertWeatherCurrent(weatherId,current);
		Sage db = new Sage();
		boolean result = db.update(command);
		db.clear();
		return result;
	}
	
	/**
	 * Create weather forecast object.
	 * 
	 * @param weatherId -- identifier for base weather object
	 * @param forecast  -- Weather map
	 * @return boolean
	 */
	public static boolean insertWeatherForecast(int weatherId, weatherMap forecast) {
		
		boolean result = true;
		/** insert six days of forecast records */
		for (int i = 0; i < 6; i++) {
		  /** determine day */	
		  Timekeeper day = new Timekeeper();
		  day.addDay(i);
		  /** add */
		  String command = WeatherSQL.insertWeatherForecast(weatherId,day.getString("WEEKDAY"), day.getString("YYYY-MM-DD"),i,forecast);
		  Sage db = new Sage();
		  result = db.update(command) && result;   
		  db.clear();
		}
		return result;
	}
	
	/**
	 * Delete current weather objects.
	 * 
	 * @param weatherId -- identifier for base weather object
	 * @return boolean
	 */
	public static boolean deleteWeatherCurrent(int weatherId) {
		String command = WeatherSQL.deleteWeatherCurrent(weatherId);
		Sage db = new Sage();
		boolean result = db.update(command);
		db.clear();
		return result;
	}
	
	/**
	 * Delete forecast weather objects.
	 * 
	 * @param weatherId -- identifier for base weather object
	 * @return boolean
	 */
	public static boolean deleteWeatherForecast(int weatherId) {
		String command = WeatherSQL.deleteWeatherForecast(weatherId);
		Sage db = new Sage();
		boolean result = db.update(command);
		db.clear();
		return result;
	}
	
	/**
	 * Update weather object time.
	 * 
	 * @param weatherId -- identifier for base weather object
	 * @param now -- Timekeeper for update time
	 * @return boolean
	 */
	public static boolean updateWeather(int weatherId, Timekeeper now) {
		String command = WeatherSQL.updateWeather(weatherId,now);
		Sage db = new Sage();
		boolean result = db.update(command);
		db.clear();
		return result;
	}
	
	/**
	 * Get current weather details.
	 * 
	 * @param weatherId -- identifier for base weather object
	 * @return WeatherCurrentVO
	 */
	public static WeatherCurrentVO getWeatherCurrent(int weatherId) {
		WeatherCurrentVO vo = new WeatherCurrentVO();
		String command = WeatherSQL.getWeatherCurrent(weatherId);
		Sage db = new Sage();
		// When the query fails or finds no row, the defaults stay, with WEATHER_ID at -1.
		if (db.query(command)) {
			if (db.next()) {			
				vo.setWeatherId(db.getInt("WEATHER_ID"));
				vo.setWeather(db.getString("WEATHER"));
				vo.setTemperature(db.getString("TEMPERATURE"));
				vo.setHumidity(db.getString("HUMIDITY"));
				vo.setIcon(db.getString("ICON"));
				
				/** get alternative for current icon */
				Timekeeper now = new Timekeeper();
				// Night covers 7 to 11 PM and 12 to 5 AM; noon, 6 AM, 6 PM and every other
				// hour use the day icon.
				if ((now.HOUR() > 6) && (now.amPm().equalsIgnoreCase("PM")) && (now.HOUR() != 12)) {
					vo.setAlternativeIcon(getAltIcon(db.getString("WEATHER"), "NIGHT"));
				} else {
					if ((now.HOUR() < 6 || now.HOUR() == 12) && (now.amPm().equalsIgnoreCase("AM"))) {
						vo.setAlternativeIcon(getAltIcon(db.getString("WEATHER"), "NIGHT"));
					} else {
						vo.setAlternativeIcon(getAltIcon(db.getString("WEATHER"), "DAY"));
					}
				}						
				
				vo.setPressure(db.getString("PRESSURE"));
				vo.setWindSpeed(db.getString("WIND_SPEED"));
				vo.setWindDirection(db.getString("WIND_DIRECTION"));	
			}
		}
		// Cleared whether or not the query succeeded.
		db.clear();
		return vo;
	}
	
	/**
	 * Get weather forecast details.
	 * 
	 * @param weatherId -- identifier for base weather object
	 * @return WeatherForecastList
	 */
	public static WeatherForecastList getWeatherForecast(int weatherId) {
		WeatherForecastList wf = new WeatherForecastList();
		String command = WeatherSQL.getWeatherForecast(weatherId);
		Sage db = new Sage();
		// The query result is not checked; the loop relies on next() returning false to yield an
		// empty list.
		db.query(command);
		while (db.next()) {
			WeatherForecastVO vo = new WeatherForecastVO();
			vo.setWeatherForeCastId(db.getInt("ID"));
			vo.setWeatherId(db.getInt("WEATHER_ID"));
			vo.setDay(db.getString("DAY"));
			vo.setDayDate(db.getString("DAY_DATE"));
			vo.setMaxTemperature(db.getString("MAX_TEMPERATURE"));
			vo.setMinTemperature(db.getString("MIN_TEMPERATURE"));
			vo.setWeatherDay(db.getString("WEATHER_DAY"));
			vo.setWeatherNight(db.getString("WEATHER_NIGHT"));
			vo.setForecastDay(db.getString("FORECAST_DAY"));
			vo.setForecastNight(db.getString("FORECAST_NIGHT"));
			vo.setPrecipitationDay(db.getString("PRECIPITATION_DAY"));
			vo.setPrecipitationNight(db.getString("PRECIPITATION_NIGHT"));
			vo.setIconDay(db.getString("ICON_DAY"));
			vo.setIconNight(db.getString("ICON_NIGHT"));
			
			/** get alternative forecast icons */
			vo.setAlternativeIconDay(getAltIcon(db.getString("WEATHER_DAY"), "DAY")); 
			vo.setAlternativeIconNight(getAltIcon(db.getString("WEATHER_NIGHT"), "NIGHT"));
			
			vo.setHazardType(db.getString("HAZARD_TYPE"));
			vo.setHazardUrl(db.getString("HAZARD_URL"));
			/** set vo */
			wf.setVO(vo);
		}
		db.clear();
		return wf;
	}
	
	/** 
	 * Get an id.
	 * 
	 * @param url -- URL of the DWML document
	 * @return int Object id
	 */
	public static int getWeatherId(String url) {
	  // 0 means not found; callers treat only ids above 0 as existing.
	  int id = 0; 
	  String command = WeatherSQL.getWeatherId(url); 
	  Sage db = new Sage(); 
	  if (db.query(command)) {
		  if (db.next()) {
			  id = db.getInt("ID"); 
		  } 
	  }
	  db.clear(); 
      return id;
	}
	
	/** 
	 * Get date input to weather table
	 * 
	 * @param url -- URL of the DWML document
	 * @return Timekeeper Updated date
	 */
	public static Timekeeper getWeatherUpdated(String url) {
	  Timekeeper updated = new Timekeeper(); 
	  // Reuses the id query and reads its UPDATED column instead of a separate statement.
	  String command = WeatherSQL.getWeatherId(url); 
	  Sage db = new Sage(); 
	  if (db.query(command)) {
		  if (db.next()) {
			  // With no matching row the Timekeeper is returned as constructed.
			  updated.setDate(db.getString("UPDATED")); 
		  } 
	  }
	  db.clear(); 
      return updated;
	}
	
	/** 
	 * Get alternative icon
	 * 
	 * @param weather  -- Weather description
	 * @param day -- Day or night indicator
	 * @return String Alternative icon name
	 */
	public static String getAltIcon(String weather, String day) {
	  // An empty string is returned when no lookup row matches.
	  String icon = ""; 
	  String command = WeatherSQL.getWeatherAltIcon(weather,day); 
	  Sage db = new Sage(); 
	  if (db.query(command)) {
		  if (db.next()) {
			  icon = db.getString("ICON"); 
		  } 
	  }
	  db.clear(); 
      return icon;
	}
	
}
