package alain.core.utils;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Stand-in for the alain.core framework's Cartographer: one request's parameters and caller
 * details in a MapSet, with the request's sign-in, session client and response. Signing in is
 * left to the servlet container.
 */
public class Cartographer extends MapSet
{
   private static final String CLIENTKEY = "alain.core.utils.Client";

   private HttpServletRequest REQUEST;
   public HttpServletResponse RESPONSE;
   public Client CLIENT = new Client();

   /** Takes the request's parameters, REMOTE_HOST, REMOTE_ADDR, the VIA and X-FORWARDED-FOR headers, and the session's client. */
   public void set(HttpServletRequest request, HttpServletResponse response)
   {
      REQUEST = request;
      RESPONSE = response;

      Enumeration<String> names = request.getParameterNames();
      while (names.hasMoreElements())
      {
         String name = names.nextElement();
         set(name, request.getParameter(name));
      }

      set("REMOTE_HOST", request.getRemoteHost());
      set("REMOTE_ADDR", request.getRemoteAddr());
      set("VIA", request.getHeader("VIA"));
      set("X-FORWARDED-FOR", request.getHeader("X-FORWARDED-FOR"));

      HttpSession session = request.getSession(false);
      Object client = session == null ? null : session.getAttribute(CLIENTKEY);
      CLIENT = client instanceof Client ? (Client) client : new Client();
   }

   /** Makes the client from the WIDTH parameter and keeps it in the session. */
   public void setClient()
   {
      CLIENT = new Client();
      CLIENT.WIDTH = Operator.toInt(getString("WIDTH"));
      REQUEST.getSession(true).setAttribute(CLIENTKEY, CLIENT);
   }

   public boolean equalsIgnoreCase(String field, String value)
   {
      return Operator.equalsIgnoreCase(getString(field), value);
   }

   public boolean hasValue(String field)
   {
      return Operator.hasValue(getString(field));
   }

   /** The signed-in user's name, "" when nobody is signed in. */
   public String username()
   {
      String user = REQUEST.getRemoteUser();
      return user == null ? "" : user;
   }

   public boolean known()
   {
      return Operator.hasValue(username());
   }

   public boolean administrator()
   {
      return REQUEST.isUserInRole("administrator");
   }

   /** When nobody is signed in, the container sends the caller to sign in and back. */
   public void requireLogin()
   {
      if (!known())
      {
         try
         {
            REQUEST.authenticate(RESPONSE);
         }
         catch (Exception e)
         {
            Logger.error(e);
         }
      }
   }

   /** Signs the user out and ends the session. */
   public void logout()
   {
      try
      {
         REQUEST.logout();
         HttpSession session = REQUEST.getSession(false);
         if (session != null)
            session.invalidate();
      }
      catch (Exception e)
      {
         Logger.error(e);
      }
   }

   public void redirect(String url)
   {
      try
      {
         RESPONSE.sendRedirect(url);
      }
      catch (Exception e)
      {
         Logger.error(e);
      }
   }
}
