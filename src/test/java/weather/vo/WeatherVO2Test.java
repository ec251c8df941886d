/*
 * Checks that weatherVO2.update overwrites a field only where the other holder has a value.
 */
package weather.vo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WeatherVO2Test {

    /** Job 10: a merge copies only the values the other holder has. */
    @Test
    public void updateCopiesOnlyHeldValues() {
        weatherVO2 a = new weatherVO2();
        a.setMaximumTemperature("60");
        a.setHazardType("Wind Advisory");
        weatherVO2 b = new weatherVO2();
        b.setMaximumTemperature("65");
        // A blank counts as no value, so the merge below keeps a's hazard type.
        b.setHazardType(" ");
        b.setWindDirection("250");
        a.update(b);
        assertEquals("65", a.getMaximumTemperature());
        assertEquals("Wind Advisory", a.getHazardType());
        assertEquals("250", a.getWindDirection());
        // Set on neither holder, snow reads as "".
        assertEquals("", a.getSnow());
    }
}
