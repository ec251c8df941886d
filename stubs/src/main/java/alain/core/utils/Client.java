package alain.core.utils;

/**
 * Stand-in for the alain.core framework's Client: what is known of the caller's screen, and the
 * page that asks the browser for it.
 */
public class Client
{
   public static String REDIRECTFIELD = "REDIRECT";
   public static String REFRESHLABEL = "CLIENTREFRESH";
   public static String REFRESHVALUE = "Y";

   public int WIDTH = 0;

   /** A page whose script posts the screen width back with do=CSET and the redirect. */
   public static String infoUI(String redirect)
   {
      StringBuffer sb = new StringBuffer();
      sb.append("<html><head><title>Client</title></head><body>");
      sb.append("<form method=\"POST\" action=\"?\" name=\"clientForm\">");
      sb.append("<input type=\"hidden\" name=\"do\" value=\"CSET\">");
      sb.append("<input type=\"hidden\" name=\"WIDTH\" value=\"\">");
      sb.append("<input type=\"hidden\" name=\"").append(REDIRECTFIELD).append("\" value=\"").append(attribute(redirect)).append("\">");
      sb.append("</form>");
      sb.append("<script type=\"text/javascript\">\n");
      sb.append("document.clientForm.WIDTH.value = screen.width;\n");
      sb.append("document.clientForm.submit();\n");
      sb.append("</script>");
      sb.append("</body></html>");
      return sb.toString();
   }

   /** The text made safe to stand in a page or in an attribute value. */
   public static String attribute(String s)
   {
      return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
   }
}
