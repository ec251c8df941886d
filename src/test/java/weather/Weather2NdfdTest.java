/*
 * Points weather_2 at a temporary folder through the ndfd.dir property and fills it with a ZIP
 * table and two DWML recordings. The tests then check the forecast by ZIP, by point, and by day.
 * dwml() derives every value of a recording from a base maximum and its list of weather texts. The
 * property is set before each test and cleared after, and each test gets a fresh folder.
 */
package weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weather.vo.list.weatherMap;

/**
 * Job 7: forecasts by ZIP or point through the NDFD service stand-in. The recordings are dated a
 * week before today, so they only read as today's forecast once their dates are moved.
 */
public class Weather2NdfdTest
{
   @Rule
   public TemporaryFolder DIR = new TemporaryFolder();

   @Before
   public void setUp() throws Exception
   {
      System.setProperty("ndfd.dir", DIR.getRoot().getPath());
      // Each line holds a ZIP, a space, then latitude,longitude; 02108 keeps its leading zero in
      // the file.
      write("zipcodes.txt", "64106 39.1027,-94.5781\n02108 42.3576,-71.0637\n");
      // Each recording has three days. The asserts show that the base-70 file feeds getForecastMap
      // and the base-80 file feeds getWeatherMap.
      write("NDFDgen.xml", dwml(70, "Patchy Fog", "Rain", "Chance Drizzle"));
      write("NDFDgenByDay.xml", dwml(80, "Haze", "Snow", "Sleet"));
   }

   @After
   public void tearDown()
   {
      System.clearProperty("ndfd.dir");
   }

   @Test
   public void forecastByZip()
   {
      weather_2 w = new weather_2();
      weatherMap m = w.getForecastMap(64106, 5);
      assertEquals("70|50|Patchy Fog|10", day(m, 0));
      // Day 2 from base 70 gives maximum 72, minimum 52, the third weather text, and precipitation
      // 10*(2+1)=30.
      assertEquals("72|52|Chance Drizzle|30", day(m, 2));
      assertEquals("39.1027,-94.5781", m.getLatitude() + "," + m.getLongitude());
      BigDecimal[] ll = w.getLatLong(64106);
      assertEquals("39.1027,-94.5781", ll[0] + "," + ll[1]);
      // ZIP 02108 as an int loses its leading zero.
      m = w.getForecastMap(2108, 5);
      assertEquals("42.3576,-71.0637", m.getLatitude() + "," + m.getLongitude());
   }

   @Test
   public void unknownZipAndMissingRecording() throws Exception
   {
      weather_2 w = new weather_2();
      BigDecimal[] ll = w.getLatLong(99999);
      // An unknown ZIP gives zero for both coordinates.
      assertEquals("0,0", ll[0] + "," + ll[1]);
      // The forecast is still asked for, at 0,0.
      assertEquals("70|50|Patchy Fog|10", day(w.getForecastMap(99999, 5), 0));

      Files.delete(new File(DIR.getRoot(), "NDFDgen.xml").toPath());
      // Once the recording is deleted the map has no period at index 0.
      assertNull(w.getForecastMap(64106, 5).getIndex(0));
   }

   @Test
   public void weatherMapByDay()
   {
      weatherMap m = new weather_2().getWeatherMap(new BigDecimal("39.1"), new BigDecimal("-94.6"), 5, "forecast");
      // Day 1 from base 80 gives 81, 61, Snow and 20.
      assertEquals("81|61|Snow|20", day(m, 1));
   }

   private static String day(weatherMap m, int d)
   {
      return m.getMaximumTemperature(d) + "|" + m.getMinimumTemperature(d) + "|" + m.getWeather(d) + "|" + m.getPrecipitation(d);
   }

   private void write(String name, String text) throws Exception
   {
      Files.writeString(new File(DIR.getRoot(), name).toPath(), text);
   }

   /** Day i: maximum max+i, minimum max-20+i, weather[i], precipitation 10*(i+1), from a week ago. */
   private static String dwml(int max, String... weather)
   {
      LocalDate d = LocalDate.now().minusDays(7);
      StringBuilder day = new StringBuilder(), night = new StringBuilder(), hi = new StringBuilder(), lo = new StringBuilder(), pop = new StringBuilder(), wx = new StringBuilder();
      for (int i = 0; i < weather.length; i++)
      {
         day.append("<start-valid-time>" + d.plusDays(i) + "T06:00:00-05:00</start-valid-time>");
         night.append("<start-valid-time>" + d.plusDays(i) + "T18:00:00-05:00</start-valid-time>");
         hi.append("<value>" + (max + i) + "</value>");
         lo.append("<value>" + (max - 20 + i) + "</value>");
         // Precipitation uses the day layout k1 with one value per day, 10, 20 and 30, not one per
         // 12-hour period.
         pop.append("<value>" + (10 * i + 10) + "</value>");
         wx.append("<weather-conditions weather-summary=\"" + weather[i] + "\"/>");
      }
      return "<dwml><data><location><point latitude=\"34.10\" longitude=\"-118.41\"/></location><time-layout><layout-key>k1</layout-key>" + day + "</time-layout><time-layout><layout-key>k2</layout-key>" + night
         + "</time-layout><parameters>" + p("temperature", "maximum", "k1", "Daily Maximum Temperature", hi)
         + p("temperature", "minimum", "k2", "Daily Minimum Temperature", lo)
         + p("probability-of-precipitation", "12 hour", "k1", "12 Hourly Probability of Precipitation", pop)
         + p("weather", "", "k1", "Weather Type, Coverage, Intensity", wx) + "</parameters></data></dwml>";
   }

   private static String p(String tag, String type, String key, String name, Object values)
   {
      return "<" + tag + " type=\"" + type + "\" time-layout=\"" + key + "\"><name>" + name + "</name>" + values + "</" + tag + ">";
   }
}
