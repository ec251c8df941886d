package weather.vo;

/**
 * Weather object class.
 */
public class WeatherCurrentVO {
	/** VO attributes */
	public int WEATHER_ID = -1;
	/**
	 * Fields are public, so they can be set directly as well as through the accessors. Strings
	 * start empty rather than null, and WEATHER_ID at -1 marks a value not loaded from a row.
	 */
	public String WEATHER = "";
	public String TEMPERATURE = "";
	public String HUMIDITY = "";
	public String ICON = "";
	public String PRESSURE = "";
	public String WIND_SPEED = "";
	public String WIND_DIRECTION = "";
	/**
	 * Not read from a column; the agent derives it from WEATHER and the current hour.
	 */
	public String ALTERNATIVE_ICON = "";
	
	public WeatherCurrentVO() {
	}
	
	/* Reset all attributes to defaults */
	public void clear() {
		// These resets must match the field initializers; a new field needs a line here too.
		WEATHER_ID = -1;
		WEATHER = "";
		TEMPERATURE = "";
		HUMIDITY = "";
		ICON = "";
		PRESSURE = "";
		WIND_SPEED = "";
		WIND_DIRECTION = "";
		ALTERNATIVE_ICON = "";
	}

	/**
	 * @return the WEATHER_ID
	 */
	public int getWeatherId() {
		return WEATHER_ID;
	}

	/**
	 * @param id the WEATHER_ID to set
	 */
	public void setWeatherId(int id) {
		WEATHER_ID = id;
	}

	/**
	 * @return the WEATHER
	 */
	public String getWeather() {
		return WEATHER;
	}

	/**
	 * @param weather the WEATHER to set
	 */
	public void setWeather(String weather) {
		WEATHER = weather;
	}

	/**
	 * @return the TEMPERATURE
	 */
	public String getTemperature() {
		return TEMPERATURE;
	}

	/**
	 * @param temperature the TEMPERATURE to set
	 */
	public void setTemperature(String temperature) {
		TEMPERATURE = temperature;
	}

	/**
	 * @return the HUMIDITY
	 */
	public String getHumidity() {
		return HUMIDITY;
	}

	/**
	 * @param humidity the HUMIDITY to set
	 */
	public void setHumidity(String humidity) {
		HUMIDITY = humidity;
	}

	/**
	 * @return the ICON
	 */
	public String getIcon() {
		return ICON;
	}

	/**
	 * @param icon the ICON to set
	 */
	public void setIcon(String icon) {
		ICON = icon;
	}

	/**
	 * @return the ALTERNATIVE_ICON
	 */
	public String getAlternativeIcon() {
		return ALTERNATIVE_ICON;
	}

	/**
	 * @param alternativeIcon the ALTERNATIVE_ICON to set
	 */
	public void setAlternativeIcon(String alternativeIcon) {
		ALTERNATIVE_ICON = alternativeIcon;
	}
	
	/**
	 * @return the PRESSURE
	 */
	public String getPressure() {
		return PRESSURE;
	}

	/**
	 * @param pressure the PRESSURE to set
	 */
	public void setPressure(String pressure) {
		PRESSURE = pressure;
	}

	/**
	 * @return the WIND_SPEED
	 */
	public String getWindSpeed() {
		return WIND_SPEED;
	}

	/**
	 * @param windSpeed the WIND_SPEED to set
	 */
	public void setWindSpeed(String windSpeed) {
		WIND_SPEED = windSpeed;
	}

	/**
	 * @return the WIND_DIRECTION
	 */
	public String getWindDirection() {
		return WIND_DIRECTION;
	}

	/**
	 * @param windDirection the WIND_DIRECTION to set
	 */
	public void setWindDirection(String windDirection) {
		WIND_DIRECTION = windDirection;
	}

}
