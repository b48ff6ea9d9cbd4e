/*
 * Tests the PropertiesReader: it loads properties from a class path resource or a file path,
 * follows includes, and reports missing, empty or rejected values. The test methods check returned
 * values and messages in a ConfigStats.
 */
package org.pelvovio.ms.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pelvovio.ms.config.converters.GeneralConverterSingle;
import org.pelvovio.ms.config.tests.FileTesterSingle;

public class PropertiesReaderTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit builds a new instance for each test, so every test starts with empty stats.
	 */
	private final ConfigStats stats = new ConfigStats();
	private final GeneralConverterSingle<String> text = new GeneralConverterSingle<String>(String.class);

	@Test
	public void loadsFromClassPathAndConvertsAPresentValue() throws IOException
	{
		// The leading slash names a resource on the test class path rather than a file.
		PropertiesReader reader = new PropertiesReader(stats, "/values.properties");
		assertEquals(Integer.valueOf(42), reader.getValue("number", PropertiesReader.REQUIRED,
				new GeneralConverterSingle<Integer>(Integer.class)));
		assertEquals("", stats.getErrors());
	}

	@Test
	public void loadsFromAFilePath() throws IOException
	{
		File file = folder.newFile("file.properties");
		Files.write(file.toPath(), Collections.singletonList("key = value"));
		PropertiesReader reader = new PropertiesReader(stats, file.getPath());
		assertEquals("value", reader.getValue("key", PropertiesReader.REQUIRED, text));
	}

	@Test
	public void loadsEachIncludeOfACommaSeparatedList() throws IOException
	{
		// The root file lists its includes as a comma-separated value; the test expects the keys
		// of the root file and of each included file to resolve.
		PropertiesReader reader = new PropertiesReader(stats, "/root.properties");
		assertEquals("0", reader.getValue("root", PropertiesReader.REQUIRED, text));
		assertEquals("1", reader.getValue("one", PropertiesReader.REQUIRED, text));
		assertEquals("2", reader.getValue("two", PropertiesReader.REQUIRED, text));
	}

	@Test
	public void loadsACircularIncludeOnce() throws IOException
	{
		// a includes b, which includes a back: were a loaded again, its x would win.
		PropertiesReader reader = new PropertiesReader(stats, "/a.properties");
		assertEquals("b", reader.getValue("x", PropertiesReader.REQUIRED, text));
	}

	@Test(expected = IOException.class)
	public void missingFileThrows() throws IOException
	{
		// The reader loads the file in its constructor, so the failure surfaces here.
		new PropertiesReader(stats, "/no/such.properties");
	}

	@Test
	public void requiredMissingOrEmptyLogsAnError() throws IOException
	{
		PropertiesReader reader = new PropertiesReader(stats, "/values.properties");
		// An absent key and a key with an empty value give different messages, as the expected
		// error text shows.
		assertNull(reader.getValue("absent", PropertiesReader.REQUIRED, text));
		assertNull(reader.getValue("empty", PropertiesReader.REQUIRED, text));
		assertEquals("Required property: 'absent' does not exist.\n"
				+ "Required property: 'empty' has no value.\n", stats.getErrors());
	}

	@Test
	public void optionalMissingOrEmptyLogsInfo() throws IOException
	{
		PropertiesReader reader = new PropertiesReader(stats, "/values.properties");
		assertNull(reader.getValue("absent", PropertiesReader.OPTIONAL, text));
		assertNull(reader.getValue("empty", PropertiesReader.OPTIONAL, text));
		assertEquals("Optional property: 'absent' does not exist.\n"
				+ "Optional property: 'empty' has no value.\n", stats.getInfo());
		// Optional keys never add to the errors, only to the info.
		assertEquals("", stats.getErrors());
	}

	@Test
	public void valueThatFailsItsTesterIsNull() throws IOException
	{
		PropertiesReader reader = new PropertiesReader(stats, "/values.properties");
		// The path converts to a File but fails the directory check, so getValue returns null.
		assertNull(reader.getValue("file", PropertiesReader.REQUIRED,
				new GeneralConverterSingle<File>(File.class),
				new FileTesterSingle(FileTesterSingle.Type.DIRECTORY)));
	}
}
