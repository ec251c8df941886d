/*
 * Fetches weather as DWML and hands it to weatherParser. It either reads a URL through FileClerk
 * or calls the web service behind NdfdXMLPortTypeProxy, with one proxy held per instance. Instance
 * methods build a window from today's midnight up to a number of days ahead, call the service and
 * pass the reply to parseWeatherMap, which picks out the weatherMap of one data type. getLatLong
 * turns a ZIP code into coordinates through the same service, so getForecastMap can start from a
 * ZIP. In the map methods a failed call is printed and leads to an empty weatherMap rather than an
 * exception.
 */
package weather;

import alain.core.file.FileClerk;
import alain.core.utils.MapSet;
import alain.core.utils.Operator;
import alain.core.utils.Timekeeper;
import alain.core.xml.parser.XMLParser;

import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.FormatType;
import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.ProductType;
import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.UnitType;
import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.WeatherParametersType;
import gov.dallanor.graphical.xml.DWMLgen.wsdl.ndfdXML_wsdl.NdfdXMLPortTypeProxy;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.rmi.RemoteException;

import weather.vo.list.weatherMap;

public class weather_2 {

    /**
     * Shared by every instance method that calls the service; the static URL methods do not use
     * it.
     */
    NdfdXMLPortTypeProxy SERVICE;

    public weather_2() {
        SERVICE = new NdfdXMLPortTypeProxy();
    }

    /**
     * If the ZIP lookup fails, the coordinates are 0,0 and the forecast request is still made with
     * them.
     */
    public weatherMap getForecastMap(int zip, int days) {
        BigDecimal[] bd = getLatLong(zip);
        return detailedWeatherMap(bd[0], bd[1], days, "forecast");
    }

    /**
     * Returns the maps of all data types, keyed by type, and an empty MapSet when the URL gives no
     * content. clear runs only after the contents are copied out.
     */
    public static MapSet getWeatherMap(String url) {
        FileClerk f = new FileClerk(url);
        f.retrieveURL();
        String c = f.getContents();
        f.clear();

        MapSet m = new MapSet();
        if (Operator.hasValue(c)) {
            weatherParser p = new weatherParser(c);
            m = p.WEATHER;
        }
        return m;
    }

    public static weatherMap getForecastMap(String url) {
        return getWeatherMap(url, "forecast");
    }

    public static weatherMap getCurrentMap(String url) {
        // Selects the map stored under the data type "current observations", which exists only if
        // the fetched document labels a block that way.
        return getWeatherMap(url, "current observations");
    }

    public weatherMap getForecastMap(String lat, String lon, int days) {
        BigDecimal latitude = new BigDecimal(lat);
        BigDecimal longitude = new BigDecimal(lon);
        return detailedWeatherMap(latitude, longitude, days, "forecast");
    }

    public static weatherMap getWeatherMap(String url, String type) {
        FileClerk f = new FileClerk(url);
        f.retrieveURL();
        String c = f.getContents();
        f.clear();
        return parseWeatherMap(c, type);
    }

    public weatherMap getWeatherMap(BigDecimal lat, BigDecimal lon, int days, String type) {
        Timekeeper from = new Timekeeper();
        // Start of the window is today at midnight, so the first period covers the whole current
        // day.
        from.setHour(0);
        from.setMinute(0);

        Timekeeper to = new Timekeeper();
        to.addDay(days);

        // Stays empty if the call throws, so parseWeatherMap returns an empty map.
        String w = "";
        try {
            // Asks for the given number of 24-hourly periods from today's date in English units.
            w = SERVICE.NDFDgenByDay(lat, lon, from.date(), BigInteger.valueOf(days), UnitType.fromString("e"),
                    FormatType.fromString("24 hourly"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return parseWeatherMap(w, type);
    }

    public weatherMap detailedWeatherMap(BigDecimal lat, BigDecimal lon, int days, String type) {
        Timekeeper from = new Timekeeper();
        from.setHour(0);
        from.setMinute(0);

        Timekeeper to = new Timekeeper();
        to.addDay(days);

        String w = "";
        try {
            // Asks for a time series from today's midnight to the present time plus the given
            // days, in English units, with every parameter params sets.
            w = SERVICE.NDFDgen(lat, lon, ProductType.fromString("time-series"), from.CALENDAR, to.CALENDAR,
                    UnitType.fromString("e"), params());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return parseWeatherMap(w, type);
    }

    /**
     * Blank XML skips parsing. An unknown type also gives an empty map, because getWeather never
     * returns null.
     */
    public static weatherMap parseWeatherMap(String xml, String type) {
        weatherMap m = new weatherMap();
        if (Operator.hasValue(xml)) {
            weatherParser p = new weatherParser(xml);
            m = p.getWeather(type);
        }
        return m;
    }

    /**
     * Uses a fixed five-day window and returns the raw reply, or an empty string if the call
     * throws a RemoteException.
     */
    public String get(BigDecimal lat, BigDecimal lon) {
        // Timeframe
        String w = "";
        try {
            Timekeeper from = new Timekeeper();
            from.setHour(0);
            from.setMinute(0);

            Timekeeper to = new Timekeeper();
            to.addDay(5);

            w = SERVICE.NDFDgen(lat, lon, ProductType.fromString("time-series"), from.CALENDAR, to.CALENDAR,
                    UnitType.fromString("e"), params());
            new weatherParser(w);

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return w;
    }

    public BigDecimal[] getLatLong(int zip) {
        // Pads to five digits, so 2134 becomes "02134"; an int loses the leading zero that the
        // lookup expects.
        return getLatLong(String.format("%05d", zip));
    }

    public BigDecimal[] getLatLong(String zip) {
        // Both values default to 0 and are returned unchanged if the call or the parsing fails, or
        // if the list is empty.
        BigDecimal[] latLong = new BigDecimal[2];
        latLong[0] = new BigDecimal(0);
        latLong[1] = new BigDecimal(0);

        try {
            String w = SERVICE.latLonListZipCode(zip);
            XMLParser xml = new XMLParser();
            xml.parseXMLString(w);
            xml.forward("dwml");
            String l = xml.getString("latLonList");
            xml.clear();

            if (Operator.hasValue(l)) {
                // The list holds a latitude and longitude separated by a comma, so "42.35,-71.06"
                // gives 42.35 and -71.06. A missing part keeps its 0.
                String[] parts = Operator.split(l, ",");
                if (parts.length > 0 && Operator.hasValue(parts[0])) {
                    latLong[0] = new BigDecimal(parts[0]);
                }
                if (parts.length > 1 && Operator.hasValue(parts[1])) {
                    latLong[1] = new BigDecimal(parts[1]);
                }
            }
        } catch (Exception e) {
        }

        return latLong;
    }

    /**
     * Each call builds a new object with all of the listed elements switched on, so callers never
     * share one request setup.
     */
    private static WeatherParametersType params() {
        // What weather information to get
        WeatherParametersType w = new WeatherParametersType();
        w.setAppt(true);
        w.setConhazo(true);
        w.setCritfireo(true);
        w.setCumw34(true);
        w.setCumw50(true);
        w.setCumw64(true);
        w.setDew(true);
        w.setDryfireo(true);
        w.setIcons(true);
        w.setIncw34(true);
        w.setIncw50(true);
        w.setIncw64(true);
        w.setMaxt(true);
        w.setMint(true);
        w.setPhail(true);
        w.setPop12(true);
        w.setPrcpabv14D(true);
        w.setPrcpabv30D(true);
        w.setPrcpabv90D(true);
        w.setPrcpblw14D(true);
        w.setPrcpblw30D(true);
        w.setPrcpblw90D(true);
        w.setPrecipa_r(true);
        w.setPtornado(true);
        w.setPtotsvrtstm(true);
        w.setPtstmwinds(true);
        w.setPxhail(true);
        w.setPxtornado(true);
        w.setPxtotsvrtstm(true);
        w.setPxtstmwinds(true);
        w.setQpf(true);
        w.setRh(true);
        w.setSky(true);
        w.setSky_r(true);
        w.setSnow(true);
        w.setTd_r(true);
        w.setTemp(true);
        w.setTemp_r(true);
        w.setTmpabv14D(true);
        w.setTmpabv30D(true);
        w.setTmpabv90D(true);
        w.setTmpblw14D(true);
        w.setTmpblw30D(true);
        w.setTmpblw90D(true);
        w.setTstmcat(true);
        w.setTstmprb(true);
        w.setWaveh(true);
        w.setWdir(true);
        w.setWdir_r(true);
        w.setWgust(true);
        w.setWspd(true);
        w.setWspd_r(true);
        w.setWwa(true);
        w.setWx(true);

        return w;
    }
}
