/*
 * Starts the webapp once in embedded Jetty on a loopback port, using an in-memory H2 database and
 * temporary storage and log folders that are passed as system properties. Each test then drives
 * the setup servlet over HTTP. go() sends a request and keeps the session cookie on the instance,
 * so one test object acts as one browser. login() relies on the container first redirecting to the
 * form and then back to the requested page. The tests cover table setup with and without
 * overwrite, role checks, logout targets, the client-width round trip, concurrent requests and
 * file download.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The setup servlet in embedded Jetty with the webapp's web.xml and the stand-in realm, used as a
 * browser would: each test is one browser with its own session cookie.
 */
public class WeatherSetupTest
{
   @ClassRule
   public static TemporaryFolder TMP = new TemporaryFolder();

   /**
    * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so rows() sees what
    * the webapp wrote. NON_KEYWORDS=DAY lets DAY stand as a column name, and INIT loads the icon
    * script from the classpath.
    */
   private static final String DB = "jdbc:h2:mem:setup;DB_CLOSE_DELAY=-1;MODE=MSSQLServer;NON_KEYWORDS=DAY;INIT=RUNSCRIPT FROM 'classpath:weather.icons.sql'";
   private static Server SERVER;
   private static String BASE;
   private static File FILES;
   private static File LOGS;

   private String cookie = "";
   private HttpURLConnection c;

   @BeforeClass
   public static void start() throws Exception
   {
      FILES = TMP.newFolder("files");
      LOGS = TMP.newFolder("logs");
      Files.write(new File(FILES, "a.txt").toPath(), "hello".getBytes());
      // A file in the parent of the storage folder, reachable from it only as ../x; the refusal
      // test asks for it.
      Files.write(new File(TMP.getRoot(), "x").toPath(), "secret".getBytes());
      System.setProperty("db.url", DB);
      System.setProperty("files.storage_path", FILES.getPath());
      System.setProperty("log.path", LOGS.getPath());

      SERVER = new Server();
      ServerConnector http = new ServerConnector(SERVER);
      http.setHost("127.0.0.1");
      SERVER.addConnector(http);
      // The users admin and user signed in by the tests come from this properties file.
      SERVER.addBean(new HashLoginService("weather", "stubs/realm.properties"));
      WebAppContext app = new WebAppContext("src/main/webapp", "/");
      // With the parent loader first, the webapp loads classes from the test classpath, the same
      // ones the test uses.
      app.setParentLoaderPriority(true);
      SERVER.setHandler(app);
      SERVER.start();
      // The connector was given no port, so it took a free one; it is read only after start.
      BASE = "http://127.0.0.1:" + http.getLocalPort();
   }

   @AfterClass
   public static void stop() throws Exception
   {
      SERVER.stop();
      System.clearProperty("db.url");
      System.clearProperty("files.storage_path");
      System.clearProperty("log.path");
   }

   /** Asks for the path (GET, or POST of a form body), carrying the session cookie; gives the body. */
   private String go(String path, String form) throws Exception
   {
      c = (HttpURLConnection) new URL(path.startsWith("http") ? path : BASE + path).openConnection();
      // Redirects are not followed, so tests can read the Location header through location().
      c.setInstanceFollowRedirects(false);
      c.setRequestProperty("Cookie", cookie);
      if (form != null)
      {
         c.setDoOutput(true);
         c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
      }
      // Reading a header sends the request. The first pair of Set-Cookie, such as JSESSIONID=abc,
      // replaces the stored cookie so later requests stay in the new session.
      String set = c.getHeaderField("Set-Cookie");
      if (set != null)
         cookie = set.split(";")[0];
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      // Replies of 400 and up carry their body in the error stream, which can be null; the body is
      // then empty.
      try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream())
      {
         if (in != null)
            in.transferTo(b);
      }
      return b.toString("UTF-8");
   }

   /** Where the reply redirects, less the session id Jetty adds while the session is new. */
   private String location()
   {
      // Removes the session id up to any query, so that /login;jsessionid=x?do=LOGIN compares
      // equal to /login?do=LOGIN.
      return c.getHeaderField("Location").replaceFirst(";jsessionid=[^?]*", "");
   }

   /** Asks for the setup page and signs in when sent to the form; gives where the container sends back. */
   private String login(String user, String password) throws Exception
   {
      // This first request starts the session and is sent to the form; after a good sign-in the
      // container sends the browser back to this page.
      go("/setup?do=SETUP", null);
      assertEquals(BASE + "/login?do=LOGIN", location());
      go("/j_security_check", "j_username=" + user + "&j_password=" + password);
      return location();
   }

   private int rows(String table) throws Exception
   {
      try (Connection db = DriverManager.getConnection(DB, "sa", ""))
      {
         ResultSet r = db.createStatement().executeQuery("SELECT COUNT(*) FROM " + table);
         r.next();
         return r.getInt(1);
      }
   }

   @Test
   public void administratorSetsUpWeatherTables() throws Exception
   {
      assertTrue(go("/login?do=LOGIN", null).contains("action=\"j_security_check\""));
      assertEquals(BASE + "/setup?do=SETUP", login("admin", "admin"));
      String page = go("/setup?do=SETUP", null);
      assertTrue(page.contains("value=\"WEATHERTABLE\"") && page.contains("Overwrite"));

      assertTrue(go("/setup?do=SETUP", "EXECUTE=SETUP&CMSCONTENT=WEATHERTABLE").contains("Setup complete"));
      // A fresh setup leaves both data tables empty.
      assertEquals(0, rows("NOAA_WEATHER_CURRENT") + rows("NOAA_WEATHER_FORECAST"));
      try (Connection db = DriverManager.getConnection(DB, "sa", ""))
      {
         db.createStatement().executeUpdate("INSERT INTO NOAA_WEATHER (URL) VALUES ('u')");
      }
      // Without OVERWRITE a second setup keeps the inserted row; with OVERWRITE=Y the tables are
      // rebuilt empty.
      go("/setup?do=SETUP", "EXECUTE=SETUP&CMSCONTENT=WEATHERTABLE");
      assertEquals(1, rows("NOAA_WEATHER"));
      assertTrue(go("/setup?do=SETUP", "EXECUTE=SETUP&CMSCONTENT=WEATHERTABLE&OVERWRITE=Y").contains("Setup complete"));
      assertEquals(0, rows("NOAA_WEATHER"));
   }

   @Test
   public void plainUserIsUnauthorized() throws Exception
   {
      // login gives the setup URL, and following it as the plain user gives the body Unauthorized.
      assertEquals("Unauthorized", go(login("user", "user"), null));
   }

   @Test
   public void wrongPasswordReturnsToLoginForm() throws Exception
   {
      assertEquals(BASE + "/login?do=LOGIN", login("admin", "wrong"));
      assertTrue(go(location(), null).contains("j_password"));
   }

   @Test
   public void logoutSignsOutAndRedirects() throws Exception
   {
      login("admin", "admin");
      // REDIRECT, TO=ROOT and TO each choose where logout sends the browser. After logout the
      // setup page goes back to the form, and with no target the reply itself says signed out.
      go("/setup?do=LOGOUT&REDIRECT=/x", null);
      assertEquals(BASE + "/x", location());
      go("/setup?do=SETUP", null);
      assertEquals(BASE + "/login?do=LOGIN", location());

      go("/setup?do=LOGOUT&TO=ROOT", null);
      assertEquals(BASE + "/", location());
      go("/setup?do=LOGOUT&TO=/y", null);
      assertEquals(BASE + "/y", location());
      assertTrue(go("/setup?do=LOGOUT", null).contains("signed out"));
   }

   @Test
   public void clientWidthIsPostedBack() throws Exception
   {
      String page = go("/setup?do=CINFO&REDIRECT=/z", null);
      assertTrue(page.contains("screen.width") && page.contains("value=\"CSET\"") && page.contains("value=\"/z\""));
      // A CSET post without REDIRECT answers with the width it received as its whole body.
      assertEquals("1024", go("/setup", "do=CSET&WIDTH=1024"));
      go("/setup", "do=CSET&WIDTH=1024&REDIRECT=/z");
      assertEquals(BASE + "/z", location());
   }

   /** One servlet serves all threads: requests at the same time each get their own answer. */
   @Test
   public void concurrentRequestsGetTheirOwnAnswers() throws Exception
   {
      // 20 threads share 200 requests. Each task builds its own test object, so no cookie or
      // connection is shared, and answer i must be 1000+i.
      ExecutorService pool = Executors.newFixedThreadPool(20);
      List<Future<String>> answers = new ArrayList<>();
      for (int i = 0; i < 200; i++)
      {
         String width = Integer.toString(1000 + i);
         answers.add(pool.submit(() -> new WeatherSetupTest().go("/setup", "do=CSET&WIDTH=" + width)));
      }
      for (int i = 0; i < 200; i++)
         assertEquals(Integer.toString(1000 + i), answers.get(i).get());
      pool.shutdown();
   }

   @Test
   public void fileGoesToSignedInUserAndIsLogged() throws Exception
   {
      login("user", "user");
      assertEquals("hello", go("/setup?do=FILE&F=a.txt", null));
      assertEquals("attachment; filename=\"a.txt\"", c.getHeaderField("Content-Disposition"));
      // The log line starts with the user name, a tab, the full path of the file, and a tab.
      String log = new String(Files.readAllBytes(new File(LOGS, "alain.file.out.log").toPath()));
      assertTrue(log.startsWith("user\t" + FILES.getPath() + "/a.txt\t"));
   }

   @Test
   public void fileRefusedOutsideStorageOrToNobody() throws Exception
   {
      // Both without sign-in and with a path that leaves the storage folder, the body is empty.
      assertEquals("", go("/setup?do=FILE&F=a.txt", null));
      login("user", "user");
      assertEquals("", go("/setup?do=FILE&F=../x", null));
   }
}
