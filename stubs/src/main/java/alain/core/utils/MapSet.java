package alain.core.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the alain.core framework's MapSet: an insertion-ordered map of String keys with a
 * cursor. createIterator() rewinds the cursor, next() moves it and fills FIELD and VALUE.
 */
public class MapSet
{
   public String FIELD = "";
   public Object VALUE = null;

   private ArrayList<String> FIELDS = new ArrayList<String>();
   private HashMap<String, Object> VALUES = new HashMap<String, Object>();
   private int CURSOR = -1;

   public void set(String field, Object value)
   {
      if (!VALUES.containsKey(field))
         FIELDS.add(field);
      VALUES.put(field, value);
   }

   public void set(int field, Object value)
   {
      set(Operator.toString(field), value);
   }

   public Object get(String field)
   {
      return VALUES.get(field);
   }

   public Object get(int field)
   {
      return get(Operator.toString(field));
   }

   public String getString(String field)
   {
      Object o = get(field);
      return o == null ? "" : o.toString();
   }

   public String getString()
   {
      return VALUE == null ? "" : VALUE.toString();
   }

   public boolean contains(String field)
   {
      return VALUES.containsKey(field);
   }

   public boolean hasString(String field)
   {
      return get(field) instanceof String;
   }

   public void createIterator()
   {
      CURSOR = -1;
      FIELD = "";
      VALUE = null;
   }

   public boolean next()
   {
      if (CURSOR + 1 >= FIELDS.size())
         return false;
      CURSOR++;
      FIELD = FIELDS.get(CURSOR);
      VALUE = VALUES.get(FIELD);
      return true;
   }

   public Object getIndex(int idx)
   {
      return idx >= 0 && idx < FIELDS.size() ? VALUES.get(FIELDS.get(idx)) : null;
   }

   public String getIndexField(int idx)
   {
      return idx >= 0 && idx < FIELDS.size() ? FIELDS.get(idx) : "";
   }

   public String getField(int idx)
   {
      return getIndexField(idx);
   }

   public void clear()
   {
      FIELDS.clear();
      VALUES.clear();
      createIterator();
   }
}
