package weather.action;

import alain.core.utils.MapSet;
import alain.core.utils.Timekeeper;

import weather.agent.WeatherAgent;
import weather.vo.WeatherCurrentVO;
import weather.vo.list.WeatherForecastList;
import weather.vo.list.weatherMap;
import weather.weather_2;

/**
 * Static entry points that serve weather rows from the database and refresh them through
 * weather_2.getWeatherMap when a key is new or its stored time is old enough.
 */
public class WeatherAction {

	/**
	 * Constructor
	 */
	public WeatherAction() {
	}

	/**
	 * Get current weather details.
	 * 
	 * @param weatherId -- Identifier of weather base data
	 * @return WeatherCurrentVO
	 */
	public static WeatherCurrentVO getWeatherCurrent(int weatherId) {
		// Callers get whatever the agent returns, including its defaults when no row matches.
		return WeatherAgent.getWeatherCurrent(weatherId);
	}

	/**
	 * Get weather forecast details.
	 * 
	 * @param weatherId -- Identifier of weather base data
	 * @return WeatherForecastList
	 */
	public static WeatherForecastList getWeatherForecast(int weatherId) {
		return WeatherAgent.getWeatherForecast(weatherId);
	}

	/**
	 * Set weather details.
	 * 
	 * @param url -- URL of the DWML document
	 * @param weatherId -- Identifier of weather base data
	 * @return boolean
	 */
	public static boolean setWeather(String url, int weatherId) {
		boolean result = false;
		MapSet map = weather_2.getWeatherMap(url);
		/** get forecast details from map */
		weatherMap forecast = new weatherMap();
		weatherMap current = new weatherMap();
		try {
			// If the lookup throws, forecast keeps its empty weatherMap, so the delete and insert
			// below still run with it.
			forecast = (weatherMap) map.get("forecast");
		} catch (Exception e) {
		}
		/** get current details from map */
		try {
			current = (weatherMap) map.get("current observations");
		} catch (Exception e) {
		}
		/** write the current weather detail */
		if (current == null) {
			current = new weatherMap();
		} else {
			WeatherAgent.deleteWeatherCurrent(weatherId);
			result = WeatherAgent.insertWeatherCurrent(weatherId, current);
		}
		if (forecast == null) {
			forecast = new weatherMap();
		} else {
			WeatherAgent.deleteWeatherForecast(weatherId);
			// When both maps are present, result reflects only the forecast insert; the current
			// insert's result is overwritten.
			result = WeatherAgent.insertWeatherForecast(weatherId, forecast);
		}
		return result;
	}

	/**
	 * Get current weather details
	 * 
	 * @param url -- URL of the DWML document
	 * @param hrs -- Variance hours
	 * @return WeatherCurrentVO
	 */
	public static WeatherCurrentVO getWeatherCurrent(String url, int hrs) {
		WeatherCurrentVO vo = new WeatherCurrentVO();
		int weatherId = WeatherAgent.getWeatherId(url);
		// getWeatherId returns 0 when no row exists, so only positive ids count as a known key.
		if (weatherId > 0) {
			checkAndUpdateWeather(url, hrs);
			vo = WeatherAgent.getWeatherCurrent(weatherId);
		} else {
			/** insert key into weather table */
			Timekeeper k = new Timekeeper();
			// A new key is stored first, its id read back, then fetched at once without any
			// staleness check.
			WeatherAgent.insertWeather(url, k);
			/** get newly created weather id */
			weatherId = WeatherAgent.getWeatherId(url);
			setWeather(url, weatherId);
			vo = WeatherAgent.getWeatherCurrent(weatherId);
		}
		return vo;
	}

	/**
	 * Get weather forecast.
	 * 
	 * @param url -- URL of the DWML document
	 * @return WeatherForecastList
	 */
	public static WeatherForecastList getWeatherForecast(String url) {
		WeatherForecastList wfl = new WeatherForecastList();
		int weatherId = WeatherAgent.getWeatherId(url);
		// An unknown key returns an empty list and, unlike getWeatherCurrent, creates no row.
		if (weatherId > 0) {
			wfl = WeatherAgent.getWeatherForecast(weatherId);
		}
		return wfl;
	}

	/**
	 * Are weather calls exceeding variance hours?
	 * 
	 * @param url -- URL of the DWML document
	 * @param hrs -- Variance hours
	 * @return boolean
	 */
	public static boolean checkAndUpdateWeather(String url, int hrs) {

		boolean result = false;
		int weatherId = WeatherAgent.getWeatherId(url);
		if (weatherId > 0) {
			Timekeeper updt = WeatherAgent.getWeatherUpdated(url);
			Timekeeper now = new Timekeeper();
			/** get difference hours */
			int hoursElapsed = Math.abs((int) updt.HOURS_SINCE(now));
			if (hoursElapsed >= hrs) {
				// The stored time is stamped before the fetch, so a failed fetch still waits
				// another hrs hours.
				WeatherAgent.updateWeather(weatherId, now);
				result = setWeather(url, weatherId);
			}
		}
		return result;
	}

}
