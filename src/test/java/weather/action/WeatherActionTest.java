/*
 * Runs WeatherAction against an in-memory H2 database that setup.Weather.reset builds and that is
 * seeded with rows for the icon lookups. Each test reads Dwml documents from its own temporary
 * folder. The tests check storing and refreshing the current weather of a URL, the row kept for an
 * unreadable URL, and the six stored forecast days read by URL and by id. rows() counts a list by
 * walking it, which leaves the iterator at the end.
 */
package weather.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import alain.core.db.Sage;
import weather.Dwml;
import weather.vo.WeatherCurrentVO;
import weather.vo.WeatherForecastVO;
import weather.vo.list.WeatherForecastList;

public class WeatherActionTest {

    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void tables() {
        // The settings match the setup test, but the database name action keeps the data apart.
        System.setProperty("db.url", "jdbc:h2:mem:action;DB_CLOSE_DELAY=-1;MODE=MSSQLServer;NON_KEYWORDS=DAY;INIT=RUNSCRIPT FROM 'classpath:weather.icons.sql'");
        System.setProperty("log.path", System.getProperty("java.io.tmpdir"));
        setup.Weather.reset(true);
        Sage db = new Sage();
        // Day and night icons are given for Fair and for the day-0 texts, so alternative icons
        // resolve for the current weather and for today's forecast.
        db.update("INSERT INTO LKUP_WEATHER_DAY_ICON VALUES ('Fair', 'fair-day.png'), ('Day0', 'd0.png')");
        db.update("INSERT INTO LKUP_WEATHER_NIGHT_ICON VALUES ('Fair', 'fair-night.png'), ('Night0', 'n0.png')");
        db.clear();
    }

    private static String document(String name, String weatherNow) throws Exception {
        // newFolder throws if the name already exists, so each test uses its own name.
        return Dwml.url(dir.newFolder(name), weatherNow);
    }

    /** Job 5: a new URL is stored and fetched; within the hours nothing is fetched again. */
    @Test
    public void keepsTheCurrentWeather() throws Exception {
        // The single quote in the folder name puts one in the URL, which must come through the SQL
        // quoting that doubles it.
        String url = document("it's current", "Fair");
        WeatherCurrentVO vo = WeatherAction.getWeatherCurrent(url, 2);
        assertEquals("Fair", vo.getWeather());
        assertEquals("58", vo.getTemperature());
        assertEquals("40", vo.getHumidity());
        assertEquals("http://icons/now.png", vo.getIcon());
        assertEquals("30.01", vo.getPressure());
        assertEquals("5", vo.getWindSpeed());
        assertEquals("250", vo.getWindDirection());
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The night table is expected from 19:00 on and from 01:00 to before 06:00; the day table
        // covers the rest, including hour 0.
        assertEquals(h >= 19 || (h >= 1 && h < 6) ? "fair-night.png" : "fair-day.png", vo.getAlternativeIcon());

        // Rewriting the file changes what the URL serves. With 2 hours the stored Fair still comes
        // back, while 0 hours forces a fetch that stores Rain and six forecast days again.
        Dwml.url(new File(new java.net.URI(url)).getParentFile(), "Rain");
        assertEquals("Fair", WeatherAction.getWeatherCurrent(url, 2).getWeather());
        assertTrue(WeatherAction.checkAndUpdateWeather(url, 0));
        assertEquals("Rain", WeatherAction.getWeatherCurrent(vo.getWeatherId()).getWeather());
        assertEquals(6, rows(WeatherAction.getWeatherForecast(url)));
    }

    /** A URL that can't be read gets its row but no weather. */
    @Test
    public void storesNothingForAnUnreadableUrl() throws Exception {
        String url = dir.getRoot().toURI() + "none.xml";
        // An id of -1 means no weather was stored. Both the unreadable URL and a URL never asked
        // for give false from the check.
        assertEquals(-1, WeatherAction.getWeatherCurrent(url, 2).getWeatherId());
        assertEquals(0, rows(WeatherAction.getWeatherForecast(url)));
        assertFalse(WeatherAction.checkAndUpdateWeather(url, 0));
        assertFalse(WeatherAction.checkAndUpdateWeather("file:/never/asked.xml", 0));
    }

    /** Job 6: six stored days, today first, by URL and by id; an unknown URL has none. */
    @Test
    public void keepsTheSixDayForecast() throws Exception {
        String url = document("forecast", "Fair");
        int id = WeatherAction.getWeatherCurrent(url, 2).getWeatherId();
        WeatherForecastList list = WeatherAction.getWeatherForecast(url);
        assertEquals(6, rows(list));
        list.createIterator();
        list.next();
        WeatherForecastVO today = list.getVO();
        assertEquals(id, today.getWeatherId());
        // The day name is today's full English weekday, and the date is today's because the
        // document starts at today.
        assertEquals(LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US), today.getDay());
        assertEquals(LocalDate.now().toString(), today.getDayDate());
        assertEquals("60", today.getMaxTemperature());
        assertEquals("40", today.getMinTemperature());
        assertEquals("Day0", today.getWeatherDay());
        assertEquals("Night0", today.getWeatherNight());
        assertEquals("Forecast 0", today.getForecastDay());
        assertEquals("Forecast 1", today.getForecastNight());
        assertEquals("10", today.getPrecipitationDay());
        assertEquals("11", today.getPrecipitationNight());
        assertEquals("http://icons/0.png", today.getIconDay());
        assertEquals("http://icons/1.png", today.getIconNight());
        // The alternative icons come from the lookup rows seeded for Day0 and Night0.
        assertEquals("d0.png", today.getAlternativeIconDay());
        assertEquals("n0.png", today.getAlternativeIconNight());
        assertEquals("long duration", today.getHazardType());
        assertEquals("http://alerts/1", today.getHazardUrl());
        list.next();
        // The second row's maximum is 60+1, showing the rows come in date order.
        assertEquals("61", list.getVO().getMaxTemperature());

        assertEquals(6, rows(WeatherAction.getWeatherForecast(id)));
        assertEquals("Fair", WeatherAction.getWeatherCurrent(id).getWeather());
        assertEquals(0, rows(WeatherAction.getWeatherForecast("file:/never/asked.xml")));
    }

    private static int rows(WeatherForecastList list) {
        int n = 0;
        // createIterator restarts the walk, so a list already walked can be counted.
        list.createIterator();
        while (list.next())
            n++;
        return n;
    }
}
