package org.pelvovio.ms.config;

/**
 * Instances of this class are used to store information about a specific
 * validation run.
 */
public class ConfigStats
{
	/*
	 * Defining default log levels.
	 * These represent different message types the config package will use. 
	 */
	public static enum Level
	{
		ERROR, WARN, INFO
	};

	/**
	 * Each buffer holds its messages in the order they were added, each followed by a newline, so
	 * an empty string means none were logged.
	 */
	private final StringBuilder errors = new StringBuilder();
	private final StringBuilder warnings = new StringBuilder();
	private final StringBuilder info = new StringBuilder();

	public ConfigStats() { }

	/**
	 * Adds the given message at the given level
	 * @param message Message to report
	 * @param level Level of severity
	 */
	public void addMessage(String message, Level level)
	{
		// A null level throws a NullPointerException from the switch rather than being dropped.
		switch(level)
		{
		case ERROR: addError(message);
		break;
		case WARN: addWarning(message);
		break;
		case INFO: addInfo(message);
		break;
		}
	}

	/**
	 * Adds an error message
	 */
	public final void addError(String message) { errors.append(message).append("\n"); }

	/**
	 * Adds a warning message
	 */
	public final void addWarning(String message) { warnings.append(message).append("\n"); }

	/**
	 * Adds an info message
	 */
	public final void addInfo(String message) { info.append(message).append("\n"); }

	/**
	 * Stored error messages.
	 */
	public final String getErrors() { return errors.toString(); }

	/**
	 * Stored warning messages.
	 */
	public final String getWarnings() { return warnings.toString(); }

	/**
	 * Stored info messages.
	 */
	public final String getInfo() { return info.toString(); }
}
