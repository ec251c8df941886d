package weather.utils;

import alain.core.utils.Config;
import alain.core.utils.MapSet;
import alain.core.utils.Operator;

/**
 * Configuration class for Weather application.
 */
public class WeatherConfig {
	/** Configuration file name */
	public static String CONFIGFILE = "weather.config.xml";

	/**
	 * Default constructor.
	 */
	public WeatherConfig() {
	}

	/**
	 * Get the default weather url
	 * 
	 * @return String Url
	 */
	public static String weatherUrl() {
		String url = "";
		if (Operator.hasValue(url) == false) {
			return "http://forecast.dallanor.gov/MapClick.php?lat=34.09950&lon=-118.41400&FcstType=dwml";
		} else {
			return Config.decipherUrl(url);
		}
	}

	/**
	 * Get the weather refresh interval in hours.
	 * 
	 * @return String Refresh hours
	 */
	public static String refresh() {
		// The interval comes from the refresh node of CONFIGFILE and is passed through
		// Config.decipherUrl.
		String hrs = getString("refresh");
		if (Operator.hasValue(hrs) == false) {
			// A missing or empty node gives 2 hours; the value is returned as a String, so callers
			// must parse it.
			return "2";
		} else {
			return Config.decipherUrl(hrs);
		}
	}

	/**
	 * Return the JNDI Lookup code for the given datasource.
	 * 
	 * @param datasource
	 *            -- Datasource to search on.
	 * @return JNDI lookup code.
	 */
	public static String jndi(String datasource) {
		return Config.jndi(datasource);
	}

	/**
	 * Return String for given nodename.
	 * 
	 * @param nodename
	 *            to search on
	 * @return String value of node
	 */
	public static String getString(String nodename) {
		// Every lookup in this class reads the same file named by CONFIGFILE.
		return Config.getString(CONFIGFILE, nodename);
	}

	/**
	 * Return size of a node array given nodename.
	 * 
	 * @param nodename
	 *            to search on
	 * @return int Size of node array
	 */
	public static int size(String nodename) {
		return Config.size(CONFIGFILE, nodename);
	}

	/**
	 * Get leaf value for node
	 * 
	 * @param nodenames
	 *            -- Node to search on
	 * @return Mapset Collection of results
	 */
	public static MapSet getConfig(String[] nodenames) {
		return Config.getConfig(CONFIGFILE, nodenames);
	}

	/**
	 * Get import tool given node search string.
	 * 
	 * @param tool
	 *            -- Importer tool name
	 * @return Nodename of matching importer
	 */
	public static String importTool(String tool) {
		return Config.importTool(CONFIGFILE, tool);
	}

}
