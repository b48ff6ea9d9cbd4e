/*
 * Writes a directory, a plain file and an executable file into a temporary folder, plus a
 * properties file naming them. Each test reads those paths through FileTesterSingle checks. A
 * failed check returns null and logs a message at the tester's level, an error unless a level is
 * given.
 */
package org.pelvovio.ms.config.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pelvovio.ms.config.ConfigStats;
import org.pelvovio.ms.config.PropertiesReader;
import org.pelvovio.ms.config.converters.GeneralConverterSingle;

public class FileTesterSingleTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ConfigStats stats = new ConfigStats();
	private PropertiesReader reader;
	private File dir;
	private File plain;
	private File executable;

	@Before
	public void writeFiles() throws IOException
	{
		dir = folder.newFolder("dir");
		plain = folder.newFile("plain");
		executable = folder.newFile("run");
		// Only this file gets the executable flag, so the plain file differs from it in that
		// alone.
		executable.setExecutable(true);
		File properties = folder.newFile("files.properties");
		// The folder's paths are absolute, so the values name the created files wherever the test
		// runs.
		Files.write(properties.toPath(), Arrays.asList("dir = " + dir, "plain = " + plain, "run = " + executable));
		reader = new PropertiesReader(stats, properties.getPath());
	}

	private File check(String property, FileTesterSingle tester)
	{
		return reader.getValue(property, PropertiesReader.REQUIRED, new GeneralConverterSingle<File>(File.class), tester);
	}

	@Test
	public void directoryPassesADirectoryAndRefusesAFile()
	{
		FileTesterSingle tester = new FileTesterSingle(FileTesterSingle.Type.DIRECTORY);
		assertEquals(dir, check("dir", tester));
		assertNull(check("plain", tester));
		// A passing check logs nothing, so the only error is the one for the plain file.
		assertEquals("'" + plain + "' is not a valid path to an existing directory.\n", stats.getErrors());
	}

	@Test
	public void executablePassesAnExecutableFileOnly()
	{
		FileTesterSingle tester = new FileTesterSingle(FileTesterSingle.Type.EXECUTABLE);
		assertEquals(executable, check("run", tester));
		// A directory is refused even if it carries execute permission, since the check wants an
		// executable file.
		assertNull(check("dir", tester));
		assertNull(check("plain", tester));
		assertEquals("'" + dir + "' is not a valid path to an executable file.\n"
				+ "'" + plain + "' is not a valid path to an executable file.\n", stats.getErrors());
	}

	@Test
	public void failureIsLoggedAtTheTestersLevel()
	{
		// At WARN level the failure still returns null but goes to the warnings, leaving the
		// errors empty.
		assertNull(check("plain", new FileTesterSingle(ConfigStats.Level.WARN, FileTesterSingle.Type.DIRECTORY)));
		assertEquals("", stats.getErrors());
		assertEquals("'" + plain + "' is not a valid path to an existing directory.\n", stats.getWarnings());
	}
}
