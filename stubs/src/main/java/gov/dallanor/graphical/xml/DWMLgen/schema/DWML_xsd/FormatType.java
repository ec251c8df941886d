package gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd;

/**
 * Stand-in for the NDFD service schema's FormatType: the period length asked for by day, e.g. "24 hourly".
 */
public class FormatType
{
   private String VALUE;

   private FormatType(String value)
   {
      VALUE = value;
   }

   public static FormatType fromString(String value)
   {
      return new FormatType(value);
   }
}
