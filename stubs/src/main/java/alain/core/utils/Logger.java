package alain.core.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for the alain.core framework's Logger: appends lines to files in the folder named by
 * the log.path setting.
 */
public class Logger
{
   public static String LOGFILE = "alain.log";

   public static void info(String s)
   {
      logToFile(LOGFILE, new Timekeeper().timestamp() + "\tINFO\t" + s);
   }

   public static void error(Exception e)
   {
      StringWriter w = new StringWriter();
      e.printStackTrace(new PrintWriter(w));
      logToFile(LOGFILE, new Timekeeper().timestamp() + "\tERROR\t" + w);
      System.err.println(e);
   }

   public static synchronized void logToFile(String name, String line)
   {
      File dir = new File(Config.getString("log.path"));
      dir.mkdirs();
      try (FileWriter w = new FileWriter(new File(dir, name), true))
      {
         w.write(line + System.lineSeparator());
      }
      catch (Exception e)
      {
         System.err.println(e);
      }
   }
}
