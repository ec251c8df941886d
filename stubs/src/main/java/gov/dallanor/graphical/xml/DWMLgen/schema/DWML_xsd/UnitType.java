package gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd;

/**
 * Stand-in for the NDFD service schema's UnitType: the units asked for, "e" (English) or "m" (metric).
 */
public class UnitType
{
   private String VALUE;

   private UnitType(String value)
   {
      VALUE = value;
   }

   public static UnitType fromString(String value)
   {
      return new UnitType(value);
   }
}
