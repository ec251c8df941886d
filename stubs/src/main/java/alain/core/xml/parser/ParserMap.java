package alain.core.xml.parser;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the alain.core framework's ParserMap: a cursor on one node of a DOM tree. Names
 * are looked up among the cursor's child elements; forward(name) moves the cursor to the first of
 * them and reset() moves it back to where the map began. A map of nothing reads as empty.
 */
public class ParserMap
{
   protected Node ORIGIN;
   protected Node CURSOR;

   public ParserMap()
   {
   }

   public ParserMap(Node node)
   {
      ORIGIN = node;
      CURSOR = node;
   }

   public void forward(String name)
   {
      CURSOR = child(name, 0);
   }

   public void reset()
   {
      CURSOR = ORIGIN;
   }

   public String getString(String name)
   {
      return getString(name, 0);
   }

   /** Text of the i-th child element of that name, "" when there is none. */
   public String getString(String name, int i)
   {
      Node n = child(name, i);
      return n == null ? "" : n.getTextContent().trim();
   }

   /** The attribute of the cursor's own element, "" when absent. */
   public String getAttribute(String name)
   {
      return CURSOR instanceof Element ? ((Element) CURSOR).getAttribute(name) : "";
   }

   public int count(String name)
   {
      return children(name).size();
   }

   public ParserMap values(String name)
   {
      return values(name, 0);
   }

   public ParserMap values(String name, int i)
   {
      return new ParserMap(child(name, i));
   }

   public void clear()
   {
      ORIGIN = null;
      CURSOR = null;
   }

   private Node child(String name, int i)
   {
      List<Node> c = children(name);
      return i >= 0 && i < c.size() ? c.get(i) : null;
   }

   private List<Node> children(String name)
   {
      List<Node> c = new ArrayList<Node>();
      for (Node k = CURSOR == null ? null : CURSOR.getFirstChild(); k != null; k = k.getNextSibling())
         if (k instanceof Element && ((Element) k).getTagName().equals(name))
            c.add(k);
      return c;
   }
}
