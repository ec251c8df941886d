package alain.core.file;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import alain.core.utils.Logger;

/**
 * Stand-in for the alain.core framework's FileClerk: reads the contents of an http: or file: URL.
 */
public class FileClerk
{
   private String URL;
   private String CONTENTS = "";

   public FileClerk(String url)
   {
      URL = url;
   }

   /** Reads the URL; a URL that can't be read leaves the contents empty. */
   public void retrieveURL()
   {
      try (InputStream in = new URL(URL).openStream())
      {
         CONTENTS = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      catch (Exception e)
      {
         Logger.error(e);
         CONTENTS = "";
      }
   }

   public String getContents()
   {
      return CONTENTS;
   }

   public void clear()
   {
      URL = null;
      CONTENTS = "";
   }
}
