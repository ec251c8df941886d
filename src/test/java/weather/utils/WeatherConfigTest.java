/*
 * Checks WeatherConfig's static readers while switching its static CONFIGFILE between three files,
 * so each assertion depends on the file set before it.
 */
package weather.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class WeatherConfigTest {

    @After
    public void restore() {
        // CONFIGFILE is static, so this reset keeps the last file set here out of later tests,
        // even when an assertion fails.
        WeatherConfig.CONFIGFILE = "weather.config.xml";
    }

    /** Job 9: the refresh node, "2" without one, and the file's other nodes. */
    @Test
    public void readsTheWeatherSettings() {
        assertEquals("2", WeatherConfig.refresh());
        assertEquals("", WeatherConfig.importTool("csv"));
        WeatherConfig.CONFIGFILE = "weather.test.xml";
        assertEquals("5", WeatherConfig.refresh());
        assertEquals(1, WeatherConfig.size("refresh"));
        // Expects the name of the node whose text is csv, not the text itself.
        assertEquals("importer", WeatherConfig.importTool("csv"));
        assertEquals("csv", WeatherConfig.getConfig(new String[] { "refresh", "importer" }).getString("importer"));
        WeatherConfig.CONFIGFILE = "none.xml";
        assertEquals("2", WeatherConfig.refresh());
        assertEquals("java:comp/env/jdbc/weather", WeatherConfig.jndi("weather"));
    }
}
