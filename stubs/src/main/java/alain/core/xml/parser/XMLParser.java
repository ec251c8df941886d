package alain.core.xml.parser;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import alain.core.utils.Logger;

/**
 * Stand-in for the alain.core framework's XMLParser: parses a document with the JDK's DOM and
 * reads it as a ParserMap whose cursor starts on the document, so forward("root") enters the root
 * element.
 */
public class XMLParser extends ParserMap
{
   public void parseXMLString(String xml)
   {
      try
      {
         ORIGIN = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
      }
      catch (Exception e)
      {
         Logger.error(e);
         ORIGIN = null;
      }
      CURSOR = ORIGIN;
   }
}
