/*
 * Stores weatherVO entries in a MapSet keyed by start-time strings and looks them up by key, by
 * position or by calendar day. For the day lookups, each key is split at "T" into a date part and
 * an optional time part. The date part is matched against a Timekeeper by DATECODE, and the first
 * ":"-separated field of the time part is read as an hour. Each getter falls back to a new, empty
 * weatherVO instead of null.
 */
package weather.vo.list;

import alain.core.utils.MapSet;
import alain.core.utils.Operator;
import alain.core.utils.Timekeeper;

import weather.vo.weatherVO;

public class weatherList extends MapSet
{
	public void setVO( String starttime, weatherVO vo )
	{
		set(starttime,vo);
	}
	
	public String getField()
	{
		return FIELD;
	}
	
	public weatherVO getVO()
	{
		weatherVO rs = new weatherVO();
		
				try
				{
					rs = (weatherVO)VALUE;
					if( rs == null )
					{
						rs = new weatherVO();
					}
				}
				catch( Exception ex )
				{
					rs = new weatherVO();
				}
				return rs;

	}
	
	public weatherVO getVO( String starttime )
	{
		weatherVO rs = new weatherVO();
		
				try
				{
					rs = (weatherVO)get(starttime);
					if( rs == null )
					{
						rs = new weatherVO();
					}
				}
				catch( Exception ex )
				{
					rs = new weatherVO();
				}
				return rs;
				
	}
	
	public weatherVO getVO( int idx )
	{
		weatherVO rs = new weatherVO();
		
				try
				{
					rs = (weatherVO)getIndex(idx);
					if( rs == null )
					{
						rs = new weatherVO();
					}
				}
				catch( Exception ex )
				{
					rs = new weatherVO();
				}
				return rs;
	
	}

	/**
	 * Picks one entry for the day of date, starting with the first key that falls on that day.
	 * That entry is then replaced by the matching one with the highest hour below date's
	 * HOUR_OF_DAY. Example: keys at 06, 12 and 18 with date at 14:00 give the 12 entry, in any
	 * iteration order. If no key falls on that day, the result is an empty weatherVO.
	 */
	public weatherVO getVO( Timekeeper date )
	{
		createIterator();
		boolean first = true;
		weatherVO w = new weatherVO();
		int sel_h = -1;
		while( next() )
		{
			String[] starttime = Operator.split(FIELD,"T");
			if( Operator.hasValue(starttime) == true && starttime.length > 0 )
			{
				Timekeeper datecode = new Timekeeper();
				datecode.setDate(starttime[0]);
				if( datecode.DATECODE() == date.DATECODE() )
				{
					if( first == true )
					{
						w = getVO();
						first = false;
					}
					
					if( starttime.length > 1 )
					{
						// keep the latest entry of that day that starts before the given hour
						String[] time = Operator.split(starttime[1],":");
						if( Operator.hasValue(time) == true && time.length > 0 )
						{
							int h = Operator.toInt( time[0] );
							if( date.HOUR_OF_DAY() > h )
							{
								if(h>sel_h){
									w = getVO();
									sel_h = h;
									first = false;
								}
							}
						}
					}
					else
					{
						// A key with no time part ends the search and overrides any entry chosen
						// so far.
						w = getVO();
						break;
					}
					
				}
			}
		}
		return w;
	}

	/**
	 * Copies every entry whose key falls on date's day into a new list under the same key.
	 */
	public weatherList getDate( Timekeeper date )
	{
		weatherList list = new weatherList();
		createIterator();
		while( next() )
		{
			String[] starttime = Operator.split(FIELD,"T");
			if( Operator.hasValue(starttime) == true && starttime.length > 0 )
			{
				Timekeeper datecode = new Timekeeper();
				datecode.setDate(starttime[0]);
				if( datecode.DATECODE() == date.DATECODE() )
				{
					weatherVO vo = getVO();
					list.setVO(getField(),vo);
				}
			}
		}
		return list;
	}

}
