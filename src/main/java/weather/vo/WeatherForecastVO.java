package weather.vo;

/**
 * Weather object class.
 */
public class WeatherForecastVO {
	/** VO attributes */
	public int WEATHER_FORECAST_ID = -1;
	/**
	 * WEATHER_FORECAST_ID is filled from the ID column and WEATHER_ID ties the row to its base
	 * weather record; both stay -1 when unset.
	 */
	public int WEATHER_ID = -1;
	/**
	 * All strings start empty rather than null, so callers can use them without null checks.
	 */
	public String DAY = "";
	public String DAY_DATE = "";
	public String MAX_TEMPERATURE = "";
	public String MIN_TEMPERATURE = "";
	public String WEATHER_DAY = "";
	public String WEATHER_NIGHT = "";
	public String FORECAST_DAY = "";
	public String FORECAST_NIGHT = "";
	public String PRECIPITATION_DAY = "";
	public String PRECIPITATION_NIGHT = "";
	public String ICON_DAY = "";
	public String ICON_NIGHT = "";
	/**
	 * The two alternative icons are not stored columns; the agent computes them on each read from
	 * WEATHER_DAY and WEATHER_NIGHT.
	 */
	public String ALTERNATIVE_ICON_DAY = "";
	public String ALTERNATIVE_ICON_NIGHT = "";
	public String HAZARD_TYPE = "";
	public String HAZARD_URL = "";

	/** Weather forecast vo */
	public WeatherForecastVO() {
	}

	/**
	 * Resets every field, in a different order from the declarations, to the same defaults as the
	 * initializers. A new field must be added here as well, or a cleared object will keep its old
	 * value.
	 */
	public void clear() {
		WEATHER_FORECAST_ID = -1;
		WEATHER_ID = -1;
		DAY = "";
		MAX_TEMPERATURE = "";
		MIN_TEMPERATURE = "";
		WEATHER_DAY = "";
		WEATHER_NIGHT = "";
		FORECAST_DAY = "";
		FORECAST_NIGHT = "";
		PRECIPITATION_DAY = "";
		PRECIPITATION_NIGHT = "";
		ICON_DAY = "";
		ICON_NIGHT = "";
		HAZARD_TYPE = "";
		HAZARD_URL = "";
		ALTERNATIVE_ICON_DAY = "";
		ALTERNATIVE_ICON_NIGHT = "";
		DAY_DATE = "";
	}

	/**
	 * @return the WEATHER_FORECAST_ID
	 */
	public int getWeatherForeCastId() {
		return WEATHER_FORECAST_ID;
	}

	/**
	 * @param foreCastId the WEATHER_FORECAST_ID to set
	 */
	public void setWeatherForeCastId(int foreCastId) {
		WEATHER_FORECAST_ID = foreCastId;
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
	 * @return the DAY
	 */
	public String getDay() {
		return DAY;
	}

	/**
	 * @param day the DAY to set
	 */
	public void setDay(String day) {
		DAY = day;
	}
	
	/**
	 * @return the DAY_DATE
	 */
	public String getDayDate() {
		return DAY_DATE;
	}

	/**
	 * @param dayDate the DAY_DATE to set
	 */
	public void setDayDate(String dayDate) {
		DAY_DATE = dayDate;
	}

	/**
	 * @return the MAX_TEMPERATURE
	 */
	public String getMaxTemperature() {
		return MAX_TEMPERATURE;
	}

	/**
	 * @param maxTemperature the MAX_TEMPERATURE to set
	 */
	public void setMaxTemperature(String maxTemperature) {
		MAX_TEMPERATURE = maxTemperature;
	}
	
	/**
	 * @return the MIN_TEMPERATURE
	 */
	public String getMinTemperature() {
		return MIN_TEMPERATURE;
	}

	/**
	 * @param minTemperature the MIN_TEMPERATURE to set
	 */
	public void setMinTemperature(String minTemperature) {
		MIN_TEMPERATURE = minTemperature;
	}

	/**
	 * @return the WEATHER_DAY
	 */
	public String getWeatherDay() {
		return WEATHER_DAY;
	}

	/**
	 * @param weatherDay the WEATHER_DAY to set
	 */
	public void setWeatherDay(String weatherDay) {
		WEATHER_DAY = weatherDay;
	}

	/**
	 * @return the WEATHER_NIGHT
	 */
	public String getWeatherNight() {
		return WEATHER_NIGHT;
	}

	/**
	 * @param weatherNight the WEATHER_NIGHT to set
	 */
	public void setWeatherNight(String weatherNight) {
		WEATHER_NIGHT = weatherNight;
	}

	/**
	 * @return the FORECAST_DAY
	 */
	public String getForecastDay() {
		return FORECAST_DAY;
	}

	/**
	 * @param forecastDay the FORECAST_DAY to set
	 */
	public void setForecastDay(String forecastDay) {
		FORECAST_DAY = forecastDay;
	}

	/**
	 * @return the FORECAST_NIGHT
	 */
	public String getForecastNight() {
		return FORECAST_NIGHT;
	}

	/**
	 * @param forecastNight the FORECAST_NIGHT to set
	 */
	public void setForecastNight(String forecastNight) {
		FORECAST_NIGHT = forecastNight;
	}

	/**
	 * @return the PRECIPITATION_DAY
	 */
	public String getPrecipitationDay() {
		return PRECIPITATION_DAY;
	}

	/**
	 * @param precipitationDay the PRECIPITATION_DAY to set
	 */
	public void setPrecipitationDay(String precipitationDay) {
		PRECIPITATION_DAY = precipitationDay;
	}

	/**
	 * @return the PRECIPITATION_NIGHT
	 */
	public String getPrecipitationNight() {
		return PRECIPITATION_NIGHT;
	}

	/**
	 * @param precipitationNight the PRECIPITATION_NIGHT to set
	 */
	public void setPrecipitationNight(String precipitationNight) {
		PRECIPITATION_NIGHT = precipitationNight;
	}

	/**
	 * @return the ICON_DAY
	 */
	public String getIconDay() {
		return ICON_DAY;
	}

	/**
	 * @param iconDay the ICON_DAY to set
	 */
	public void setIconDay(String iconDay) {
		ICON_DAY = iconDay;
	}

	/**
	 * @return the ICON_NIGHT
	 */
	public String getIconNight() {
		return ICON_NIGHT;
	}

	/**
	 * @param iconNight the ICON_NIGHT to set
	 */
	public void setIconNight(String iconNight) {
		ICON_NIGHT = iconNight;
	}

	/**
	 * @return the ALTERNATIVE_ICON_DAY
	 */
	public String getAlternativeIconDay() {
		return ALTERNATIVE_ICON_DAY;
	}

	/**
	 * @param alternativeIconDay the ALTERNATIVE_ICON_DAY to set
	 */
	public void setAlternativeIconDay(String alternativeIconDay) {
		ALTERNATIVE_ICON_DAY = alternativeIconDay;
	}

	/**
	 * @return the ALTERNATIVE_ICON_NIGHT
	 */
	public String getAlternativeIconNight() {
		return ALTERNATIVE_ICON_NIGHT;
	}

	/**
	 * @param alternativeIconNight the ALTERNATIVE_ICON_NIGHT to set
	 */
	public void setAlternativeIconNight(String alternativeIconNight) {
		ALTERNATIVE_ICON_NIGHT = alternativeIconNight;
	}

	/**
	 * @return the HAZARD_TYPE
	 */
	public String getHazardType() {
		return HAZARD_TYPE;
	}
	
	/**
	 * @param hazardType the HAZARD_TYPE to set
	 */
	public void setHazardType(String hazardType) {
		HAZARD_TYPE = hazardType;
	}
	
	/**
	 * @return the HAZARD_URL
	 */
	public String getHazardUrl() {
		return HAZARD_URL;
	}
	
	/**
	 * @param hazardUrl the HAZARD_URL to set
	 */
	public void setHazardUrl(String hazardUrl) {
		HAZARD_URL = hazardUrl;
	}

}
