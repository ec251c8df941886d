/*
 * Holds one forecast period as 32 public String fields, each starting as the empty string, with a
 * plain getter and setter per field. update merges another instance into this one field by field.
 * It copies a value only when Operator.hasValue passes on the source's value, so a held value
 * survives wherever that check fails.
 */
package weather.vo;

import alain.core.utils.Operator;

public class weatherVO2
{
	/**
	 * Every value, numbers included, is kept as text, and the fields are public, so callers can
	 * also write them without the setters.
	 */
	public String LAYOUT_KEY = "";
	public String PERIOD_NAME = "";
	public String START_TIME = "";
	public String END_TIME = "";
	public String TEMPERATURE_MAXIMUM = "";
	public String TEMPERATURE_MAXIMUM_UNIT = "";
	public String TEMPERATURE_MINIMUM = "";
	public String TEMPERATURE_MINIMUM_UNIT = "";
	/**
	 * TEMPERATURE_HOUR and its unit are reached through getTemperature, setTemperature,
	 * getTemperatureUnit and setTemperatureUnit, which have no qualifier in their names.
	 */
	public String TEMPERATURE_HOUR = "";
	public String TEMPERATURE_HOUR_UNIT = "";
	public String TEMPERATURE_APPARENT = "";
	public String TEMPERATURE_APPARENT_UNIT = "";
	public String DEW_POINT = "";
	public String DEW_POINT_UNIT = "";
	public String CLOUD_AMOUNT = "";
	public String CLOUD_AMOUNT_UNIT = "";
	public String HAZARD_CODE = "";
	public String HAZARD_PHENOMENA = "";
	public String HAZARD_SIGNIFICANCE = "";
	public String HAZARD_TYPE = "";
	public String HAZARD_URL = "";
	public String ICON_URL = "";
	public String PRECIPITATION = "";
	public String PRECIPITATION_UNIT = "";
	public String SNOW = "";
	public String SNOW_UNIT = "";
	public String WIND_SPEED = "";
	public String WIND_SPEED_TYPE = "";
	public String WIND_SPEED_UNIT = "";
	public String WIND_DIRECTION = "";
	public String WIND_DIRECTION_TYPE = "";
	public String WIND_DIRECTION_UNIT = "";

	/**
	 * Merges vo into this object, one field at a time, so a partial source changes only the fields
	 * it supplies. vo must not be null, since its getters are called without a check. All 32
	 * fields are covered, each with its own test, so the order of the steps carries no dependency.
	 */
	public void update(weatherVO2 vo)
	{
		String s = vo.getLayoutKey();
		if (Operator.hasValue(s))
		{
			setLayoutKey(s);
		}
		s = vo.getPeriodName();
		if (Operator.hasValue(s))
		{
			setPeriodName(s);
		}
		s = vo.getStartTime();
		if (Operator.hasValue(s))
		{
			setStartTime(s);
		}
		s = vo.getEndTime();
		if (Operator.hasValue(s))
		{
			setEndTime(s);
		}
		// The unqualified temperature here is the TEMPERATURE_HOUR value of the source.
		s = vo.getTemperature();
		if (Operator.hasValue(s))
		{
			setTemperature(s);
		}
		s = vo.getApparentTemperature();
		if (Operator.hasValue(s))
		{
			setApparentTemperature(s);
		}
		s = vo.getMaximumTemperature();
		if (Operator.hasValue(s))
		{
			setMaximumTemperature(s);
		}
		s = vo.getMinimumTemperature();
		if (Operator.hasValue(s))
		{
			setMinimumTemperature(s);
		}
		// Units are checked apart from their values. A unit that fails Operator.hasValue keeps the
		// earlier unit even when the value above was replaced, so a value and its unit can come
		// from different updates.
		s = vo.getTemperatureUnit();
		if (Operator.hasValue(s))
		{
			setTemperatureUnit(s);
		}
		s = vo.getApparentTemperatureUnit();
		if (Operator.hasValue(s))
		{
			setApparentTemperatureUnit(s);
		}
		s = vo.getMaximumTemperatureUnit();
		if (Operator.hasValue(s))
		{
			setMaximumTemperatureUnit(s);
		}
		s = vo.getMinimumTemperatureUnit();
		if (Operator.hasValue(s))
		{
			setMinimumTemperatureUnit(s);
		}
		s = vo.getCloudAmount();
		if (Operator.hasValue(s))
		{
			setCloudAmount(s);
		}
		s = vo.getCloudAmountUnit();
		if (Operator.hasValue(s))
		{
			setCloudAmountUnit(s);
		}
		// The five hazard fields are merged independently, so code, phenomena, significance, type
		// and URL may end up coming from different updates.
		s = vo.getHazardCode();
		if (Operator.hasValue(s))
		{
			setHazardCode(s);
		}
		s = vo.getHazardPhenomena();
		if (Operator.hasValue(s))
		{
			setHazardPhenomena(s);
		}
		s = vo.getHazardSignificance();
		if (Operator.hasValue(s))
		{
			setHazardSignificance(s);
		}
		s = vo.getHazardType();
		if (Operator.hasValue(s))
		{
			setHazardType(s);
		}
		s = vo.getHazardUrl();
		if (Operator.hasValue(s))
		{
			setHazardUrl(s);
		}
		s = vo.getIconUrl();
		if (Operator.hasValue(s))
		{
			setIconUrl(s);
		}
		// Dew point is merged after the hazard and icon fields; each step only reads vo and sets
		// one field here.
		s = vo.getDewPoint();
		if (Operator.hasValue(s))
		{
			setDewPoint(s);
		}
		s = vo.getDewPointUnit();
		if (Operator.hasValue(s))
		{
			setDewPointUnit(s);
		}
		s = vo.getPrecipitation();
		if (Operator.hasValue(s))
		{
			setPrecipitation(s);
		}
		s = vo.getPrecipitationUnit();
		if (Operator.hasValue(s))
		{
			setPrecipitationUnit(s);
		}
		s = vo.getSnow();
		if (Operator.hasValue(s))
		{
			setSnow(s);
		}
		s = vo.getSnowUnit();
		if (Operator.hasValue(s))
		{
			setSnowUnit(s);
		}
		// Wind speed and wind direction each carry a value, a type and a unit, merged one at a
		// time like the rest.
		s = vo.getWindSpeed();
		if (Operator.hasValue(s))
		{
			setWindSpeed(s);
		}
		s = vo.getWindSpeedType();
		if (Operator.hasValue(s))
		{
			setWindSpeedType(s);
		}
		s = vo.getWindSpeedUnit();
		if (Operator.hasValue(s))
		{
			setWindSpeedUnit(s);
		}
		s = vo.getWindDirection();
		if (Operator.hasValue(s))
		{
			setWindDirection(s);
		}
		s = vo.getWindDirectionType();
		if (Operator.hasValue(s))
		{
			setWindDirectionType(s);
		}
		s = vo.getWindDirectionUnit();
		if (Operator.hasValue(s))
		{
			setWindDirectionUnit(s);
		}
	}

	/**
	 * Getters return the stored string as is, and setters store whatever they are given with no
	 * check.
	 */
	public String getLayoutKey()
	{
		return LAYOUT_KEY;
	}

	public void setLayoutKey(String layoutkey)
	{
		LAYOUT_KEY = layoutkey;
	}

	public String getPeriodName()
	{
		return PERIOD_NAME;
	}

	public void setPeriodName(String periodname)
	{
		PERIOD_NAME = periodname;
	}

	public String getStartTime()
	{
		return START_TIME;
	}

	public void setStartTime(String starttime)
	{
		START_TIME = starttime;
	}

	public String getEndTime()
	{
		return END_TIME;
	}

	public void setEndTime(String endtime)
	{
		END_TIME = endtime;
	}

	/**
	 * Maximum and minimum temperatures keep their own units, apart from TEMPERATURE_HOUR_UNIT.
	 */
	public void setMaximumTemperature(String s)
	{
		TEMPERATURE_MAXIMUM = s;
	}

	public String getMaximumTemperature()
	{
		return TEMPERATURE_MAXIMUM;
	}

	public void setMaximumTemperatureUnit(String s)
	{
		TEMPERATURE_MAXIMUM_UNIT = s;
	}

	public String getMaximumTemperatureUnit()
	{
		return TEMPERATURE_MAXIMUM_UNIT;
	}

	public void setMinimumTemperature(String s)
	{
		TEMPERATURE_MINIMUM = s;
	}

	public String getMinimumTemperature()
	{
		return TEMPERATURE_MINIMUM;
	}

	public void setMinimumTemperatureUnit(String s)
	{
		TEMPERATURE_MINIMUM_UNIT = s;
	}

	public String getMinimumTemperatureUnit()
	{
		return TEMPERATURE_MINIMUM_UNIT;
	}

	public void setCloudAmount(String s)
	{
		CLOUD_AMOUNT = s;
	}

	public String getCloudAmount()
	{
		return CLOUD_AMOUNT;
	}

	public void setCloudAmountUnit(String s)
	{
		CLOUD_AMOUNT_UNIT = s;
	}

	public String getCloudAmountUnit()
	{
		return CLOUD_AMOUNT_UNIT;
	}

	public String getHazardCode()
	{
		return HAZARD_CODE;
	}

	public void setHazardCode(String hazard_code)
	{
		HAZARD_CODE = hazard_code;
	}

	public String getHazardPhenomena()
	{
		return HAZARD_PHENOMENA;
	}

	public void setHazardPhenomena(String hazard_phenomena)
	{
		HAZARD_PHENOMENA = hazard_phenomena;
	}

	public String getHazardSignificance()
	{
		return HAZARD_SIGNIFICANCE;
	}

	public void setHazardSignificance(String hazard_significance)
	{
		HAZARD_SIGNIFICANCE = hazard_significance;
	}

	public String getHazardType()
	{
		return HAZARD_TYPE;
	}

	public void setHazardType(String hazard_type)
	{
		HAZARD_TYPE = hazard_type;
	}

	public String getHazardUrl()
	{
		return HAZARD_URL;
	}

	public void setHazardUrl(String hazard_url)
	{
		HAZARD_URL = hazard_url;
	}

	public String getIconUrl()
	{
		return ICON_URL;
	}

	public void setIconUrl(String url)
	{
		ICON_URL = url;
	}

	/**
	 * Reads TEMPERATURE_HOUR, the field that update fills from the source's getTemperature.
	 */
	public String getTemperature()
	{
		return TEMPERATURE_HOUR;
	}

	public void setTemperature(String s)
	{
		TEMPERATURE_HOUR = s;
	}

	public String getTemperatureUnit()
	{
		return TEMPERATURE_HOUR_UNIT;
	}

	public void setTemperatureUnit(String s)
	{
		TEMPERATURE_HOUR_UNIT = s;
	}

	public String getApparentTemperature()
	{
		return TEMPERATURE_APPARENT;
	}

	public void setApparentTemperature(String s)
	{
		TEMPERATURE_APPARENT = s;
	}

	public String getApparentTemperatureUnit()
	{
		return TEMPERATURE_APPARENT_UNIT;
	}

	public void setApparentTemperatureUnit(String s)
	{
		TEMPERATURE_APPARENT_UNIT = s;
	}

	public String getDewPoint()
	{
		return DEW_POINT;
	}

	public void setDewPoint(String s)
	{
		DEW_POINT = s;
	}

	public String getDewPointUnit()
	{
		return DEW_POINT_UNIT;
	}

	public void setDewPointUnit(String s)
	{
		DEW_POINT_UNIT = s;
	}

	/**
	 * Precipitation and snow amounts are text like every other value here; any arithmetic needs a
	 * conversion by the caller, such as Operator.toInt.
	 */
	public String getPrecipitation()
	{
		return PRECIPITATION;
	}

	public void setPrecipitation(String s)
	{
		PRECIPITATION = s;
	}

	public String getPrecipitationUnit()
	{
		return PRECIPITATION_UNIT;
	}

	public void setPrecipitationUnit(String s)
	{
		PRECIPITATION_UNIT = s;
	}

	public String getSnow()
	{
		return SNOW;
	}

	public void setSnow(String s)
	{
		SNOW = s;
	}

	public String getSnowUnit()
	{
		return SNOW_UNIT;
	}

	public void setSnowUnit(String s)
	{
		SNOW_UNIT = s;
	}

	public String getWindSpeed()
	{
		return WIND_SPEED;
	}

	public void setWindSpeed(String s)
	{
		WIND_SPEED = s;
	}

	public String getWindSpeedType()
	{
		return WIND_SPEED_TYPE;
	}

	public void setWindSpeedType(String s)
	{
		WIND_SPEED_TYPE = s;
	}

	public String getWindSpeedUnit()
	{
		return WIND_SPEED_UNIT;
	}

	public void setWindSpeedUnit(String s)
	{
		WIND_SPEED_UNIT = s;
	}

	public String getWindDirection()
	{
		return WIND_DIRECTION;
	}

	public void setWindDirection(String s)
	{
		WIND_DIRECTION = s;
	}

	public String getWindDirectionType()
	{
		return WIND_DIRECTION_TYPE;
	}

	public void setWindDirectionType(String s)
	{
		WIND_DIRECTION_TYPE = s;
	}

	public String getWindDirectionUnit()
	{
		return WIND_DIRECTION_UNIT;
	}

	/**
	 * This is the last getter and setter pair. A new field needs a declaration, a getter, a setter
	 * and its own step in update, or merges will not carry it over.
	 */
	public void setWindDirectionUnit(String s)
	{
		WIND_DIRECTION_UNIT = s;
	}
}
