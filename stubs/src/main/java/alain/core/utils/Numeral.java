package alain.core.utils;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the alain.core framework's Numeral.
 */
public class Numeral
{
   /** A random whole number from min to max, both included. */
   public static int random(int min, int max)
   {
      return ThreadLocalRandom.current().nextInt(min, max + 1);
   }
}
