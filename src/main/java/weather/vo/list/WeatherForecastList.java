/*
 * Keeps WeatherForecastVO objects in a MapSet keyed by an int id and reads them back with a cast
 * that never returns null. A missing, null or wrongly typed entry yields a new, empty
 * WeatherForecastVO instead.
 */
package weather.vo.list;

import alain.core.utils.MapSet;
import alain.core.utils.Operator;

import weather.vo.WeatherForecastVO;

public class WeatherForecastList extends MapSet
{
	/**
	 * Keys by the VO's own forecast id; the two-argument form lets the caller choose the key.
	 */
	public void setVO( WeatherForecastVO vo )
	{
		set(vo.getWeatherForeCastId(),vo);
	}
	public void setVO( int id, WeatherForecastVO vo )
	{
		set(id,vo);
	}
	
	public int getId()
	{
		return Operator.toInt( FIELD, -1);
	}
	
	public WeatherForecastVO getVO()
	{
		WeatherForecastVO rs = new WeatherForecastVO();
				
				try
				{
					rs = (WeatherForecastVO)VALUE;
					if( rs == null )
					{
						rs = new WeatherForecastVO();
					}
				}
				catch( Exception ex )
				{
					rs = new WeatherForecastVO();
				}
				return rs;

	}
	
	public WeatherForecastVO getVO( int cityid )
	{
		WeatherForecastVO rs = new WeatherForecastVO();
		
		try {

			rs = (WeatherForecastVO) get(cityid);

			if (rs == null) {
				rs = new WeatherForecastVO();
			}
		} catch (Exception ex) {
			rs = new WeatherForecastVO();
		}
		return rs;
	}
}
