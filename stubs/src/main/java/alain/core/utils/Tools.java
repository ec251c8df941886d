package alain.core.utils;

/**
 * Stand-in for the alain.core framework's Tools: the script block around a form's checks. The
 * framework's form validator library is not here, so nothing is imported for it.
 */
public class Tools
{
   /** No validator library to load here, so nothing is written. */
   public static String formValidator_import()
   {
      return "";
   }

   /** Opens the script block that holds the form's checks. */
   public static String formValidator_start(String form)
   {
      return "<script type=\"text/javascript\">\n";
   }

   public static String formValidator_close()
   {
      return "</script>\n";
   }
}
