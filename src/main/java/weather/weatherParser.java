/*
 * Turns a DWML XML string into a MapSet of weatherMap objects, keyed by the type attribute of each
 * data block. Blocks with no type are filed under "forecast". The constructor runs parse at once,
 * which walks each data element and feeds location values, time layouts and parameter nodes
 * through the two updateWeather overloads. Each update reads the current map with getWeather,
 * changes it and stores it back under the same type, so blocks that share a type also share one
 * map. Per-period entries are addressed by a time-layout key and an index, which ties each value
 * to a period stored from the layouts.
 */
package weather;

import alain.core.utils.MapSet;
import alain.core.utils.Operator;
import alain.core.utils.Timekeeper;
import alain.core.xml.parser.ParserMap;
import alain.core.xml.parser.XMLParser;

import weather.vo.list.weatherMap;
import weather.vo.weatherVO;

public class weatherParser {

    /**
     * Holds one weatherMap per data type string. It is public, and weather_2 reads it directly
     * after construction.
     */
    public MapSet WEATHER;

    /**
     * The map must exist before parse runs, because every update reads and writes it, so a new
     * instance comes back already filled.
     */
    public weatherParser(String ndfd) {
        WEATHER = new MapSet();
        parse(ndfd);
    }

    public void setWeatherMap(String weathertype, weatherMap map) {
        WEATHER.set(weathertype, map);
    }

    /**
     * Never returns null. A missing type, or a stored value that fails the cast, yields a new
     * empty map, and that map is not kept until the caller stores it with setWeatherMap.
     */
    public weatherMap getWeather(String weathertype) {
        weatherMap w = new weatherMap();
        try {
            w = (weatherMap) WEATHER.get(weathertype);
            if (w == null) {
                w = new weatherMap();
            }
        } catch (Exception e) {
            w = new weatherMap();
        }

        return w;
    }

    public void updateWeather(String weathertype, String field, String value) {
        weatherMap w = getWeather(weathertype);
        // A blank field or value leaves the map unchanged, but it is still stored, so the data
        // type always gets an entry. Plain values go into VALUES, which getLatitude reads.
        if (Operator.hasValue(field) && Operator.hasValue(value)) {
            w.VALUES.set(field, value);
        }
        setWeatherMap(weathertype, w);
    }

    /**
     * The key is a time-layout key and idx the period's position in that layout, so parameter
     * values land at the same key and index as the times setTimeLayout stored. How they combine is
     * up to weatherMap.update.
     */
    public void updateWeather(String weathertype, String key, int idx, String name, weatherVO v) {
        weatherMap w = getWeather(weathertype);
        w.update(key, idx, name, v);
        setWeatherMap(weathertype, w);
    }

    public void parse(String ndfd) {
        XMLParser xml = new XMLParser();
        xml.parseXMLString(ndfd);
        // Moves the cursor into the dwml root, so the counts and lookups below are taken relative
        // to it.
        xml.forward("dwml");

        int c = xml.count("data");
        for (int di = 0; di < c; di++) {
            ParserMap data = xml.values("data", di);
            String datatype = data.getAttribute("type");
            // For example, a data element without a type attribute is stored under "forecast",
            // which is the type getForecastMap later asks for.
            if (!Operator.hasValue(datatype)) {
                datatype = "forecast";
            }

            ParserMap location = data.values("location");
            // Location and link values are stored once per block in VALUES, not per period.
            updateWeather(datatype, "latitude", getLatitude(location));
            updateWeather(datatype, "longitude", getLongitude(location));
            updateWeather(datatype, "url", data.getString("moreWeatherInformation"));

            // All time layouts of the block are recorded before the parameters that refer to them
            // by key.
            int sc = data.count("time-layout");
            for (int i = 0; i < sc; i++) {
                setTimeLayout(datatype, data.values("time-layout", i));
            }

            ParserMap parameters = data.values("parameters");
            // These generic elements share one reader. Icons, weather conditions, worded forecasts
            // and hazards have nested layouts and need their own readers below.
            setNode(datatype, parameters, "temperature");
            setNode(datatype, parameters, "precipitation");
            setNode(datatype, parameters, "probability-of-precipitation");
            setNode(datatype, parameters, "wind-speed");
            setNode(datatype, parameters, "direction");
            setNode(datatype, parameters, "cloud-amount");
            setNode(datatype, parameters, "humidity");
            setNode(datatype, parameters, "fire-weather");
            setNode(datatype, parameters, "water-state");
            setNode(datatype, parameters, "pressure");
            setIcon(datatype, parameters);
            setWeather(datatype, parameters);
            setForecast(datatype, parameters);
            setHazards(datatype, parameters);
        }
    }

    /**
     * forward moves the location map's cursor to point, and reset puts it back so that
     * getLongitude, which gets the same ParserMap next, starts from location again.
     */
    public static String getLatitude(ParserMap location) {
        location.forward("point");
        String l = location.getAttribute("latitude");
        location.reset();
        return l;
    }

    public static String getLongitude(ParserMap location) {
        location.forward("point");
        String l = location.getAttribute("longitude");
        location.reset();
        return l;
    }

    public void setTimeLayout(String datatype, ParserMap pm) {
        String key = pm.getString("layout-key");
        // Each start-valid-time becomes one period; index i pairs it with the i-th end-valid-time,
        // which may be absent.
        int c = pm.count("start-valid-time");

        // Today's date builds bounds from midnight to 23:59:59, both with a zero UTC offset, used
        // only to fill in a "current" period whose times are missing.
        Timekeeper t = new Timekeeper();
        StringBuffer sb = new StringBuffer();
        sb.append(t.YEAR()).append("-").append(t.mm()).append("-").append(t.dd()).append("T00:00:00-00:00");
        String dayStart = sb.toString();

        sb = new StringBuffer();
        sb.append(t.YEAR()).append("-").append(t.mm()).append("-").append(t.dd()).append("T23:59:59-00:00");
        String dayEnd = sb.toString();

        for (int i = 0; i < c; i++) {
            weatherVO v = new weatherVO();

            // <start-valid-time period-name="Today">2007-12-14T06:00:00-05:00</start-valid-time>
            String starttime = pm.getString("start-valid-time", i);
            String endtime = pm.getString("end-valid-time", i);
            ParserMap s = pm.values("start-valid-time", i);
            String periodname = s.getAttribute("period-name");

            // Only a period named current, in any case, gets the filler. Other periods keep a
            // missing time as read.
            if (!Operator.hasValue(endtime) && Operator.equalsIgnoreCase(periodname, "current")) {
                endtime = dayEnd;
            }
            v.setEndTime(endtime);
            if (!Operator.hasValue(starttime) && Operator.equalsIgnoreCase(periodname, "current")) {
                starttime = dayStart;
            }
            v.setStartTime(starttime);
            v.setPeriodName(periodname);
            // A layout carries no name, so the name is empty and the entry is found only by layout
            // key and position i.
            updateWeather(datatype, key, i, "", v);
        }
    }

    public void setWeather(String datatype, ParserMap pm) {
        // <weather time-layout="k-p3h-n48-3">
        ParserMap t = pm.values("weather");
        // Conditions refer to a layout by this key, and the i-th condition matches the i-th period
        // of that layout.
        String key = t.getAttribute("time-layout");
        String name = t.getString("name");

        int c = t.count("weather-conditions");
        for (int i = 0; i < c; i++) {
            // <weather-conditions weather-summary="Chance Rain">
            // <value coverage="chance" intensity="none" weather-type="rain"
            // additive="and"/>
            ParserMap sp = t.values("weather-conditions", i);
            String summary = sp.getAttribute("weather-summary");

            ParserMap spv = sp.values("value");
            String coverage = spv.getAttribute("coverage");
            String intensity = spv.getAttribute("intensity");
            String weathertype = spv.getAttribute("weather-type");
            String qualifier = spv.getAttribute("qualifier");

            // <visibility units="statute miles">10</visibility>
            String visibility = spv.getString("visibility");
            // The units attribute sits on the visibility element itself, so a nested map is taken
            // to read it.
            ParserMap spvis = spv.values("visibility");
            String visibility_unit = spvis.getAttribute("units");

            weatherVO v = new weatherVO();
            v.setWeather(summary);
            v.setWeatherCoverage(coverage);
            v.setWeatherIntensity(intensity);
            v.setWeatherQualifier(qualifier);
            v.setWeatherType(weathertype);
            v.setWeatherVisibility(visibility);
            v.setWeatherVisibilityUnit(visibility_unit);

            updateWeather(datatype, key, i, name, v);
        }
    }

    public void setForecast(String datatype, ParserMap pm) {
        // <wordedForecast time-layout="k-p24h-n1-1">
        ParserMap t = pm.values("wordedForecast");
        String key = t.getAttribute("time-layout");
        String name = t.getString("name");

        // Each text element becomes one period entry, numbered in order under the layout key.
        int c = t.count("text");
        for (int i = 0; i < c; i++) {
            String txt = t.getString("text", i);
            weatherVO v = new weatherVO();
            v.setForecast(txt);
            updateWeather(datatype, key, i, name, v);
        }
    }

    public void setHazards(String datatype, ParserMap pm) {
        // <hazards time-layout="k-p48h-n2-1">
        ParserMap t = pm.values("hazards");
        String key = t.getAttribute("time-layout");
        String name = t.getString("name");

        // <hazard-conditions>
        int c = t.count("hazard-conditions");
        for (int i = 0; i < c; i++) {
            // <hazard hazardCode="FA.A" phenomena="FA"
            // significance="A" hazardType="long duration">
            // <headline>Flood Watch</headline>
            // <hazardTextURL></hazardTextURL>
            ParserMap sp = t.values("hazard-conditions", i);
            // Moves into the hazard element so the headline, attributes and URL are read from it
            // rather than from hazard-conditions.
            sp.forward("hazard");
            String headline = sp.getString("headline");
            String hazardCode = sp.getAttribute("hazardCode");
            String phenomena = sp.getAttribute("phenomena");
            String significance = sp.getAttribute("significance");
            String hazardType = sp.getAttribute("hazardType");
            String hazardTextURL = sp.getString("hazardTextURL");

            weatherVO v = new weatherVO();
            v.setHazard(hazardType, headline, hazardCode, phenomena, significance, hazardTextURL);
            updateWeather(datatype, key, i, name, v);
        }
    }

    public void setIcon(String datatype, ParserMap pm) {
        // <conditions-icon type="forecast-NWS" time-layout="k-p3h-n48-1">
        String node = "conditions-icon";
        // There may be several conditions-icon elements, each with its own layout key. Links are
        // numbered per element, starting at zero.
        int c = pm.count(node);
        for (int i = 0; i < c; i++) {
            ParserMap t = pm.values(node, i);
            String key = t.getAttribute("time-layout");
            String type = t.getAttribute("type");
            String name = t.getString("name");
            int sc = t.count("icon-link");
            for (int si = 0; si < sc; si++) {
                String value = t.getString("icon-link", si);
                weatherVO v = new weatherVO();
                // Icons carry no unit, so an empty string is passed where setNode passes units.
                v.set(node, type, value, key, name, "");
                updateWeather(datatype, key, si, name, v);
            }
        }
    }

    /**
     * A node name may occur several times, for example two temperature elements with different
     * type attributes, and each is stored under its own layout key.
     */
    public void setNode(String datatype, ParserMap pm, String node) {
        int c = pm.count(node);
        for (int i = 0; i < c; i++) {
            ParserMap t = pm.values(node, i);
            String key = t.getAttribute("time-layout");
            String type = t.getAttribute("type");
            String unit = t.getAttribute("units");
            String name = t.getString("name");
            // When no name element exists, the type attribute becomes the name, so the entry still
            // has a label.
            if (!Operator.hasValue(name)) {
                name = type;
            }

            // For example, three value elements under layout k-p24h-n3-1 become entries at indices
            // 0, 1 and 2 of that key.
            int sc = t.count("value");
            for (int si = 0; si < sc; si++) {
                String value = t.getString("value", si);
                weatherVO v = new weatherVO();
                v.set(node, type, value, key, name, unit);
                updateWeather(datatype, key, si, name, v);
            }
        }
    }

}
