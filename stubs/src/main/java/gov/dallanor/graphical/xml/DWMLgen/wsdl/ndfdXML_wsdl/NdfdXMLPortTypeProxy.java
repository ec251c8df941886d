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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import alain.core.utils.Config;

/**
 * Stand-in for the NDFD SOAP service's client proxy, as the service can't be reached: every call
 * answers with the recorded DWML document "method.xml" in the folder of the ndfd.dir setting.
 * NDFDgen and NDFDgenByDay first move the recording's dates to the requested start day and its
 * point to the requested latitude and longitude. ZIP codes are looked up in that folder's
 * zipcodes.txt, one "zip lat,lon" a line.
 */
public class NdfdXMLPortTypeProxy implements NdfdXMLPortType
{
   private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
   private static final String POINT = "<point latitude=\"[^\"]*\" longitude=\"[^\"]*\"/>";

   public String NDFDgen(BigDecimal latitude, BigDecimal longitude, ProductType product, Calendar startTime, Calendar endTime, UnitType unit, WeatherParametersType weatherParameters) throws RemoteException
   {
      return shift(at(read("NDFDgen.xml"), latitude, longitude), LocalDate.ofInstant(startTime.toInstant(), startTime.getTimeZone().toZoneId()));
   }

   public String NDFDgenByDay(BigDecimal latitude, BigDecimal longitude, Date startDate, BigInteger numDays, UnitType unit, FormatType format) throws RemoteException
   {
      return shift(at(read("NDFDgenByDay.xml"), latitude, longitude), LocalDate.ofInstant(startDate.toInstant(), ZoneId.systemDefault()));
   }

   public String NDFDgenLatLonList(String listLatLon, ProductType product, Calendar startTime, Calendar endTime, UnitType unit, WeatherParametersType weatherParameters) throws RemoteException
   {
      return read("NDFDgenLatLonList.xml");
   }

   public String NDFDgenByDayLatLonList(String listLatLon, Date startDate, BigInteger numDays, UnitType unit, FormatType format) throws RemoteException
   {
      return read("NDFDgenByDayLatLonList.xml");
   }

   public String gmlLatLonList(String listLatLon, Calendar startTime, FeatureTypeType featureType, UnitType unit, WeatherParametersType weatherParameters) throws RemoteException
   {
      return read("gmlLatLonList.xml");
   }

   public String gmlTimeSeries(String listLatLon, Calendar startTime, Calendar endTime, CompTypeType compType, FeatureTypeType featureType, UnitType unit, String weatherParameters) throws RemoteException
   {
      return read("gmlTimeSeries.xml");
   }

   public String latLonListSubgrid(BigDecimal lowerLeftLatitude, BigDecimal lowerLeftLongitude, BigDecimal upperRightLatitude, BigDecimal upperRightLongitude, BigDecimal resolution) throws RemoteException
   {
      return read("latLonListSubgrid.xml");
   }

   public String latLonListLine(BigDecimal endPoint1Lat, BigDecimal endPoint1Lon, BigDecimal endPoint2Lat, BigDecimal endPoint2Lon) throws RemoteException
   {
      return read("latLonListLine.xml");
   }

   /** The ZIP's "lat,lon" from the ZIP table; an unknown ZIP throws. */
   public String latLonListZipCode(String listZipCodeList) throws RemoteException
   {
      for (String line : read("zipcodes.txt").split("\n"))
      {
         String[] f = line.trim().split("\\s+");
         if (f.length == 2 && f[0].equals(listZipCodeList.trim()))
            return "<dwml><latLonList>" + f[1] + "</latLonList></dwml>";
      }
      throw new RemoteException("Unknown ZIP code " + listZipCodeList);
   }

   public String latLonListSquare(BigDecimal centerPointLat, BigDecimal centerPointLon, BigDecimal distanceLat, BigDecimal distanceLon, BigDecimal resolution) throws RemoteException
   {
      return read("latLonListSquare.xml");
   }

   public String cornerPoints(SectorType sector) throws RemoteException
   {
      return read("cornerPoints.xml");
   }

   public String latLonListCityNames(DisplayLevelType displayLevel) throws RemoteException
   {
      return read("latLonListCityNames.xml");
   }

   /** The recorded file of that name; a missing one throws, as a failed call would. */
   private static String read(String file) throws RemoteException
   {
      try
      {
         return Files.readString(Paths.get(Config.getString("ndfd.dir"), file));
      }
      catch (Exception e)
      {
         throw new RemoteException("No recording " + file, e);
      }
   }

   /** Puts the requested latitude and longitude into the recording's point. */
   private static String at(String dwml, BigDecimal latitude, BigDecimal longitude)
   {
      return dwml.replaceAll(POINT, "<point latitude=\"" + latitude.toPlainString() + "\" longitude=\"" + longitude.toPlainString() + "\"/>");
   }

   /** Moves every yyyy-mm-dd date by the days from the first one to the start day. */
   private static String shift(String dwml, LocalDate start)
   {
      Matcher m = DATE.matcher(dwml);
      if (!m.find())
         return dwml;
      long days = ChronoUnit.DAYS.between(LocalDate.parse(m.group()), start);
      return m.replaceAll(r -> LocalDate.parse(r.group()).plusDays(days).toString());
   }
}
