package gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd;

/**
 * Stand-in for the NDFD service schema's FeatureTypeType, which the service interface names in a
 * call no code here makes.
 */
public class FeatureTypeType
{
}
