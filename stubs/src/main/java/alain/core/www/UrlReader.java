package alain.core.www;

import alain.core.utils.Config;
import alain.core.utils.MapSet;

/**
 * Stand-in for the alain.core framework's UrlReader: only its settings, here the jndi setting.
 */
public class UrlReader
{
   public static MapSet config()
   {
      MapSet m = new MapSet();
      m.set("jndi", Config.getString("jndi"));
      return m;
   }
}
