/*
 * Declares a remote interface of twelve operations. Every operation returns its result as a String
 * and throws RemoteException, as extending Remote requires of each method. The operations fall
 * into two sets: generators that take a point or a coordinate-list string plus times, units and
 * parameter options, and helpers that take bounds, endpoints, codes or a level and return a
 * String.
 */
package gov.dallanor.graphical.xml.DWMLgen.wsdl.ndfdXML_wsdl;

import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.CompTypeType;
import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.DisplayLevelType;
import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.FeatureTypeType;
import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.FormatType;
import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.ProductType;
import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.SectorType;
import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.UnitType;
import gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd.WeatherParametersType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;

public interface NdfdXMLPortType extends Remote {
   /**
    * Takes a time window as two Calendar values, whereas the ByDay variants take a Date plus a
    * BigInteger day count.
    */
   public String NDFDgen(BigDecimal latitude, BigDecimal longitude, ProductType product, Calendar startTime, Calendar endTime, UnitType unit, WeatherParametersType weatherParameters) throws RemoteException;

   public String NDFDgenByDay(BigDecimal latitude, BigDecimal longitude, Date startDate, BigInteger numDays, UnitType unit, FormatType format) throws RemoteException;

   /**
    * Takes all points as one String, replacing the single BigDecimal latitude and longitude pair
    * of NDFDgen.
    */
   public String NDFDgenLatLonList(String listLatLon, ProductType product, Calendar startTime, Calendar endTime, UnitType unit, WeatherParametersType weatherParameters) throws RemoteException;

   public String NDFDgenByDayLatLonList(String listLatLon, Date startDate, BigInteger numDays, UnitType unit, FormatType format) throws RemoteException;

   public String gmlLatLonList(String listLatLon, Calendar startTime, FeatureTypeType featureType, UnitType unit, WeatherParametersType weatherParameters) throws RemoteException;

   /**
    * Takes weatherParameters as a plain String, unlike the other operations, which use
    * WeatherParametersType.
    */
   public String gmlTimeSeries(String listLatLon, Calendar startTime, Calendar endTime, CompTypeType compType, FeatureTypeType featureType, UnitType unit, String weatherParameters) throws RemoteException;

   /**
    * Coordinates and resolution are BigDecimal, so decimal values pass without binary
    * floating-point rounding.
    */
   public String latLonListSubgrid(BigDecimal lowerLeftLatitude, BigDecimal lowerLeftLongitude, BigDecimal upperRightLatitude, BigDecimal upperRightLongitude, BigDecimal resolution) throws RemoteException;

   public String latLonListLine(BigDecimal endPoint1Lat, BigDecimal endPoint1Lon, BigDecimal endPoint2Lat, BigDecimal endPoint2Lon) throws RemoteException;

   public String latLonListZipCode(String listZipCodeList) throws RemoteException;

   public String latLonListSquare(BigDecimal centerPointLat, BigDecimal centerPointLon, BigDecimal distanceLat, BigDecimal distanceLon, BigDecimal resolution) throws RemoteException;

   public String cornerPoints(SectorType sector) throws RemoteException;

   public String latLonListCityNames(DisplayLevelType displayLevel) throws RemoteException;
}
