package org.pelvovio.ms.config;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class PropertiesReader
{

	public static final boolean REQUIRED = true;
    public static final boolean OPTIONAL = false;

	private Properties properties = new Properties();
	/*
	 * An optional line to be included (@includes = /some/path/stuff.properties)
	 * which kicks off recursive addProperties calls. */
	private final String INCLUDE_SYNTAX = "@includes";
	/*
	 * To avoid circular loading the set of previously included properties files
	 * is tracked to avoid reincorporating already incorporated files.
	 */
	private Set<String> included = new HashSet<String>();

	private final ConfigStats stats;

	/*
	 * Loads the properties file at resourcePath, either as a class path
	 * resource or as a file.
	 */
	public PropertiesReader(ConfigStats stats, String resourcePath) throws IOException
	{
		this.stats = stats;
		// The root path is recorded first so an include that points back to it is not loaded
		// again.
		included.add(resourcePath);
		addProperties(resourcePath);
	}

	/*
	 * Incorporate all properties from the provided PROPERTY file.  Recursively
	 * loads other properties files referenced directly or indirectly
	 */
	private void addProperties(String resourcePath) throws IOException
	{
		// Trying to load as a resource
		InputStream inputStream = PropertiesReader.class.getResourceAsStream(resourcePath);
		if(inputStream == null)
		{
			// Trying to load as a file
			inputStream = new FileInputStream(resourcePath);
		}

		if(inputStream == null)
		{
			throw new IOException("Could not load '" + resourcePath + "'");
		}
		try(InputStream bufferedStream = new BufferedInputStream(inputStream))
		{
			// Later files overwrite keys already loaded, including the include list itself.
			properties.load(bufferedStream);
		}

		// Include paths are split on commas, and each is trimmed of surrounding white space.
		String[] includes = getValueList(INCLUDE_SYNTAX, ",");

		if(includes != null)
		{
			for(String include : includes)
			{
				include = include.trim();
				// Only the exact path string is compared, so two spellings of the same file are
				// both loaded.
				if(include != null && !included.contains(include))
				{
					included.add(include);
					addProperties(include);
				}
			}
		}
	}

	/*
	 * Returns null if the property does not exist
	 */
	private String getValue(String property)
	{
		return properties.getProperty(property);
	}

	/*
	 * Return null if the property does not exist.
	 */
	private String[] getValueList(String property, String delimeter)
	{
		String value = getValue(property);
		if(value != null)
		{
			return value.split(delimeter);
		}
		return null;
	}

	public <V> V getValue(String property, 
			boolean required, 
			Converter<V> converter, 
			Tester<V> tester)
	{
		// Converters and testers only run on a present, non-empty value, so they never receive
		// null or "" from here.
		if(checkRequired(required, property))
		{
			V converted = converter.convert(getValue(property), stats);
			if(tester != null && !tester.test(converted, stats))
			{
				// A failed test returns null just like a missing property; the reason is only in
				// the stats.
				return null;
			}
			return converted;
		}
		return null;
	}

	public <V> V getValue(String property, boolean required, Converter<V> converter)
	{
		return getValue(property, required, converter, null);
	}

	private boolean checkRequired(boolean required, String property)
	{
		String value = getValue(property);
		// Missing and empty properties are reported separately; optional ones log info, required
		// ones log an error.
		if(!required && !properties.containsKey(property))
		{
			stats.addInfo("Optional property: '" + property + "' does not exist.");
			return false;
		}

		if(!required && (value == null || value.equals("")))
		{
			stats.addInfo("Optional property: '" + property + "' has no value.");
			return false;
		}

		if(required && !properties.containsKey(property))
		{
			stats.addError("Required property: '" + property + "' does not exist.");
			return false;
		}

		if(required && (value == null || value.equals("")))
		{
			stats.addError("Required property: '" + property + "' has no value.");
			return false;
		}

		return true;
	}
}
