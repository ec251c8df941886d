package gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd;

/**
 * Stand-in for the NDFD service schema's ProductType: the product asked for, e.g. "time-series".
 */
public class ProductType
{
   private String VALUE;

   private ProductType(String value)
   {
      VALUE = value;
   }

   public static ProductType fromString(String value)
   {
      return new ProductType(value);
   }
}
