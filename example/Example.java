/*
 * Reads one properties file through PropertiesReader, converting each setting with a converter
 * and, for the two file settings, also checking it with a FileTesterSingle. Every reader call logs
 * into the single ConfigStats held by this Configuration subclass, and main prints those messages
 * after the values.
 */
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.pelvovio.ms.config.ConfigStats;
import org.pelvovio.ms.config.Configuration;
import org.pelvovio.ms.config.PropertiesReader;
import org.pelvovio.ms.config.converters.GeneralConverterArray;
import org.pelvovio.ms.config.converters.GeneralConverterList;
import org.pelvovio.ms.config.converters.GeneralConverterSingle;
import org.pelvovio.ms.config.tests.FileTesterSingle;

/**
 * Reads the settings of a properties file (the first argument, or example/example.properties)
 * with the library's classes, prints each value it read, then the errors, warnings and info.
 */
public class Example extends Configuration
{
	/**
	 * The modes that the "mode" setting may name; public so the library can call its valueOf.
	 */
	public static enum Mode
	{
		/**
		 * Converted by name, so the setting's text must match one of these constants exactly, as
		 * enum valueOf is case-sensitive.
		 */
		FAST, SAFE
	};

	/**
	 * Runs the example.
	 */
	public static void main(String[] args) throws IOException
	{
		Example example = new Example();
		// Set before the reader is built, so everything the reader logs lands in the stats that
		// getErrors, getWarnings and getInfo read at the end.
		example.stats = new ConfigStats();
		// Throws IOException when the file cannot be found, so main stops before reading any
		// setting.
		PropertiesReader reader = new PropertiesReader(example.stats,
				args.length > 0 ? args[0] : "example/example.properties");

		// A required key that is missing, empty or unconvertible yields null after an error is
		// logged, so the value printed below may be "null".
		Integer port = reader.getValue("port", PropertiesReader.REQUIRED,
				new GeneralConverterSingle<Integer>(Integer.class));
		Mode mode = reader.getValue("mode", PropertiesReader.REQUIRED,
				new GeneralConverterSingle<Mode>(Mode.class));
		String[] paths = reader.getValue("paths", PropertiesReader.REQUIRED,
				new GeneralConverterArray<String>(String.class));
		// The list is split on the comma given here and, as the tests show, cannot be modified.
		List<String> hosts = reader.getValue("hosts", PropertiesReader.REQUIRED,
				new GeneralConverterList<String>(String.class, ","));
		// If the path is not an existing directory the result is null and an error is logged.
		File workDir = reader.getValue("workDir", PropertiesReader.REQUIRED,
				new GeneralConverterSingle<File>(File.class),
				new FileTesterSingle(FileTesterSingle.Type.DIRECTORY));
		// The WARN level makes a failed executable check a warning rather than an error; the value
		// is still null.
		File shell = reader.getValue("shell", PropertiesReader.REQUIRED,
				new GeneralConverterSingle<File>(File.class),
				new FileTesterSingle(ConfigStats.Level.WARN, FileTesterSingle.Type.EXECUTABLE));
		// OPTIONAL turns a missing or empty key into an info message instead of an error.
		String greeting = reader.getValue("greeting", PropertiesReader.OPTIONAL,
				new GeneralConverterSingle<String>(String.class));

		System.out.println("port: " + port);
		System.out.println("mode: " + mode);
		System.out.println("paths: " + Arrays.toString(paths));
		System.out.println("hosts: " + hosts);
		System.out.println("workDir: " + workDir);
		System.out.println("shell: " + shell);
		System.out.println("greeting: " + greeting);
		// Each getter joins its level's messages, each ending in a newline, and returns an empty
		// string when there are none.
		System.out.println("errors:\n" + example.getErrors());
		System.out.println("warnings:\n" + example.getWarnings());
		System.out.println("info:\n" + example.getInfo());
	}
}
