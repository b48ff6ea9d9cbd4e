/*
 * Checks that a File is an existing directory or an executable regular file, depending on the
 * chosen Type. On failure it logs a message at the configured Level into the given ConfigStats and
 * returns false.
 */
package org.pelvovio.ms.config.tests;

import java.io.File;

import org.pelvovio.ms.config.ConfigStats;
import org.pelvovio.ms.config.Tester;

/**
 * This class tests to determine if a {@link File} of the given type and
 * configuration exists.
 */
public class FileTesterSingle implements Tester<File>
{
	public static enum Type
	{
		DIRECTORY, EXECUTABLE
	};

	private ConfigStats.Level level;
	private Type type;

	public FileTesterSingle(Type type)
	{
		// Failures default to ERROR level.
		this(ConfigStats.Level.ERROR, type);
	}

	public FileTesterSingle(ConfigStats.Level level, Type type)
	{
		this.level = level;
		this.type = type;
	}

	public void setLevel(ConfigStats.Level level)
	{
		this.level = level;
	}

	public void setType(Type type)
	{
		this.type = type;
	}

	public boolean test(File file, ConfigStats stats)
	{
		switch(type)
		{
		case DIRECTORY: return testDirectory(file, stats);
		case EXECUTABLE: return testExecutable(file, stats);
		}
		/*
		 * We should never get here.
		 */
		return false;
	}

	public boolean testDirectory(File directory, ConfigStats stats)
	{
		if(!directory.isDirectory())
		{
			// The level comes from the field, so the same failure can be logged as an error, a
			// warning or info.
			stats.addMessage("'" + directory.getPath() + "' is not a valid " + 
					"path to an existing directory.", level);
			return false;
		}
		return true;
	}

	public boolean testExecutable(File executable, ConfigStats stats)
	{
		// Both checks are needed because a directory can report canExecute as true; isFile rules
		// that case out.
		if(!executable.isFile() || !executable.canExecute())
		{
			stats.addMessage("'" + executable.getPath() + "' is not a valid " + 
					"path to an executable file.", level);
			return false;
		}
		return true;
	}
}
