/*
 * Checks the general converters through a PropertiesReader over the values.properties resource.
 * Single values come from a static valueOf or a String constructor, and arrays and lists from a
 * delimited value; failures return null and log an error.
 */
package org.pelvovio.ms.config.converters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.pelvovio.ms.config.ConfigStats;
import org.pelvovio.ms.config.PropertiesReader;

public class ConvertersTest
{
	/**
	 * New for each test, so each errors assert sees only that test's messages.
	 */
	private final ConfigStats stats = new ConfigStats();
	private PropertiesReader reader;

	@Before
	public void load() throws IOException
	{
		reader = new PropertiesReader(stats, "/values.properties");
	}

	/**
	 * Reads a required property and converts it to the given class with a single-value converter.
	 */
	private <V> V single(String property, Class<V> type)
	{
		return reader.getValue(property, PropertiesReader.REQUIRED, new GeneralConverterSingle<V>(type));
	}

	@Test
	public void convertsThroughValueOfOrAStringConstructor()
	{
		assertEquals(Integer.valueOf(42), single("number", Integer.class));
		assertEquals(new File("src"), single("dir", File.class));
		// Integer and TimeUnit have a static valueOf(String), while File has only a String
		// constructor, so both ways of converting are used.
		assertEquals(TimeUnit.SECONDS, single("unit", TimeUnit.class));
		assertEquals("", stats.getErrors());
	}

	@Test
	public void rejectedValueLogsItsCause()
	{
		assertNull(single("word", Integer.class));
		// The message logged starts with the exception's class name, for example when "word"
		// cannot be parsed as a number.
		assertTrue(stats.getErrors(), stats.getErrors().startsWith("java.lang.NumberFormatException"));
	}

	@Test
	public void classWithNeitherLogsAnError()
	{
		// Object has neither a valueOf(String) nor a String constructor, so nothing can be
		// converted.
		assertNull(single("word", Object.class));
		assertEquals("Class: 'java.lang.Object' does not have a proper 'valueOf' method or Constructor.\n",
				stats.getErrors());
	}

	@Test
	public void arraySplitsOnTheDefaultDelimiterAndTrims()
	{
		assertArrayEquals(new String[] { "a", "b", "c" }, reader.getValue("parts", PropertiesReader.REQUIRED,
				new GeneralConverterArray<String>(String.class)));
	}

	@Test
	public void arraySplitsOnADelimiterThatIsSet()
	{
		GeneralConverterArray<String> converter = new GeneralConverterArray<String>(String.class);
		// With a comma set, a value such as "x, y" splits at the comma and the parts are trimmed.
		converter.setDelimeter(",");
		assertArrayEquals(new String[] { "x", "y" }, reader.getValue("commas", PropertiesReader.REQUIRED, converter));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void listHoldsTheValuesInOrderAndIsReadOnly()
	{
		List<String> list = reader.getValue("parts", PropertiesReader.REQUIRED,
				new GeneralConverterList<String>(String.class));
		assertEquals(Arrays.asList("a", "b", "c"), list);
		// The add must throw to pass; the equality check above must hold first, or the test fails
		// with an assertion error instead.
		list.add("d");
	}
}
