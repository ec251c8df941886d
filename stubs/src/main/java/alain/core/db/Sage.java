package alain.core.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import alain.core.utils.Config;
import alain.core.utils.Logger;

/**
 * Stand-in for the alain.core framework's Sage: runs SQL over JDBC on the database named by the
 * db.url, db.user and db.password settings. Errors are logged and reported as false.
 */
public class Sage
{
   private Connection CONNECTION;
   private Statement STATEMENT;
   private ResultSet RESULT;

   public boolean update(String sql)
   {
      try
      {
         statement().executeUpdate(sql);
         return true;
      }
      catch (Exception e)
      {
         Logger.error(e);
         return false;
      }
   }

   public boolean query(String sql)
   {
      try
      {
         RESULT = statement().executeQuery(sql);
         return true;
      }
      catch (Exception e)
      {
         Logger.error(e);
         return false;
      }
   }

   public boolean next()
   {
      try
      {
         return RESULT != null && RESULT.next();
      }
      catch (Exception e)
      {
         Logger.error(e);
         return false;
      }
   }

   public int getInt(String column)
   {
      try
      {
         return RESULT.getInt(column);
      }
      catch (Exception e)
      {
         Logger.error(e);
         return 0;
      }
   }

   /** The column's text, "" for NULL. */
   public String getString(String column)
   {
      try
      {
         String s = RESULT.getString(column);
         return s == null ? "" : s;
      }
      catch (Exception e)
      {
         Logger.error(e);
         return "";
      }
   }

   public void clear()
   {
      try
      {
         if (CONNECTION != null)
            CONNECTION.close();
      }
      catch (Exception e)
      {
         Logger.error(e);
      }
      CONNECTION = null;
      STATEMENT = null;
      RESULT = null;
   }

   private Statement statement() throws Exception
   {
      if (CONNECTION == null)
      {
         CONNECTION = DriverManager.getConnection(Config.getString("db.url"), Config.getString("db.user"), Config.getString("db.password"));
         STATEMENT = CONNECTION.createStatement();
      }
      return STATEMENT;
   }
}
