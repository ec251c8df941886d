package alain.core.utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the alain.core framework's Config: reads settings files from the classpath. The
 * framework's own settings are in CONFIGFILE; a node path "a.b" names node b under node a, and a
 * JVM system property of that name overrides it.
 */
public class Config
{
   public static String CONFIGFILE = "core.config.xml";

   private static HashMap<String, Document> FILES = new HashMap<String, Document>();

   public static String getString(String nodename)
   {
      String s = System.getProperty(nodename);
      return s != null ? s : getString(CONFIGFILE, nodename);
   }

   public static String getString(String file, String nodename)
   {
      Element e = node(file, nodename);
      return e == null ? "" : e.getTextContent().trim();
   }

   /** How many nodes of that name stand under the path's parent node. */
   public static int size(String file, String nodename)
   {
      String[] path = Operator.split(nodename, ".");
      Element e = node(file, nodename);
      return e == null ? 0 : children(e.getParentNode(), path[path.length - 1]).size();
   }

   public static MapSet getConfig(String file, String[] nodenames)
   {
      MapSet m = new MapSet();
      for (int i = 0; i < nodenames.length; i++)
         m.set(nodenames[i], getString(file, nodenames[i]));
      return m;
   }

   /** The name of the node whose text is the tool's name, "" when there is none. */
   public static String importTool(String file, String tool)
   {
      Document d = document(file);
      NodeList l = d == null ? null : d.getElementsByTagName("*");
      for (int i = 0; l != null && i < l.getLength(); i++)
      {
         Element e = (Element) l.item(i);
         if (children(e, null).isEmpty() && Operator.equalsIgnoreCase(e.getTextContent().trim(), tool))
            return e.getTagName();
      }
      return "";
   }

   /** The JNDI lookup name of a datasource, under the jndi setting. */
   public static String jndi(String datasource)
   {
      return Operator.removeTrailingSlash(getString("jndi")) + "/" + datasource;
   }

   /** Settings here are kept in plain text, so the value is handed back as it is. */
   public static String decipherUrl(String s)
   {
      return s;
   }

   public static String contexturl()
   {
      return getString("contexturl");
   }

   public static String logourl()
   {
      return getString("logourl");
   }

   private static Element node(String file, String nodename)
   {
      Document d = document(file);
      Node n = d == null ? null : d.getDocumentElement();
      String[] path = Operator.split(nodename, ".");
      for (int i = 0; n != null && i < path.length; i++)
      {
         List<Element> c = children(n, path[i]);
         n = c.isEmpty() ? null : c.get(0);
      }
      return path.length == 0 ? null : (Element) n;
   }

   private static List<Element> children(Node n, String name)
   {
      List<Element> c = new ArrayList<Element>();
      for (Node k = n.getFirstChild(); k != null; k = k.getNextSibling())
         if (k instanceof Element && (name == null || ((Element) k).getTagName().equals(name)))
            c.add((Element) k);
      return c;
   }

   private static synchronized Document document(String file)
   {
      if (!FILES.containsKey(file))
      {
         Document d = null;
         try (InputStream in = Config.class.getClassLoader().getResourceAsStream(file))
         {
            if (in != null)
               d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
         FILES.put(file, d);
      }
      return FILES.get(file);
   }
}
