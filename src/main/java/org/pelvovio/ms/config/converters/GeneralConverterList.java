package org.pelvovio.ms.config.converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.pelvovio.ms.config.ConfigStats;
import org.pelvovio.ms.config.Converter;

/**
 * A converter for lists of {@link Object}s of a given class.  This class uses
 * {@link GeneralConverterSingle} to convert a multi-value {@link String} to its
 * constituent single values, then performs a cast on these values to 
 * return a list of the given type.
 * 
 * @param <V> The type to which this {@link Converter} will convert the values
 */
public class GeneralConverterList<V> implements Converter<List<V> >
{
	private Class<V> type;
	private String delimiter;

	public GeneralConverterList(Class<V> clazz, String delimiter)
	{
		type = clazz;
		this.delimiter = delimiter;
	}

	public GeneralConverterList(Class<V> clazz)
	{
		this(clazz, ":");
	}

	public void setDelimeter(String delimiter)
	{
		this.delimiter = delimiter;
	}

	public List<V> convert(String values, ConfigStats stats)
	{
		GeneralConverterSingle<V> convertSingle = new GeneralConverterSingle<V>(type);
		// split takes a regex, so a delimiter such as "|" or "." must be escaped.
		String[] valueArray = values.split(delimiter);

		List<V> objectList = new ArrayList<V>(valueArray.length);
		for(String value : valueArray)
		{
			objectList.add(convertSingle.convert(value.trim(), stats));
		}

		// The returned list is read-only and can contain nulls for values that failed to convert.
		return Collections.unmodifiableList(objectList);
	}

}
