/*
 * Builds one XML string with a forecast section and a current-observations section, both at
 * location 34.10,-118.41, so readers of it can expect numbers worked out from today's date.
 * document() fills one builder per element series in a single loop over the days and their two
 * periods. url() writes the document to forecast.xml so that code taking a URL reads it as a file:
 * URL. The helpers location, layout, start and value keep the repeated markup the same in each
 * place.
 */
package weather;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

/**
 * A DWML document shaped like the forecast service's answer, dated from today: a forecast of six
 * days in 12-hourly periods (day d at 06:00 and 18:00: maximum 60+d, minimum 40+d, weather "Dayd"
 * and "Nightd", period p with precipitation 10+p, icon p.png, text "Forecast p", a hazard in
 * period 0) and current observations with no time, whose weather is given.
 */
public class Dwml {

    public static String document(String weatherNow) {
        StringBuilder p24 = new StringBuilder(), n24 = new StringBuilder(), p12 = new StringBuilder();
        StringBuilder max = new StringBuilder(), min = new StringBuilder(), pop = new StringBuilder();
        StringBuilder wx = new StringBuilder(), icon = new StringBuilder(), text = new StringBuilder(), haz = new StringBuilder();
        // Each of the six days gives two periods, p = 2d and 2d+1, so the period layout has 12
        // starts and the daily layouts 6. For d=2 that means periods 4 and 5, precipitation 14 and
        // 15, and a maximum of 62.
        for (int d = 0; d < 6; d++) {
            String day = LocalDate.now().plusDays(d).toString();
            // Only the maximum layout gets an end time; the minimum layout starts at 18:00 of the
            // same date.
            p24.append(start(day + "T06")).append("<end-valid-time>" + day + "T18:00:00-08:00</end-valid-time>");
            n24.append(start(day + "T18"));
            p12.append(start(day + "T06")).append(start(day + "T18"));
            max.append(value(60 + d));
            min.append(value(40 + d));
            // Even periods are daytime and odd ones night, which is why the summary is Day or
            // Night followed by the day number.
            for (int p = 2 * d; p < 2 * d + 2; p++) {
                pop.append(value(10 + p));
                wx.append("<weather-conditions weather-summary=\"" + (p % 2 == 0 ? "Day" : "Night") + d + "\"><value coverage=\"chance\" weather-type=\"rain\"/></weather-conditions>");
                icon.append("<icon-link>http://icons/" + p + ".png</icon-link>");
                text.append("<text>Forecast " + p + "</text>");
                // Only period 0 has a hazard, with a type, a headline and a link. The other
                // periods get empty hazard-conditions, so the series still has one entry per
                // period, 12 in all.
                haz.append(p > 0 ? "<hazard-conditions/>" : "<hazard-conditions><hazard hazardType=\"long duration\"><headline>Wind Advisory</headline><hazardTextURL>http://alerts/1</hazardTextURL></hazard></hazard-conditions>");
            }
        }
        // The time-layout attributes tie each series to its keyed layout: maximum to the first
        // daily layout, minimum to the second, and the six per-period series to the 12-period
        // layout. The current period has a name but no time.
        return "<?xml version=\"1.0\"?><dwml><head/>"
            + "<data type=\"forecast\">" + location()
            + layout("k-p24h-n6-1", p24) + layout("k-p24h-n6-2", n24) + layout("k-p12h-n12-3", p12)
            + "<parameters>"
            + "<temperature type=\"maximum\" units=\"Fahrenheit\" time-layout=\"k-p24h-n6-1\"><name>Daily Maximum Temperature</name>" + max + "</temperature>"
            + "<temperature type=\"minimum\" units=\"Fahrenheit\" time-layout=\"k-p24h-n6-2\"><name>Daily Minimum Temperature</name>" + min + "</temperature>"
            + "<probability-of-precipitation type=\"12 hour\" units=\"percent\" time-layout=\"k-p12h-n12-3\"><name>12 Hourly Probability of Precipitation</name>" + pop + "</probability-of-precipitation>"
            + "<weather time-layout=\"k-p12h-n12-3\"><name>Weather Type, Coverage, Intensity</name>" + wx + "</weather>"
            + "<conditions-icon type=\"forecast-NWS\" time-layout=\"k-p12h-n12-3\"><name>Conditions Icons</name>" + icon + "</conditions-icon>"
            + "<wordedForecast time-layout=\"k-p12h-n12-3\"><name>Text Forecast</name>" + text + "</wordedForecast>"
            + "<hazards time-layout=\"k-p12h-n12-3\"><name>Watches, Warnings, and Advisories</name>" + haz + "</hazards>"
            + "</parameters></data>"
            + "<data type=\"current observations\">" + location()
            + "<time-layout><layout-key>k-p1h-n1-1</layout-key><start-valid-time period-name=\"current\"/></time-layout>"
            + "<parameters>"
            + "<temperature type=\"apparent\" units=\"Fahrenheit\" time-layout=\"k-p1h-n1-1\">" + value(58) + "</temperature>"
            + "<temperature type=\"dew point\" units=\"Fahrenheit\" time-layout=\"k-p1h-n1-1\">" + value(35) + "</temperature>"
            + "<humidity type=\"relative\" time-layout=\"k-p1h-n1-1\">" + value(40) + "</humidity>"
            + "<weather time-layout=\"k-p1h-n1-1\"><name>Weather Type, Coverage, Intensity</name><weather-conditions weather-summary=\"" + weatherNow + "\"/></weather>"
            + "<conditions-icon type=\"forecast-NWS\" time-layout=\"k-p1h-n1-1\"><name>Conditions Icon</name><icon-link>http://icons/now.png</icon-link></conditions-icon>"
            + "<direction type=\"wind\" units=\"degrees true\" time-layout=\"k-p1h-n1-1\">" + value(250) + "</direction>"
            + "<wind-speed type=\"sustained\" units=\"knots\" time-layout=\"k-p1h-n1-1\">" + value(5) + "</wind-speed>"
            + "<pressure type=\"barometer\" units=\"inches of mercury\" time-layout=\"k-p1h-n1-1\"><value>30.01</value></pressure>"
            + "</parameters></data></dwml>";
    }

    /** The document written to a file in the given folder, as a file: URL. */
    public static String url(File dir, String weatherNow) throws Exception {
        File f = new File(dir, "forecast.xml");
        // The same folder always gives the same file, so a later call changes what a known URL
        // serves.
        Files.writeString(f.toPath(), document(weatherNow));
        return f.toURI().toString();
    }

    private static String location() {
        return "<location><location-key>point1</location-key><point latitude=\"34.10\" longitude=\"-118.41\"/></location>"
            + "<moreWeatherInformation>http://forecast/more</moreWeatherInformation>";
    }

    private static String layout(String key, StringBuilder starts) {
        return "<time-layout><layout-key>" + key + "</layout-key>" + starts + "</time-layout>";
    }

    private static String start(String time) {
        // Takes a date plus an hour, such as dayT06, and completes it with minutes, seconds and
        // the fixed -08:00 offset.
        return "<start-valid-time>" + time + ":00:00-08:00</start-valid-time>";
    }

    private static String value(int v) {
        return "<value>" + v + "</value>";
    }
}
