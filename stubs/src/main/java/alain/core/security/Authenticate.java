package alain.core.security;

import alain.core.utils.Client;
import alain.core.utils.Operator;

/**
 * Stand-in for the alain.core framework's Authenticate: the sign-in and sign-out pages. The form
 * posts j_username and j_password to the servlet container's j_security_check, and the container
 * checks them and sends the user back to the page that asked for sign-in.
 */
public class Authenticate
{
   public static String REDIRECTFIELD = "REDIRECT";

   /** The sign-in form; redirect is not used, as the container itself returns the user after sign-in. */
   public static String loginUI(String redirect, String message, String username)
   {
      StringBuffer sb = new StringBuffer();
      sb.append("<html><head><title>Sign in</title></head><body><center><br><br><br>");
      if (Operator.hasValue(message))
         sb.append("<p>").append(Client.attribute(message)).append("</p>");
      sb.append("<form method=\"POST\" action=\"j_security_check\" name=\"loginForm\">");
      sb.append("<table cellpadding=\"5\" cellspacing=\"0\">");
      sb.append("<tr><td>User</td><td><input type=\"text\" name=\"j_username\" value=\"").append(Client.attribute(username)).append("\"></td></tr>");
      sb.append("<tr><td>Password</td><td><input type=\"password\" name=\"j_password\"></td></tr>");
      sb.append("<tr><td colspan=\"2\" align=\"center\"><input type=\"submit\" value=\"Sign in\"></td></tr>");
      sb.append("</table>");
      sb.append("</form>");
      sb.append("</center></body></html>");
      return sb.toString();
   }

   public static String logoutUI(String message)
   {
      StringBuffer sb = new StringBuffer();
      sb.append("<html><head><title>Signed out</title></head><body><center><br><br><br>");
      sb.append("<p>").append(Operator.hasValue(message) ? Client.attribute(message) : "You are signed out.").append("</p>");
      sb.append("</center></body></html>");
      return sb.toString();
   }
}
