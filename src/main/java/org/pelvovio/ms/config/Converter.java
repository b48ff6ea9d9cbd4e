package org.pelvovio.ms.config;

/**
 * Interface that represents a method by which a {@link String} is converted to
 * a given type.
 * 
 * @param <T> The type to which the {@link String} will be converted.
 */
public interface Converter<T>
{
	/**
	 * Converts a given {@link String} to the given type and logs any errors, 
	 * warnings, or informational messages in the provided set of 
	 * {@link ConfigStats}
	 *  
	 * @param value The {@link String} to convert
	 * @param stats The set of {@link ConfigStats} to store the results
	 * @return The converted {@link String}
	 */
	public T convert(String value, ConfigStats stats);
}
