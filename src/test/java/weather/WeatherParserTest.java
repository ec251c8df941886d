/*
 * Checks how weather_2 reads DWML from Dwml documents: by URL, from a string for a named section,
 * and with absent elements or an unreadable URL. The expected values follow Dwml's rules. For
 * example, day 3's minimum is 40+3, and day 2's daytime period is p=4, so its text is Forecast 4.
 * Logs go to the system temporary folder, which is set once before any test.
 */
package weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import alain.core.utils.MapSet;
import alain.core.utils.Timekeeper;
import weather.vo.weatherVO;
import weather.vo.list.weatherMap;

public class WeatherParserTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void logs() {
        System.setProperty("log.path", System.getProperty("java.io.tmpdir"));
    }

    /** Job 8: a DWML URL read by day. */
    @Test
    public void readsTheDocumentByDay() throws Exception {
        String url = Dwml.url(dir.getRoot(), "Fair");
        weatherMap f = weather_2.getForecastMap(url);
        assertEquals("60", f.getMaximumTemperature(0));
        assertEquals("43", f.getMinimumTemperature(3));
        assertEquals("Day2", f.getDayWeather(2));
        assertEquals("Night2", f.getNightWeather(2));
        assertEquals("14", f.getDayPrecipitation(2));
        // Day 2's night period is p=5, giving 5.png; its daytime precipitation is 10+4=14.
        assertEquals("http://icons/5.png", f.getNightIcon(2));
        assertEquals("Forecast 4", f.getDayForecast(2));
        assertEquals("long duration", f.getHazardType(0));
        assertEquals("http://alerts/1", f.getHazardUrl(0));
        assertEquals("34.10", f.getLatitude());
        assertEquals("-118.41", f.getLongitude());

        weatherMap c = weather_2.getCurrentMap(url);
        assertEquals("Fair", c.getWeather());
        assertEquals("40", c.getHumidity());
        assertEquals("5", c.getWindSpeed());
        assertEquals("250", c.getWindDirection());
        assertEquals("35", c.getDewPoint());
        assertEquals("30.01", c.getPressure());
        assertEquals("http://icons/now.png", c.getIcon());

        MapSet all = weather_2.getWeatherMap(url);
        assertTrue(all.get("forecast") instanceof weatherMap && all.get("current observations") instanceof weatherMap);
    }

    /** A day's reading comes from the latest period that starts before the hour, else the day's first. */
    @Test
    public void choosesThePeriodForTheHour() {
        weatherMap f = weather_2.parseWeatherMap(Dwml.document("Fair"), "forecast");
        Timekeeper t = new Timekeeper();
        t.addDay(1);
        // Tomorrow at 05:00 is before the 06:00 start, so the day's first period is read. At 19:00
        // the 18:00 period applies, and ten days out there is no period at all, giving an empty
        // text.
        t.setHour(5);
        assertEquals("Day1", f.getWeather(t));
        t.setHour(6);
        assertEquals("Day1", f.getWeather(t));
        t.setHour(19);
        assertEquals("Night1", f.getWeather(t));
        t.addDay(9);
        assertEquals("", f.getWeather(t));
    }

    /** Without a "Temperature" name the apparent one is read; the "current" period is today's. */
    @Test
    public void fallsBackToOtherNamesAndStretchesCurrentToToday() {
        weatherMap c = weather_2.parseWeatherMap(Dwml.document("Fair"), "current observations");
        assertEquals("58", c.getTemperature());
        // The current period covers today only, so tomorrow reads empty.
        assertEquals("", c.getWeather(1));
        String hourly = "<temperature type=\"hourly\" units=\"Fahrenheit\" time-layout=\"k-p1h-n1-1\"><name>Temperature</name><value>61</value></temperature>";
        // An hourly temperature named Temperature, put before the apparent one, becomes the value
        // read.
        String xml = Dwml.document("Fair").replace("<temperature type=\"apparent\"", hourly + "<temperature type=\"apparent\"");
        assertEquals("61", weather_2.parseWeatherMap(xml, "current observations").getTemperature());
        // A hazard without a type reads as its headline element.
        xml = Dwml.document("Fair").replace("<hazard hazardType=\"long duration\">", "<hazard>");
        assertEquals("Wind Advisory", weather_2.parseWeatherMap(xml, "forecast").getHazardType(0));
    }

    /** A period set under a key that has no list yet is kept. */
    @Test
    public void setVOKeepsANewList() {
        weatherMap m = new weatherMap();
        weatherVO v = new weatherVO();
        v.setStartTime("2026-12-17T06:00:00-08:00");
        m.setVO("k1", v);
        assertEquals(v, m.getVO("k1", 0));
    }

    /** An element the document lacks reads as "", and so does a document that can't be had. */
    @Test
    public void missingElementsReadEmpty() throws Exception {
        weatherMap f = weather_2.parseWeatherMap(Dwml.document("Fair"), "forecast");
        assertEquals("", f.getRain(0));
        assertEquals("", f.getSnow(0));
        assertEquals("", f.getPressure());
        assertEquals("", f.getHazardType(1));
        // A file URL that does not exist gives a map whose values read empty.
        assertEquals("", weather_2.getForecastMap(dir.getRoot().toURI() + "none.xml").getMaximumTemperature(0));
    }
}
