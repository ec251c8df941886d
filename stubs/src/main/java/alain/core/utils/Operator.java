package alain.core.utils;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Stand-in for the alain.core framework's Operator: null-safe string helpers.
 */
public class Operator
{
   public static boolean hasValue(String s)
   {
      return s != null && s.trim().length() > 0;
   }

   public static boolean hasValue(String[] s)
   {
      return s != null && s.length > 0;
   }

   public static boolean equalsIgnoreCase(String a, String b)
   {
      return a != null && a.equalsIgnoreCase(b);
   }

   /** Splits at each literal delimiter; a string with no value gives no parts. */
   public static String[] split(String s, String delim)
   {
      if (!hasValue(s))
         return new String[0];
      return s.split(Pattern.quote(delim));
   }

   public static String[] stringtoArray(String s, String delim)
   {
      return split(s, delim);
   }

   public static int toInt(String s)
   {
      return toInt(s, 0);
   }

   public static int toInt(String s, int def)
   {
      try
      {
         return Integer.parseInt(s.trim());
      }
      catch (Exception e)
      {
         return def;
      }
   }

   public static String toString(int i)
   {
      return String.valueOf(i);
   }

   /** "Y", "YES", "TRUE", "ON" and "1" are true. */
   public static boolean s2b(String s)
   {
      return hasValue(s) && Arrays.asList("Y", "YES", "TRUE", "ON", "1").contains(s.trim().toUpperCase());
   }

   public static String removeTrailingSlash(String s)
   {
      while (s != null && (s.endsWith("/") || s.endsWith("\\")))
         s = s.substring(0, s.length() - 1);
      return s;
   }

   public static String removeOpeningSlash(String s)
   {
      while (s != null && (s.startsWith("/") || s.startsWith("\\")))
         s = s.substring(1);
      return s;
   }

   public static String contentType(File f)
   {
      String ct = URLConnection.guessContentTypeFromName(f.getName());
      return ct == null ? "application/octet-stream" : ct;
   }
}
