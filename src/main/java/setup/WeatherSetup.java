/*
 * Servlet that serves login, logout, client settings, stored-file downloads and a database setup
 * page, chosen by the request's do parameter. Each doGet or doPost clears the shared Cartographer,
 * loads the current request and response into it, and calls act, which runs at most one handler
 * and then clears the map again. The setup handler requires an administrator. On form submission
 * it passes the checked items to createTables, which calls Weather.reset, and ui renders either
 * that form or the result message.
 */
package setup;

import alain.core.security.Authenticate;
import alain.core.utils.Cartographer;
import alain.core.utils.Client;
import alain.core.utils.Config;
import alain.core.utils.Logger;
import alain.core.utils.MapSet;
import alain.core.utils.Operator;
import alain.core.utils.Timekeeper;
import alain.core.utils.Tools;
import alain.core.www.UrlReader;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WeatherSetup extends HttpServlet
{
   private static final long serialVersionUID = 1L;
   /**
    * A single Cartographer per servlet instance carries the request, response and parameters of
    * the call being handled; every handler reads from it instead of taking arguments.
    */
   private Cartographer MAP = new Cartographer();
	
   /**
    * Synchronized because MAP is one instance field; without the lock, two concurrent requests
    * would overwrite each other's request and response. clear runs before set so nothing from the
    * previous request remains in the map.
    */
   protected synchronized void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
   {
      clear();
      MAP.set(request,  response);
      act();
   }

   /**
    * Follows the same flow as doGet, so every action can be reached by either method.
    */
   protected synchronized void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
   {
      clear();
      MAP.set(request,  response);

      act();
   }
	
   private void act()
   {
      // The do value is matched without regard to case. A value that matches none of the six
      // actions writes nothing to the response. After each handler runs, the map is cleared so it
      // no longer holds the finished request.
      if (MAP.equalsIgnoreCase("do", "LOGIN"))
      {
         login();
         clear();
      }
      
      else if (MAP.equalsIgnoreCase("do", "LOGOUT"))
      {
         logout();
         clear();
      }
      
      else if (MAP.equalsIgnoreCase("do", "CINFO"))
      {
         clientInfo();
         clear();
      }

      else if (MAP.equalsIgnoreCase("do", "CSET"))
      {
         clientSet();
         clear();
      }

      else if (MAP.equalsIgnoreCase("do", "SETUP"))
      {
         setup();
         clear();
      }
      
      else if (MAP.equalsIgnoreCase("do", "FILE"))
      {
         fileOut();
         clear();
      }
   }
   
   private void clear()
   {
      MAP.clear();
   }
   
   private void login()
   {
      try 
      {
         MAP.RESPONSE.setContentType("text/html");
         PrintWriter out = MAP.RESPONSE.getWriter();
         
         // Passes the request's redirect field and the current username to Authenticate.loginUI
         // and writes the HTML it returns. Any failure while writing is ignored, so the client may
         // get an empty response.
         out.print(Authenticate.loginUI(MAP.getString(Authenticate.REDIRECTFIELD), "", MAP.username()));

         out.flush();
         out.close();
      }

      catch (Exception e) { }
   }

   
   private void logout()
   {
      // Logs out first, then picks a destination: REDIRECT wins over TO, and the logout page is
      // written only when neither parameter has a value.
      MAP.logout();
      
      if (MAP.hasValue("REDIRECT"))
         MAP.redirect(MAP.getString("REDIRECT"));
      
      else if (MAP.hasValue("TO"))
      {
         String to = MAP.getString("TO");
         
         // The value TO=ROOT, in any case, is replaced by the application's context URL; any other
         // TO value is used as the redirect target unchanged.
         if (to.equalsIgnoreCase("ROOT"))
            to = Config.contexturl();
         
         MAP.redirect(to);
      }
      
      else
      {
         try 
         {
            MAP.RESPONSE.setContentType("text/html");
            PrintWriter out = MAP.RESPONSE.getWriter();
            
            out.print(Authenticate.logoutUI(""));
   
            out.flush();
            out.close();
         }
   
         catch (Exception e) { }
      }
   }
   
   private void clientInfo()
   {
      try 
      {
         MAP.RESPONSE.setContentType("text/html");
         PrintWriter out = MAP.RESPONSE.getWriter();

         out.print(Client.infoUI(MAP.getString(Client.REDIRECTFIELD)));

         out.flush();
         out.close();
      }

      catch (Exception e) { }
   }

   
   private void clientSet()
   {
      // The refresh entry is placed in the map before setClient runs. If a redirect field is
      // present the browser is sent there; otherwise the whole response body is the client's WIDTH
      // value.
      MAP.set(Client.REFRESHLABEL, Client.REFRESHVALUE);
      
      MAP.setClient();
      
      if (MAP.hasValue(Client.REDIRECTFIELD))
      {
         MAP.redirect(MAP.getString(Client.REDIRECTFIELD));
      }
      
      else
      {
         try 
         {
            MAP.RESPONSE.setContentType("text/html");
            PrintWriter out = MAP.RESPONSE.getWriter();

            out.print(MAP.CLIENT.WIDTH);

            out.flush();
            out.close();
         }

         catch (Exception e) { }
      }
   }
   
   private void fileOut()
   {
      // The path is the storage path, one slash, and the F parameter with its leading slash
      // removed. For example, a storage path of /data/ and F=/docs/a.pdf give /data/docs/a.pdf.
      String prepath = Config.getString("files.storage_path");
      prepath = Operator.removeTrailingSlash(prepath);
      String username = MAP.username();
      
      // This placeholder name appears only in the download log line below.
      if (!Operator.hasValue(username))
         username = "Unknown User";
      
      String filename = MAP.getString("F");
      filename = Operator.removeOpeningSlash(filename);
      StringBuffer sb = new StringBuffer();
      sb.append(prepath);
      sb.append("/");
      sb.append(filename);
      String filepath = sb.toString();
      Logger.info(filepath);

      // Nothing is sent when F is empty or MAP.known() is false, although the path has already
      // been logged by this point.
      if (Operator.hasValue(filename) && MAP.known())
      {
         File f = new File(filepath);

         ServletOutputStream out = null;         
         RandomAccessFile raf = null;

         try
         {
            // only serve files that lie inside the storage directory
            if (f.exists() && f.getCanonicalPath().startsWith(new File(prepath).getCanonicalPath() + File.separator))
            {
               // Appends one tab-separated line to alain.file.out.log: the user, the path, the
               // REMOTE_HOST, REMOTE_ADDR, VIA and X-FORWARDED-FOR values, and then a timestamp.
               Timekeeper t = new Timekeeper();
               sb = new StringBuffer();
               sb.append(username);
               sb.append("\t");
               sb.append(filepath);
               sb.append("\t");
               sb.append(MAP.getString("REMOTE_HOST"));
               sb.append("\t");
               sb.append(MAP.getString("REMOTE_ADDR"));
               sb.append("\t");
               sb.append(MAP.getString("VIA"));
               sb.append("\t");
               sb.append(MAP.getString("X-FORWARDED-FOR"));
               sb.append("\t");
               sb.append(t.timestamp());
               Logger.logToFile("alain.file.out.log", sb.toString());

               String ct = Operator.contentType(f);
               String fname = f.getName();
                  
               sb = new StringBuffer();
               // Content-Disposition marks the response as an attachment named after the file's
               // last path element. The content type comes from Operator.contentType.
               sb.append("attachment; filename=\"").append(fname).append("\"");                 
               MAP.RESPONSE.setContentType(ct);
               MAP.RESPONSE.setHeader("Content-Disposition", sb.toString());

               // The file is opened read-only, and its length is sent as the response's content
               // length.
               raf = new RandomAccessFile(f, "r");
               MAP.RESPONSE.setContentLength((int)raf.length());
               out = MAP.RESPONSE.getOutputStream();

               // The buffer is as long as the whole file, and each read that returns bytes writes
               // the buffer to the output stream.
               byte[] loader = new byte[(int)raf.length()];
                  
               while(raf.read(loader) > 0)
                  out.write(loader);
            }
         }

         catch (Exception e) 
         { 
            // Errors from the path check, from opening the file or from copying it are logged, and
            // the finally block still releases both streams.
            Logger.error(e); 
         }

         finally
         {
            // Each close and flush has its own try, so one that fails does not stop the others
            // from running.
            if (raf != null)
            {
               try
               {
                  raf.close();
               }

               catch (Exception e) { }
            }

            if (out != null)
            {
               try
               {
                  out.flush();
               }

               catch (Exception e) { }
               try
               {
                  out.close();
               }

               catch (Exception e) { }
            }
         }
      }
   }
   
   private void setup()
   { 
      // requireLogin runs before the administrator check. Users who are not administrators receive
      // the plain text Unauthorized.
      MAP.requireLogin();
      
      if (MAP.administrator())
      {
         String m = "";
         
         // EXECUTE=SETUP comes from the hidden field in the form that ui builds. The first visit
         // therefore shows the form, and submitting the form performs the setup.
         if (MAP.equalsIgnoreCase("EXECUTE", "SETUP"))
         {
            String tableList = MAP.getString("CMSCONTENT");
            String overwrite = MAP.getString("OVERWRITE");
   
            // CMSCONTENT and OVERWRITE carry the checkbox values from the form, and Operator.s2b
            // turns the overwrite value into a boolean.
            boolean e = createTables(tableList, Operator.s2b(overwrite));
   
            if (e)
               m = "Setup complete";
            
            else
               m = "Error occured during setup";
         }
         
         try 
         {
            MAP.RESPONSE.setContentType("text/html");
            PrintWriter out = MAP.RESPONSE.getWriter();
   
            // An empty message makes ui render the form; a non-empty message is shown on its own.
            out.print(ui(m));
   
            out.flush();
            out.close();
         }
         
         catch (Exception e) { }
      }
      
      else
      {
         try 
         {
            MAP.RESPONSE.setContentType("text/html");
            PrintWriter out = MAP.RESPONSE.getWriter();
   
            out.print("Unauthorized");
   
            out.flush();
            out.close();
         }
         
         catch (Exception e) { }
      }
   }
   
   /**
    * Splits the list on | and resets the weather tables for each WEATHERTABLE entry, ignoring all
    * other entries. It returns false when no entry matches and returns at once on the first failed
    * reset. For example, WEATHERTABLE|NEWS resets once and returns that result, while NEWS alone
    * returns false, so setup reports an error.
    */
   public boolean createTables(String tableList, boolean overwrite)
   {
      boolean result = false;
      
      String[] tables = Operator.stringtoArray(tableList, "|");
      
      if (tables.length != 0)
      {
         for (int x = 0; x < tables.length; x++)
         {
            if (tables[x].equals("WEATHERTABLE"))
            {
               result = Weather.reset(overwrite);
               
               if (!result)
                  return result;
            }
            
         }
      }
      
      return result;
   }
   
   /**
    * Returns the setup page HTML: just the message when one is given, otherwise the form whose
    * fields are read by setup.
    */
   public static String ui(String message)
   {
      // The config is read only for its jndi entry, which is shown next to the WEATHER option.
      MapSet config = UrlReader.config();
      
      StringBuffer sb = new StringBuffer();

      sb.append(Tools.formValidator_import());
      sb.append("<html>");
         sb.append("<head>");
         sb.append("<title>Setup</title>");
         sb.append("</head>");
         sb.append("<body bgcolor=\"white\">");
         
         sb.append("<center>");
         
         sb.append("<br><br><br>");
         
         sb.append("<fieldset style=\"width: 400px\">");
         
         sb.append("<legend><img src=\"").append(Config.logourl()).append("\"></legend>");
         
         sb.append("<table cellpadding=\"50\" cellspacing=\"0\" width=\"400px\">");
            sb.append("    <tr>");
            sb.append("        <td align=\"center\">");

            if (Operator.hasValue(message))
            {
               sb.append("    <table cellpadding=\"5\" cellspacing=\"0\">");
               sb.append("      <tr>");
               sb.append("        <td style=\"font-family: Arial, Helvetica, sans-serif; font-size: 11px\" align=\"center\">").append(message).append("</td>");
               sb.append("      </tr>");
               sb.append("    </table>");
            }
            
            else
            {
               sb.append(Tools.formValidator_import());
               sb.append("    <form method=\"POST\" name=\"tableForm\">");
               sb.append("      <table cellpadding=\"5\" cellspacing=\"0\">");
               sb.append("      <tr>");
               sb.append("        <td colspan=\"2\" style=\"font-family: Arial, Helvetica, sans-serif; font-size: 11px\" align=\"center\">Please choose the items you would like to setup.<br><br></td>");
               sb.append("      </tr>");
               sb.append("      <tr>");
               // These checkbox names and values must match what setup and createTables read:
               // CMSCONTENT with WEATHERTABLE, and OVERWRITE with Y.
               sb.append("        <td width=\"1%\" nowrap style=\"font-family: Arial, Helvetica, sans-serif; font-size: 11px; color: #000000\"><input type=\"checkbox\" name=\"CMSCONTENT\" value=\"WEATHERTABLE\"></td>");
               sb.append("<td width=\"99%\" style=\"font-family: Arial, Helvetica, sans-serif; font-size: 11px; color: #000000\">").append("WEATHER").append("(").append(config.get("jndi")).append(") ");
               sb.append("      </tr>");
               sb.append("      <tr>");
               sb.append("        <td width=\"1%\" nowrap style=\"font-family: Arial, Helvetica, sans-serif; font-size: 11px; color: #000000\"><input type=\"checkbox\" name=\"OVERWRITE\" value=\"Y\"></td>");
               sb.append("<td width=\"99%\" style=\"font-family: Arial, Helvetica, sans-serif; font-size: 11px; color: #000000\"> Overwrite ");
               sb.append("      </tr>");
               sb.append("      <tr>");
               sb.append("        <td colspan=\"2\" style=\"font-family: Arial, Helvetica, sans-serif; font-size: 11px\" align=\"center\"><br><input type=\"submit\" value=\"Setup\" style=\"font-family: Arial, Helvetica, sans-serif; font-size: 10px; width: 200px\" onclick=\"return conf();\"></td>");
               sb.append("      </tr>");
               sb.append("    </table>");
               sb.append("    <input type=\"hidden\" name=\"EXECUTE\" value=\"SETUP\">");
               sb.append("  </form>");
               sb.append(Tools.formValidator_start("tableForm"));
               // conf asks the user to confirm; when it returns false, the submit button's onclick
               // cancels the form submission.
               sb.append("function conf() {\n");
               sb.append("\tvar result = false;\t\n ");
               sb.append("\tuserInput = confirm(\"All existing data will be lost. Are you sure you want to run setup?\");\t\n ");
               sb.append("\t if (userInput==true) {   \n");
               sb.append("\t\tresult = true;  \n");
               sb.append("\t } \n");
               sb.append("\treturn result;\t\n ");
               sb.append(" } \n");
               sb.append(Tools.formValidator_close());
            }
            
            sb.append("        </td>");
            sb.append("    </tr>");
         sb.append("</table>");

         sb.append("</fieldset>");
         
         sb.append("</center>");
         
         sb.append("</body>");
      sb.append("</html>");

      return sb.toString();
   }
}
