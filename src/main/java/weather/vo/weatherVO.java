/*
 * Holds one forecast period's weather as plain string fields plus a set of MapSet tables, one per
 * measurement family such as temperature, wind or humidity. Values come in through set, which
 * routes a node name to the matching family setter, or through update, which merges another
 * weatherVO into this one. Each family stores a reading under its type name, with optional unit,
 * name and key entries beside it under keys built by unitField, nameField and keyField. The typed
 * getters read those same keys back. Setters skip values that Operator.hasValue rejects, so a
 * later merge can add or replace data but does not blank out what is already stored.
 */
package weather.vo;

import alain.core.utils.Logger;
import alain.core.utils.MapSet;
import alain.core.utils.Operator;

/**
 * This is the WeatherVO Class 
 * <p>
 * Data Model for Weather
 *</p>
 * 
 */

public class weatherVO {
	
	/**
	 * These fields are public, so code that assigns them directly bypasses the Operator.hasValue
	 * filter the setters apply. They start as empty strings and fresh MapSets.
	 */
	public String LAYOUT_KEY = "";
	public String PERIOD_NAME = "";
	public String START_TIME = "";
	public String END_TIME = "";
	public String WEATHER = "";
	public String FORECAST = "";
	public String WEATHER_COVERAGE = "";
	public String WEATHER_INTENSITY = "";
	public String WEATHER_TYPE = "";
	public String WEATHER_QUALIFIER = "";
	public String WEATHER_VISIBILITY = "";
	public String WEATHER_VISIBILITY_UNIT = "";
	/**
	 * Each MapSet keeps readings keyed by type with their metadata alongside, e.g. TEMPERATURE
	 * holding hourly=72, hourly_UNIT, hourly_NAME and hourly_KEY after setTemperature("hourly",
	 * "72", key, name, unit).
	 */
	public MapSet TEMPERATURE = new MapSet(); 
	public MapSet PRECIPITATION = new MapSet(); 
	public MapSet PRESSURE = new MapSet(); 
	public MapSet WIND_SPEED = new MapSet();
	public MapSet DIRECTION = new MapSet();
	public MapSet CLOUD = new MapSet();
	public MapSet HUMIDITY = new MapSet();
	public MapSet FIRE_WEATHER = new MapSet();	
	public MapSet HAZARD = new MapSet();
	public MapSet WATER_STATE = new MapSet();
	public MapSet ICON = new MapSet();

	/**
	 * Routes one reading to a family by node name, compared case-insensitively. A node matching
	 * none of the branches is ignored without error. Hazard data and the plain string fields
	 * cannot be reached through this method.
	 */
	public void set(String node, String type, String value, String key, String name, String unit) {
		
		if(node.equalsIgnoreCase("temperature")){
			setTemperature(type, value, key, name, unit);
			
		} else if(node.equalsIgnoreCase("precipitation")){
			setPrecipitation(type, value, key, name, unit);
			
		} else if(node.equalsIgnoreCase("probability-of-precipitation")){
			// The incoming type is replaced by "probability", which is the type the no-argument
			// getPrecipitation reads back.
			setPrecipitation("probability", value, key, name, unit);
			
		} else if(node.equalsIgnoreCase("wind-speed")){
			setWindSpeed(type, value, key, name, unit);
			
		} else if(node.equalsIgnoreCase("direction")){
			setDirection(type, value, key, name, unit);
			
		} else if(node.equalsIgnoreCase("cloud-amount")){
			setCloud(type, value, key, name, unit);
			
		} else if(node.equalsIgnoreCase("humidity")){
			setHumidity(type, value, key, name, unit);
			
		} else if(node.equalsIgnoreCase("fire-weather")){
			// The fire-weather and icon setters take no unit, so any unit passed with these two
			// nodes is dropped.
			setFireWeather(type, value, key, name);
			
		} else if(node.equalsIgnoreCase("conditions-icon")){
			setIcon(type, value, key, name);			
			
		} else if(node.equalsIgnoreCase("water-state")){
			setWaterState(type, value, key, name, unit);			
			
		} else if(node.equalsIgnoreCase("pressure")){
			setPressure(type, value, key, name, unit);			
			
		}
	}	
	
	/**
	 * <pre>
	 * This updates the weatherVO with another just like it
	 * 
	 * @param WeatherVO Weather Data Model
	 * 
	 * @return void
	 * @usage update(WeatherVO)
     * </pre>
	 **/
	public void update(weatherVO v) {
		// Each setter filters through Operator.hasValue, so a string field that is empty in v
		// leaves this object's current value in place.
		setLayoutKey(v.getLayoutKey());
		setPeriodName(v.getPeriodName());
		setStartTime(v.getStartTime());
		setEndTime(v.getEndTime());
		setWeather(v.getWeather());
		setWeatherCoverage(v.getWeatherCoverage());
		setWeatherIntensity(v.getWeatherIntensity());
		setWeatherQualifier(v.getWeatherQualifier());
		setWeatherType(v.getWeatherType());
		setWeatherVisibility(v.getWeatherVisibility());
		setWeatherVisibilityUnit(v.getWeatherVisibilityUnit());
		setForecast(v.getForecast());
		// The map setters merge v's entries into the existing maps rather than replacing them.
		// Types present here but absent from v survive, and iterating v's maps moves their
		// iterators.
		setTemperature(v.getTemperatureMap());
		setPrecipitation(v.getPrecipitationMap());		
		setPressure(v.getPressureMap());
		setWindSpeed(v.getWindSpeedMap());
		setDirection(v.getDirectionMap());
		setCloud(v.getCloudMap());
		setHumidity(v.getHumidityMap());
		setFireWeather(v.getFireWeatherMap());
		// Hazard goes through setHazard(MapSet), which copies only its six known keys, unlike the
		// generic updateMap used for the other families.
		setHazard(v.getHazardMap());
		setWaterState(v.getWaterStateMap());
		setPressure(v.getPressureMap());
		setIcon(v.getIconMap());
	}
 
		
/**
 * <pre>
 * These are the getters for the Weather Values
 * 
 * @usage get[Name]()
 * </pre>
 **/
	public String getLayoutKey() {return LAYOUT_KEY;}
	/**
	 * Every scalar setter below follows this pattern: a value that Operator.hasValue rejects is
	 * ignored and the previous value stays.
	 */
	public void setLayoutKey(String layoutkey) {
		if(Operator.hasValue(layoutkey)){
			this.LAYOUT_KEY = layoutkey;
		}
	}  	

	public String getPeriodName() {return PERIOD_NAME;}
	public void setPeriodName(String periodname) {
		if(Operator.hasValue(periodname)){
			this.PERIOD_NAME = periodname;
		}
	}

	public String getStartTime() {return START_TIME;}
	public void setStartTime(String starttime) {
		if(Operator.hasValue(starttime)){
			this.START_TIME = starttime;
		}
	}
	
	public String getEndTime() {return END_TIME;}
	public void setEndTime(String endtime) {  
		if(Operator.hasValue(endtime)){
			this.END_TIME = endtime;
		}
	}

	public String getWeather() {return WEATHER;}
	public void setWeather(String value) {  
		if(Operator.hasValue(value)){
			this.WEATHER = value;
		}
	}

	public String getWeatherCoverage() {return WEATHER_COVERAGE;}
	public void setWeatherCoverage(String value) {  
		if(Operator.hasValue(value)){
			this.WEATHER_COVERAGE = value;
		}
	}

	public String getWeatherIntensity() {return WEATHER_INTENSITY;}
	public void setWeatherIntensity(String value) {  
		if(Operator.hasValue(value)){
			this.WEATHER_INTENSITY = value;
		}
	}

	public String getWeatherType() {return WEATHER_TYPE;}
	public void setWeatherType(String value) {  
		if(Operator.hasValue(value)){
			this.WEATHER_TYPE = value;
		}
	}

	public String getWeatherQualifier() {return WEATHER_QUALIFIER;}
	public void setWeatherQualifier(String value) {  
		if(Operator.hasValue(value)){
			this.WEATHER_QUALIFIER = value;
		}
	}

	public String getWeatherVisibility() {return WEATHER_VISIBILITY;}
	public void setWeatherVisibility(String value) {  
		if(Operator.hasValue(value)){
			this.WEATHER_VISIBILITY = value;
		}
	}

	public String getWeatherVisibilityUnit() {return WEATHER_VISIBILITY_UNIT;}
	public void setWeatherVisibilityUnit(String value) {  
		if(Operator.hasValue(value)){
			this.WEATHER_VISIBILITY_UNIT = value;
		}
	}
	
	public String getForecast() {return FORECAST;}
	public void setForecast(String value) { 
		if(Operator.hasValue(value)){
			this.FORECAST = value;
		}
	}
	
	
	
  	/**
	 * <pre>
	 * This returns the most relevant data 
	 * 
	 * @return hourly value, otherwise apparent value
	 * @usage get[Name]()
	 * </pre>
	 **/
	public String getTemperature() {
		// Falls back to "apparent" only when no usable "hourly" reading exists. The hourly lookup
		// is logged either way, even when it is empty.
		String t = this.getTemperature("hourly");
		Logger.info(t);
		
		if(Operator.hasValue(t)){
			return t;
		} else {
			return this.getTemperature("apparent");
		}
	}
	
	public String getDewPoint() {return this.getTemperature("dew point");}
	public String getMinimumTemperature() {return this.getTemperature("minimum");}
	public String getMaximumTemperature() {return this.getTemperature("maximum");}
	/**
	 * All per-type getters read straight from the family map, so a type that was never stored
	 * yields whatever MapSet.getString gives for a missing key.
	 */
	public String getTemperature(String type) {return this.TEMPERATURE.getString(type);}
	/**
	 * Metadata sits under derived keys: type "hourly" reads unit "hourly_UNIT", name "hourly_NAME"
	 * and key "hourly_KEY".
	 */
	public String getTemperatureUnit(String type) {return this.TEMPERATURE.getString(unitField(type));}
	public String getTemperatureName(String type) {return this.TEMPERATURE.getString(nameField(type));}
	public String getTemperatureKey(String type) {return this.TEMPERATURE.getString(keyField(type));}
	public MapSet getTemperatureMap() {return this.TEMPERATURE;} 
	public void setTemperature(String type, String value, String key, String name, String unit) {
		// createMap writes into the map it is given and returns that same map, so this assignment
		// keeps the existing object.
		this.TEMPERATURE = createMap(this.TEMPERATURE, type, value, key, name, unit);
	}
	
	public void setTemperature(MapSet m){			
		// updateMap writes into the existing TEMPERATURE map and returns it, so entries already
		// here that m lacks are kept.
		this.TEMPERATURE = updateMap(m, this.TEMPERATURE);
	}
	  	

	/**
	 * The default precipitation is the "probability" entry, filled by the
	 * probability-of-precipitation node in set.
	 */
	public String getPrecipitation() {return this.getPrecipitation("probability");}
	public String getRain() {return this.getPrecipitation("liquid");}
	public String getSnow() {return this.getPrecipitation("snow");} 
	public String getPrecipitation(String type) {return this.PRECIPITATION.getString(type);}
	public String getPrecipitationUnit(String type) {return this.PRECIPITATION.getString(unitField(type));}
	public String getPrecipitationName(String type) {return this.PRECIPITATION.getString(nameField(type));}
	public String getPrecipitationKey(String type) {return this.PRECIPITATION.getString(keyField(type));}
	public MapSet getPrecipitationMap() {return this.PRECIPITATION;} 
	public void setPrecipitation(String type, String value, String key, String name, String unit) {
		this.PRECIPITATION = createMap(this.PRECIPITATION, type, value, key, name, unit);
	}
	
	public void setPrecipitation(MapSet m) {
		this.PRECIPITATION = updateMap(m,this.PRECIPITATION);
	}
	
	//pressure	
	public String getPressure() {return this.getPressure("barometer");}
	public String getPressure(String type) {return this.PRESSURE.getString(type);}
	public String getPressureUnit(String type) {return this.PRESSURE.getString(unitField(type));}
	public String getPressureName(String type) {return this.PRESSURE.getString(nameField(type));}
	public String getPressureKey(String type) {return this.PRESSURE.getString(keyField(type));}
	public MapSet getPressureMap() {return this.PRESSURE;} 
	public void setPressure(String type, String value, String key, String name, String unit){
		this.PRESSURE = createMap(this.PRESSURE, type, value, key, name, unit);
	}
	
	public void setPressure(MapSet m) {
		this.PRESSURE = updateMap(m,this.PRESSURE);
	}
  	
	//wind
	public String getWindSpeed() {return this.getWindSpeed("sustained");}
	public String getWindSpeed(String type) {return this.WIND_SPEED.getString(type);}
	public String getWindSpeedUnit(String type) {return this.WIND_SPEED.getString(unitField(type));}
	public String getWindSpeedName(String type) {return this.WIND_SPEED.getString(nameField(type));}
	public String getWindSpeedKey(String type) {return this.WIND_SPEED.getString(keyField(type));}
	public MapSet getWindSpeedMap() {return this.WIND_SPEED;} 
	public void setWindSpeed(String type, String value, String key, String name, String unit) {
		this.WIND_SPEED = createMap(this.WIND_SPEED, type, value, key, name, unit);
	}
	
	public void setWindSpeed(MapSet m) {this.WIND_SPEED = updateMap(m,this.WIND_SPEED);}
	  	
	/**
	 * Wind direction is not a separate field. It is the "wind" entry of DIRECTION, so
	 * setWindDirection is equivalent to set with node "direction" and type "wind".
	 */
	public String getWindDirection() {return this.getDirection("wind");}
	public void setWindDirection(String value, String key, String name, String unit){
		this.setDirection("wind", value, key, name, unit);
	}
	
	public String getDirection(String type){return this.DIRECTION.getString(type);} //wind direction
	public String getDirectionUnit(String type){return this.DIRECTION.getString(unitField(type));}
	public String getDirectionName(String type) {return this.DIRECTION.getString(nameField(type));}
	public String getDirectionKey(String type) {return this.DIRECTION.getString(keyField(type));}
	public MapSet getDirectionMap() {return this.DIRECTION;} 
	public void setDirection(String type, String value, String key, String name, String unit){ //wind direction
		this.DIRECTION = createMap(this.DIRECTION, type, value, key, name, unit);
	}
	
	public void setDirection(MapSet m){ //wind direction
		this.DIRECTION = updateMap(m, this.DIRECTION);
	}
  	
	//cloud
	public String getCloud(String type) {return this.CLOUD.getString(type);}
	public String getCloudUnit(String type) {return this.CLOUD.getString(unitField(type));}
	public String getCloudName(String type) {return this.CLOUD.getString(nameField(type));}
	public String getCloudKey(String type) {return this.CLOUD.getString(keyField(type));}
	public MapSet getCloudMap() {return this.CLOUD;} 
	public void setCloud(String type, String value, String key, String name, String unit) {
		this.CLOUD = createMap(this.CLOUD, type, value, key, name, unit);
	}
	
	public void setCloud(MapSet m){
		this.CLOUD = updateMap(m, this.CLOUD);
	}
  	
	//icon
	public String getIcon(){return this.getIcon("forecast-NWS");}
	public String getIcon(String type) {return this.ICON.getString(type);}
	public String getIconUnit(String type) {return this.ICON.getString(unitField(type));}
	public String getIconName(String type) {return this.ICON.getString(nameField(type));}
	public String getIconKey(String type) {return this.ICON.getString(keyField(type));}
	public MapSet getIconMap() {return this.ICON;} 
	public void setIcon(String type, String value, String key, String name){
		// The unit is always passed as an empty string, so icon entries get no _UNIT key from this
		// path.
		this.ICON = createMap(this.ICON, type, value, key, name, "");
	}
	
	public void setIcon(MapSet m){this.ICON = updateMap(m,this.ICON);}
  	
	//humidity
	public String getHumidity() {return this.getHumidity("relative");}
	public String getHumidity(String type) {return this.HUMIDITY.getString(type);}
	public String getHumidityUnit(String type) {return this.HUMIDITY.getString(unitField(type));}
	public String getHumidityName(String type) {return this.HUMIDITY.getString(nameField(type));}
	public String getHumidityKey(String type) {return this.HUMIDITY.getString(keyField(type));}
	public MapSet getHumidityMap() {return this.HUMIDITY;} 
	public void setHumidity(String type, String value, String key, String name, String unit) {
		this.HUMIDITY = createMap(this.HUMIDITY, type, value, key, name, unit);
	}
	
	public void setHumidity(MapSet m) {
		this.HUMIDITY = updateMap(m,this.HUMIDITY);
	}
  	
	//water state
	public String getWaterState(String type) {return this.WATER_STATE.getString(type);}
	public String getWaterStateUnit(String type) {return this.WATER_STATE.getString(unitField(type));}
	public String getWaterStateName(String type) {return this.WATER_STATE.getString(nameField(type));}
	public String getWaterStateKey(String type) {return this.WATER_STATE.getString(keyField(type));}
	public MapSet getWaterStateMap() {return this.WATER_STATE;} 
	public void setWaterState(String type,String value, String key, String name, String unit) {
		this.WATER_STATE = createMap(this.WATER_STATE, type, value, key, name, unit);
	}
	
	public void setWaterState(MapSet m) {this.WATER_STATE = updateMap(m,this.WATER_STATE);}
	
	//fire weather
	public String getFireWeather(String type) {return this.FIRE_WEATHER.getString(type);}
	public String getFireWeatherUnit(String type) {return this.FIRE_WEATHER.getString(unitField(type));}
	public String getFireWeatherName(String type) {return this.FIRE_WEATHER.getString(nameField(type));}
	public String getFireWeatherKey(String type) {return this.FIRE_WEATHER.getString(keyField(type));}
	public MapSet getFireWeatherMap() {return this.FIRE_WEATHER;} 
	public void setFireWeather(String type, String value, String key, String name) {
		this.FIRE_WEATHER = createMap(this.FIRE_WEATHER, type, value, key, name, "");
	}
	
	public void setFireWeather(MapSet m){this.FIRE_WEATHER = updateMap(m,this.FIRE_WEATHER);}
	
	//hazard
	public String getHazardHeadline() {return this.HAZARD.getString("headline");}
	
	/**
	 * Prefers the explicit hazardType and falls back to the headline when hazardType is missing or
	 * rejected by Operator.hasValue.
	 */
	public String getHazardType() {
		String r = this.HAZARD.getString("hazardType");
		
		if(Operator.hasValue(r)){
			return r;
		} else {
			return this.HAZARD.getString("headline");
		}
	}
	
	public String getHazardCode() {return this.HAZARD.getString("hazardCode");}
	public String getHazardPhenomena() {return this.HAZARD.getString("phenomena");}
	public String getHazardSignificance() {return this.HAZARD.getString("significance");}
	public String getHazardUrl() {return this.HAZARD.getString("hazardTextURL");}
	public MapSet getHazardMap() {return this.HAZARD;} 
	
	/**
	 * Unlike the other setters, all six keys are written without a hasValue check, so empty or
	 * null arguments overwrite earlier hazard data.
	 */
	public void setHazard(String hazardType, String headline, String hazardCode, String phenomena, String significance, String hazardTextURL){
		this.HAZARD.set("headline", headline);
		this.HAZARD.set("hazardType", hazardType);
		this.HAZARD.set("hazardCode", hazardCode);
		this.HAZARD.set("phenomena", phenomena);
		this.HAZARD.set("significance", significance);
		this.HAZARD.set("hazardTextURL", hazardTextURL);
	}
	
	
	public void setHazard(MapSet m){
		// Only keys that m.hasString reports are copied, and any other keys in m are ignored. A
		// hazard merged in without a headline keeps the current one.
		if(m.hasString("headline")){this.HAZARD.set("headline",m.getString("headline"));}
		if(m.hasString("hazardType")){this.HAZARD.set("hazardType",m.getString("hazardType"));}
		if(m.hasString("hazardCode")){this.HAZARD.set("hazardCode",m.getString("hazardCode"));}
		if(m.hasString("phenomena")){this.HAZARD.set("phenomena",m.getString("phenomena"));}
		if(m.hasString("significance")){this.HAZARD.set("significance",m.getString("significance"));}
		if(m.hasString("hazardTextURL")){this.HAZARD.set("hazardTextURL",m.getString("hazardTextURL"));}
	}

	
	
  	/**
	 * <pre>
	 * These are the predefined field names 
	 * 
	 * @param type of value to retrieve that will be used in key naming 
	 * 
	 * @return String (Unit Field for retrieval)
	 * @usage get[Type]Unit()
	 * </pre>
	 **/
	public static String unitField(String type){
		// Builds the companion key by suffixing, e.g. "maximum" becomes "maximum_UNIT". A null
		// type becomes "null_UNIT", because StringBuffer appends null as the text "null".
		StringBuffer sb = new StringBuffer();
		sb.append(type).append("_UNIT");
		
		return sb.toString();
	}
	
	
  	/**
	 * <pre>
	 * These are the predefined field names 
	 * 
	 * @param type of value to retrieve that will be used in key naming 
	 * 
	 * @return String (Name Field for retrieval)
	 * @usage get[Type]Name()
	 * </pre>
	 **/
	public static String nameField(String type){
		// Same scheme as unitField with the "_NAME" suffix, e.g. "relative" becomes
		// "relative_NAME".
		StringBuffer sb = new StringBuffer();
		sb.append(type).append("_NAME");
		
		return sb.toString();
	}
	
	
	
  	/**
	 * <pre>
	 * These are the predefined field names 
	 * 
	 * @param type of value to retrieve that will be used in key naming 
	 * 
	 * @return String (Key Field for retrieval)
	 * @usage get[Type]Key()
	 * </pre>
	 **/
	public static String keyField(String type){
		// Same scheme with the "_KEY" suffix. createMap writes these keys and the get[Family]Key
		// getters read them.
		StringBuffer sb = new StringBuffer();
		sb.append(type).append("_KEY");
		
		return sb.toString();
	}
	
	
	
	/**
	 * <pre>
	 * This creates a map for the given data and returns it back
	 * 
	 * @param MapSet map, String type, String value, String key, String name, String unit
	 * 
	 * @return MapSet 
	 * @usage -
	 * </pre>
	 **/
	public static MapSet createMap(MapSet map, String type, String value, String key, String name, String unit){
		
		// Nothing is stored unless both type and value pass the check, so a unit, name or key sent
		// without a value is dropped. Each metadata entry is written on its own. Storing
		// ("hourly", "70", "", "", "") after an earlier call with unit "F" leaves hourly_UNIT as
		// "F" next to the new 70.
		if(Operator.hasValue(type) && Operator.hasValue(value)){
			map.set(type, value);
			
			if(Operator.hasValue(unit)){
				map.set(unitField(type),unit);
			}
			
			if(Operator.hasValue(name)){
				map.set(nameField(type),name);
			}
			
			if(Operator.hasValue(key)){
				map.set(keyField(type),key);
			}
		}
		
		// The returned map is the same instance that was passed in, already changed.
		return map;
	}
	
	
	
	/**
	 * <pre>
	 * This updates the existing weather map with the non-empty values of another 
	 * 
	 * @param MapSet source, MapSet existing
	 * 
	 * @return MapSet
	 * @usage -
	 * </pre>
	 **/
	public static MapSet updateMap(MapSet source, MapSet existing){
		
		// Walks every entry of source, where FIELD is the current entry's key. Only values passing
		// Operator.hasValue are copied, and keys in existing that source lacks are left alone. For
		// example, source {hourly=70, hourly_UNIT=""} merged into existing {hourly=65,
		// hourly_UNIT=F} gives {hourly=70, hourly_UNIT=F}.
		source.createIterator();
	    while (source.next()) {
	      String value = source.getString();

	      if(Operator.hasValue(value)){
	    	  // The key keeps its exact form, so the _UNIT, _NAME and _KEY companions copy across
	    	  // under the same names.
	    	  existing.set(source.FIELD,source.getString());
	      }
	    }
	    
	    // Returns existing after changing it in place, so callers that assign the result keep the
	    // same object.
	    return existing;
	}

}
