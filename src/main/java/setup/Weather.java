/*
 * Builds and runs the schema statements for three weather tables through a Sage database handle.
 * reset is the entry point: when asked to overwrite, it first runs the drop statements, then runs
 * each create statement and reports whether all the creates succeeded. drop and create each return
 * three SQL strings in the same table order. create gives all three primary key constraints one
 * shared random suffix.
 */
package setup;

import alain.core.db.Sage;
import alain.core.utils.Numeral;

import weather.common.Constants;

public class Weather
{
   /**
    * Returns true only when every CREATE statement reports success. The outcomes of the drops are
    * never checked, so a drop that fails because a table does not exist yet still allows a
    * successful setup.
    */
   public static boolean reset(boolean overwrite)
   {
      boolean result = true;
      Sage db = new Sage();
      int i = 0;
      int l = 0;
      
      if (overwrite)
      {
         String[] drp = drop();
         
         l = drp.length;
         for (i = 0; i < l; i++)
            db.update(drp[i]);
      }
      
      String[] crt = create();
      
      l = crt.length;
      for (i = 0; i < l; i++)
         result = db.update(crt[i]) && result;
      
      // Runs once, after every statement has been issued, on both the overwrite path and the plain
      // path.
      db.clear();

      return result;
   }
   
   private static String[] drop()
   {
      // Holds one DROP TABLE statement per weather table, in the same order that create builds
      // them.
      String[] d = new String[3];
      StringBuffer sb = new StringBuffer();
      
      sb.append(" DROP TABLE ");
      sb.append(Constants.WEATHERTABLE);
      d[0] = sb.toString();
      
      sb = new StringBuffer();
      sb.append(" DROP TABLE ");
      sb.append(Constants.WEATHERCURRENTTABLE);
      d[1] = sb.toString();
      
      sb = new StringBuffer();
      sb.append(" DROP TABLE ");
      sb.append(Constants.WEATHERFORECASTTABLE);
      d[2] = sb.toString();
      
      return d;
   }

   private static String[] create()
   {
      // random suffix keeps primary key constraint names unique across setups
      int random = Numeral.random(1, 999);
      
      // All three constraint names take the same suffix, so a value of 42 yields BWEATI_PKID42,
      // BWCEATIC_PKID42 and BWFEA_PKID42.
      String[] c = new String[3];
      StringBuffer sb = new StringBuffer();
      sb.append(" CREATE TABLE ");
      sb.append(Constants.WEATHERTABLE);
      sb.append(" ( ");
      // ID is an IDENTITY column and the primary key. URL is required, and ACTIVE defaults to 'Y'
      // when an insert leaves it out.
      sb.append(" ID INTEGER NOT NULL IDENTITY ");
      sb.append(" , ");
      sb.append(" URL VARCHAR(200) NOT NULL ");
      sb.append(" , ");
      sb.append(" UPDATED DATETIME");
      sb.append(" , ");
      sb.append(" ACTIVE CHAR(1) NOT NULL DEFAULT 'Y' ");
      sb.append(" , ");
      sb.append(" CONSTRAINT BWEATI_PKID").append(random).append(" PRIMARY KEY (ID) ");
      sb.append(" ) ");
      c[0] = sb.toString();
      
      sb = new StringBuffer();
      sb.append(" CREATE TABLE ");
      sb.append(Constants.WEATHERCURRENTTABLE);
      sb.append(" ( ");
      sb.append(" ID INTEGER NOT NULL IDENTITY ");
      sb.append(" , ");
      // WEATHER_ID is a required integer with no foreign key declared here. Every reading that
      // follows is stored as text, not as a number.
      sb.append(" WEATHER_ID INTEGER NOT NULL ");
      sb.append(" , ");
      sb.append(" WEATHER VARCHAR(100)  ");
      sb.append(" , ");
      sb.append(" TEMPERATURE VARCHAR(10)  ");
      sb.append(" , ");
      sb.append(" HUMIDITY VARCHAR(10) ");
      sb.append(" , ");
      sb.append(" ICON VARCHAR(100) ");
      sb.append(" , ");
      sb.append(" PRESSURE VARCHAR(10) ");
      sb.append(" , ");
      sb.append(" WIND_SPEED VARCHAR(10)  ");
      sb.append(" , ");
      sb.append(" WIND_DIRECTION VARCHAR(10) ");
      sb.append(" , ");
      sb.append(" CONSTRAINT BWCEATIC_PKID").append(random).append(" PRIMARY KEY (ID) ");
      sb.append(" ) ");
      c[1] = sb.toString();
      
      sb = new StringBuffer();
      sb.append(" CREATE TABLE ");
      sb.append(Constants.WEATHERFORECASTTABLE);
      sb.append(" ( ");
      sb.append(" ID INTEGER NOT NULL IDENTITY ");
      sb.append(" , ");
      sb.append(" WEATHER_ID INTEGER NOT NULL ");
      sb.append(" , ");
      sb.append(" DAY VARCHAR(10)  ");
      sb.append(" , ");
      // DAY_DATE is the only date-typed column; the day name and every temperature and
      // precipitation value are text.
      sb.append(" DAY_DATE date  ");
      sb.append(" , ");
      sb.append(" MAX_TEMPERATURE VARCHAR(10)  ");
      sb.append(" , ");
      sb.append(" MIN_TEMPERATURE VARCHAR(10)  ");
      sb.append(" , ");
      sb.append(" WEATHER_DAY VARCHAR(40)  ");
      sb.append(" , ");
      sb.append(" WEATHER_NIGHT VARCHAR(40)  ");
      sb.append(" , ");
      sb.append(" FORECAST_DAY VARCHAR(500)  ");
      sb.append(" , ");
      sb.append(" FORECAST_NIGHT VARCHAR(500)  ");
      sb.append(" , ");
      sb.append(" PRECIPITATION_DAY VARCHAR(10)  ");
      sb.append(" , ");
      sb.append(" PRECIPITATION_NIGHT VARCHAR(10)  ");
      sb.append(" , ");
      sb.append(" ICON_DAY VARCHAR(100)  ");
      sb.append(" , ");
      sb.append(" ICON_NIGHT VARCHAR(100)  ");
      sb.append(" , ");
      sb.append(" HAZARD_TYPE VARCHAR(50)  ");
      sb.append(" , ");
      sb.append(" HAZARD_URL VARCHAR(200)  ");
      sb.append(" , ");
      sb.append(" CONSTRAINT BWFEA_PKID").append(random).append(" PRIMARY KEY (ID) ");
      sb.append(" ) ");
      c[2] = sb.toString();
      
      return c;
   }
   
}
