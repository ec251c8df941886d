/*
 * Stores weather data series as weatherList values keyed by a series key in the inherited MapSet,
 * with a separate INDEX map from readable series names to those keys. A read by name goes through
 * INDEX to the key, then to the weatherList, and then to the weatherVO for a requested Timekeeper.
 * Lookups never hand back null: a missing entry, a null value or a failed cast becomes a fresh
 * empty weatherList. Writes go through setVO or update, which store the modified list back into
 * the map. Most public getters build a Timekeeper for a day offset and pass one of several series
 * names, checking with hasName which name INDEX knows.
 */
package weather.vo.list;

import alain.core.utils.MapSet;
import alain.core.utils.Operator;
import alain.core.utils.Timekeeper;

import weather.vo.weatherVO;

/**
 * Each entry of the inherited map is expected to hold a weatherList; every getList variant casts
 * to that type and falls back to an empty list when the cast fails.
 */
public class weatherMap extends MapSet {

    /**
     * Maps a series name, such as "Wind Speed", to the key under which its weatherList is stored;
     * only update adds entries here.
     */
    public MapSet INDEX = new MapSet();
    /**
     * Holds location metadata; getLatitude and getLongitude read the "latitude" and "longitude"
     * entries from this map.
     */
    public MapSet VALUES = new MapSet();
    public String LATITUDE = "";
    public String LONGITUDE = "";

    /**
     * Checks INDEX rather than the main map, so a series stored through setList or setVO alone,
     * without update registering its name, is reported as absent.
     */
    public boolean hasName(String name) {
        return INDEX.contains(name);
    }

    public void setList(String key, weatherList list) {
        set(key, list);
    }

    public String getLatitude() {
        return VALUES.getString("latitude");
    }

    public String getLongitude() {
        return VALUES.getString("longitude");
    }

    /**
     * Returns the inherited FIELD value; it pairs with getList(), which reads the inherited VALUE.
     */
    public String getKey() {
        return FIELD;
    }

    /**
     * Resolves a position in the inherited map to its key, matching the list that getList(int)
     * returns for the same idx.
     */
    public String getKey(int idx) {
        return getIndexField(idx);
    }

    /**
     * Casts the inherited VALUE; a null value or a ClassCastException both yield a new empty list,
     * so callers can chain getVO without a null check.
     */
    public weatherList getList() {
        weatherList a = new weatherList();
        try {
            a = (weatherList) VALUE;
            if (a == null) {
                a = new weatherList();
            }
        } catch (Exception e) {
            a = new weatherList();
        }
        return a;
    }

    /**
     * Two-step lookup: the name is translated to a key through INDEX, and that result goes to
     * getList(String). An unregistered name therefore ends in an empty list whenever
     * Operator.hasValue rejects what INDEX returns.
     */
    public weatherList getName(String name) {
         String key = INDEX.getString(name);
        return getList(key);
    }

    /**
     * Narrows the named series to the entries matching date through weatherList.getDate; an
     * unknown name ends up filtering an empty list.
     */
    public weatherList getList(String name, Timekeeper date) {
        return getName(name).getDate(date);
    }

    /**
     * A key that Operator.hasValue rejects skips the map lookup entirely and returns an empty
     * list; otherwise null or a wrong type also degrade to an empty list.
     */
    public weatherList getList(String key) {
        weatherList a = new weatherList();
        if (Operator.hasValue(key)) {
            try {
                a = (weatherList) get(key);
                if (a == null) {
                    a = new weatherList();
                }
            } catch (Exception e) {
                a = new weatherList();
            }
        }
        return a;
    }

    /**
     * Positional counterpart of getList(String), with the same empty-list fallback on a null entry
     * or a failed cast.
     */
    public weatherList getList(int idx) {
        weatherList a = new weatherList();
        try {
            a = (weatherList) getIndex(idx);
            if (a == null) {
                a = new weatherList();
            }
        } catch (Exception e) {
            a = new weatherList();
        }
        return a;
    }

    /**
     * Reads from the list behind the inherited VALUE, not from a list chosen by key.
     */
    public weatherVO getVO(int idx) {
        return getList().getVO(idx);
    }

    public weatherVO getVO(String key, int idx) {
        return getList(key).getVO(idx);
    }

    public weatherVO getVO(String key, String startdate) {
        return getList(key).getVO(startdate);
    }

    /**
     * Unlike the key-based overloads above, this one takes a readable name and resolves it through
     * INDEX first.
     */
    public weatherVO getVO(String name, Timekeeper date) {
        return getName(name).getVO(date);
    }

    /**
     * getList may return a new empty list that the map does not yet hold, so the set call is
     * needed to store the list. The VO is filed under its own start time, so a second VO with the
     * same start time goes to the same field.
     */
    public void setVO(String key, weatherVO v) {
        weatherList l = getList(key);
        l.setVO(v.getStartTime(), v);
        set(key, l);
    }

    /**
     * Merges v into the existing entry at position idx of the key's list when that position has a
     * field; otherwise v is added under its start time. The list is stored back in both cases.
     */
    public void update(String key, int idx, String name, weatherVO v) {
        weatherList l = getList(key);
        String field = l.getField(idx);
        // A non-empty field means idx points at an existing entry, so that entry is updated in
        // place rather than duplicated.
        if (Operator.hasValue(field)) {
            // The name is registered only on this merge path and only when name and key both have
            // values, so a first insert through the else branch leaves INDEX unchanged.
            if (Operator.hasValue(name) && Operator.hasValue(key)) {
                INDEX.set(name, key);
            }
            weatherVO lv = l.getVO(field);
            lv.update(v);
            l.setVO(field, lv);
        } else {
            // No entry exists at idx, so v is filed by start time, as setVO does.
            l.setVO(v.getStartTime(), v);
        }
        set(key, l);
    }

    // Specifics from here on down.

    // TEMPERATURE
    public String getTemperature() {
        return getTemperature(0);
    }

    /**
     * Offset zero keeps the current time from new Timekeeper, while a positive offset zeroes hour
     * and minute and then adds days. A negative day also keeps the current time, because the check
     * is day > 0, not day != 0.
     */
    public String getTemperature(int day) {
        Timekeeper date = new Timekeeper();
        if (day > 0) {
            date.setHour(0);
            date.setMinute(0);
            date.addDay(day);
        }
        return getTemperature(date);
    }

    /**
     * Tries the series names in order: "Temperature", then "Apparent Temperature", then
     * "apparent". The last one is used without a hasName check, so if no name is known the result
     * comes from an empty list.
     */
    public String getTemperature(Timekeeper date) {
        if (hasName("Temperature")) {
            return getVO("Temperature", date).getTemperature();
        } else if (hasName("Apparent Temperature")) {
            return getVO("Apparent Temperature", date).getTemperature();
        } else {
            return getVO("apparent", date).getTemperature();
        }
    }

    /**
     * Unlike getTemperature(int), this always zeroes hour and minute, so getTemperatures(0) uses
     * the start of today rather than the current time.
     */
    public weatherList getTemperatures(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getTemperatures(date);
    }

    public weatherList getTemperatures(Timekeeper date) {
        if (hasName("Temperature")) {
            return getList("Temperature", date);
        } else if (hasName("Apparent Temperature")) {
            return getList("Apparent Temperature", date);
        } else {
            return getList("apparent", date);
        }
    }

    public String getMaximumTemperature(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getMaximumTemperature(date);
    }

    /**
     * Daily maximum and minimum are read from their own series, with no alternative names.
     */
    public String getMaximumTemperature(Timekeeper date) {
        return getVO("Daily Maximum Temperature", date).getMaximumTemperature();
    }

    public weatherList getMaximumTemperatures(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getMaximumTemperatures(date);
    }

    public weatherList getMaximumTemperatures(Timekeeper date) {
        return getList("Daily Maximum Temperature", date);
    }

    public String getMinimumTemperature(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getMinimumTemperature(date);
    }

    public String getMinimumTemperature(Timekeeper date) {
        return getVO("Daily Minimum Temperature", date).getMinimumTemperature();
    }

    public weatherList getMinimumTemperatures(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getMinimumTemperatures(date);
    }

    public weatherList getMinimumTemperatures(Timekeeper date) {
        return getList("Daily Minimum Temperature", date);
    }

    // WEATHER
    public String getDayWeather(int day) {
        // Day values are sampled at 14:00 of the offset day, night values at 20:00; the plain
        // day-offset getters use 00:00.
        Timekeeper date = new Timekeeper();
        date.setHour(14);
        date.setMinute(0);
        date.addDay(day);
        return getWeather(date);
    }

    /**
     * Same as getDayWeather except for the hour, so both read the same series at different times
     * of the same day.
     */
    public String getNightWeather(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(20);
        date.setMinute(0);
        date.addDay(day);
        return getWeather(date);
    }

    public String getWeather() {
        return getWeather(0);
    }

    public String getWeather(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getWeather(date);
    }

    /**
     * The weather text comes from the series named "Weather Type, Coverage, Intensity";
     * getWeathers returns that whole list filtered by date.
     */
    public String getWeather(Timekeeper date) {
        return getVO("Weather Type, Coverage, Intensity", date).getWeather();
    }

    public weatherList getWeathers(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getWeathers(date);
    }

    public weatherList getWeathers(Timekeeper date) {
        return getList("Weather Type, Coverage, Intensity", date);
    }

    // HUMIDITY
    public String getHumidity() {
        return getHumidity(0);
    }

    public String getHumidity(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getHumidity(date);
    }

    public String getHumidity(Timekeeper date) {
        // Prefers "Relative Humidity" and otherwise reads "relative" without checking that it is
        // registered.
        if (hasName("Relative Humidity")) {
            return getVO("Relative Humidity", date).getHumidity();
        } else {
            return getVO("relative", date).getHumidity();
        }
    }

    public weatherList getHumidities(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getHumidities(date);
    }

    public weatherList getHumidities(Timekeeper date) {
        if (hasName("Relative Humidity")) {
            return getList("Relative Humidity", date);
        } else {
            return getList("relative", date);
        }
    }

    // WIND SPEED
    public String getWindSpeed() {
        return getWindSpeed(0);
    }

    public String getWindSpeed(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getWindSpeed(date);
    }

    public String getWindSpeed(Timekeeper date) {
        // Falls back to the "sustained" series when "Wind Speed" is not in INDEX.
        if (hasName("Wind Speed")) {
            return getVO("Wind Speed", date).getWindSpeed();
        } else {
            return getVO("sustained", date).getWindSpeed();
        }
    }

    public weatherList getWindSpeeds(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getWindSpeeds(date);
    }

    public weatherList getWindSpeeds(Timekeeper date) {
        if (hasName("Wind Speed")) {
            return getList("Wind Speed", date);
        } else {
            return getList("sustained", date);
        }
    }

    // WIND DIRECTION
    public String getWindDirection() {
        return getWindDirection(0);
    }

    public String getWindDirection(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getWindDirection(date);
    }

    public String getWindDirection(Timekeeper date) {
        // Falls back to the "wind" series when "Wind Direction" is not in INDEX.
        if (hasName("Wind Direction")) {
            return getVO("Wind Direction", date).getWindDirection();
        } else {
            return getVO("wind", date).getWindDirection();
        }
    }

    public weatherList getWindDirections(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getWindDirections(date);
    }

    public weatherList getWindDirections(Timekeeper date) {
        if (hasName("Wind Direction")) {
            return getList("Wind Direction", date);
        } else {
            return getList("wind", date);
        }
    }

    // DEWPOINT
    public String getDewPoint() {
        return getDewPoint(0);
    }

    public String getDewPoint(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getDewPoint(date);
    }

    public String getDewPoint(Timekeeper date) {
        // Falls back to the "dew point" series when "Dew Point Temperature" is not in INDEX.
        if (hasName("Dew Point Temperature")) {
            return getVO("Dew Point Temperature", date).getDewPoint();
        } else {
            return getVO("dew point", date).getDewPoint();
        }
    }

    public weatherList getDewPoints(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getDewPoints(date);
    }

    public weatherList getDewPoints(Timekeeper date) {
        if (hasName("Dew Point Temperature")) {
            return getList("Dew Point Temperature", date);
        } else {
            return getList("dew point", date);
        }
    }

    // RAIN
    public String getRain(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getRain(date);
    }

    public String getRain(Timekeeper date) {
        // Rain and snow amounts each come from a single series with no alternative names.
        return getVO("Liquid Precipitation Amount", date).getRain();
    }

    public weatherList getRains(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getRains(date);
    }

    public weatherList getRains(Timekeeper date) {
        return getList("Liquid Precipitation Amount", date);
    }

    // SNOW
    public String getSnow(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getSnow(date);
    }

    public String getSnow(Timekeeper date) {
        return getVO("Snow Amount", date).getSnow();
    }

    public weatherList getSnows(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getSnows(date);
    }

    public weatherList getSnows(Timekeeper date) {
        return getList("Snow Amount", date);
    }

    // PRECIPITATION / PROBABILITY OF PRECIPITATION
    public String getDayPrecipitation(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(14);
        date.setMinute(0);
        date.addDay(day);
        return getPrecipitation(date);
    }

    public String getNightPrecipitation(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(20);
        date.setMinute(0);
        date.addDay(day);
        return getPrecipitation(date);
    }

    public String getPrecipitation(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getPrecipitation(date);
    }

    /**
     * The day, night and plain precipitation getters all read the 12-hourly probability series and
     * differ only in the hour of the date they build.
     */
    public String getPrecipitation(Timekeeper date) {
        return getVO("12 Hourly Probability of Precipitation", date).getPrecipitation();
    }

    public weatherList getPrecipitations(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getPrecipitations(date);
    }

    public weatherList getPrecipitations(Timekeeper date) {
        return getList("12 Hourly Probability of Precipitation", date);
    }

    // ICONS
    public String getIcon() {
        return getIcon(0);
    }

    public String getIcon(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getIcon(date);
    }

    public String getDayIcon(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(14);
        date.setMinute(0);
        date.addDay(day);
        return getIcon(date);
    }

    public String getNightIcon(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(20);
        date.setMinute(0);
        date.addDay(day);
        return getIcon(date);
    }

    public String getIcon(Timekeeper date) {
        // The plural name "Conditions Icons" is tried first and the singular one is read without a
        // check.
        if (hasName("Conditions Icons")) {
            return getVO("Conditions Icons", date).getIcon();
        } else {
            return getVO("Conditions Icon", date).getIcon();
        }
    }

    public weatherList getIcons(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getIcons(date);
    }

    public weatherList getIcons(Timekeeper date) {
        if (hasName("Conditions Icons")) {
            return getList("Conditions Icons", date);
        } else {
            return getList("Conditions Icon", date);
        }
    }


    // FORECAST
    public String getDayForecast(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(14);
        date.setMinute(0);
        date.addDay(day);
        return getForecast(date);
    }

    public String getNightForecast(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(20);
        date.setMinute(0);
        date.addDay(day);
        return getForecast(date);
    }

    public String getForecast(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getForecast(date);
    }

    /**
     * Day, night and plain forecasts share the "Text Forecast" series and differ only in the
     * sampled hour.
     */
    public String getForecast(Timekeeper date) {
        return getVO("Text Forecast", date).getForecast();
    }

    public weatherList getForecasts(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getForecasts(date);
    }

    public weatherList getForecasts(Timekeeper date) {
        return getList("Text Forecast", date);
    }

    // PRESSURE
    public String getPressure() {
        return getPressure(0);
    }

    public String getPressure(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getPressure(date);
    }

    /**
     * Pressure reads the "barometer" series through INDEX like every other getter, with no
     * alternative name.
     */
    public String getPressure(Timekeeper date) {
        return getVO("barometer", date).getPressure();
    }

    public weatherList getPressures(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getPressures(date);
    }

    public weatherList getPressures(Timekeeper date) {
        return getList("barometer", date);
    }

    // HAZARD
    public String getHazardUrl() {
        return getHazardUrl(0);
    }

    public String getHazardUrl(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getHazardUrl(date);
    }

    /**
     * The URL and type getters read the same "Watches, Warnings, and Advisories" series and differ
     * only in the weatherVO accessor they call.
     */
    public String getHazardUrl(Timekeeper date) {
        return getVO("Watches, Warnings, and Advisories", date).getHazardUrl();
    }

    public weatherList getHazardUrls(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getHazardUrls(date);
    }

    public weatherList getHazardUrls(Timekeeper date) {
        return getList("Watches, Warnings, and Advisories", date);
    }

    public String getHazardType() {
        return getHazardType(0);
    }

    public String getHazardType(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getHazardType(date);
    }

    public String getHazardType(Timekeeper date) {
        return getVO("Watches, Warnings, and Advisories", date).getHazardType();
    }

    public weatherList getHazardTypes(int day) {
        Timekeeper date = new Timekeeper();
        date.setHour(0);
        date.setMinute(0);
        date.addDay(day);
        return getHazardTypes(date);
    }

    /**
     * Returns the same list as getHazardUrls for the same date, since both read the one hazard
     * series.
     */
    public weatherList getHazardTypes(Timekeeper date) {
        return getList("Watches, Warnings, and Advisories", date);
    }

}
