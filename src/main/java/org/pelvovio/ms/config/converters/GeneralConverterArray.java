package org.pelvovio.ms.config.converters;

import java.lang.reflect.Array;

import org.pelvovio.ms.config.ConfigStats;
import org.pelvovio.ms.config.Converter;

/**
 * A converter for arrays of {@link Object}s of a given class.  This class uses
 * {@link GeneralConverterSingle} to convert a multi-value {@link String} to its
 * constituent single values, then performs a cast on these values to 
 * return an array of the given type.
 * 
 * @param <V> The type to which this {@link Converter} will convert the values
 */
public class GeneralConverterArray<V> implements Converter<V[]>
{
	private Class<V> type;
	private String delimiter;

	public GeneralConverterArray(Class<V> clazz, String delimiter)
	{
		type = clazz;
		this.delimiter = delimiter;
	}

	public GeneralConverterArray(Class<V> clazz)
	{
		this(clazz, ":");
	}

	public void setDelimeter(String delimiter)
	{
		this.delimiter = delimiter;
	}

	public V[] convert(String values, ConfigStats stats)
	{
		GeneralConverterSingle<V> convertSingle = new GeneralConverterSingle<V>(type);
		// split is a regex, and trailing empty fields are dropped, so "1:2:" yields two elements
		// while an empty string yields one empty element.
		String[] valueArray = values.split(delimiter);

		// See Compiler Warning here.
		V[] objectArray = (V[]) Array.newInstance(type, valueArray.length);
		for(int i = 0; i < objectArray.length; ++i)
		{
			objectArray[i] = convertSingle.convert(valueArray[i].trim(), stats);
		}

		return objectArray;
	}

}
