/*
 * Exposes the error, warning and info text collected in the shared ConfigStats.
 */
package org.pelvovio.ms.config;

public class Configuration
{

	protected ConfigStats stats;

	public String getErrors() { return stats.getErrors(); }

	public String getWarnings() { return stats.getWarnings(); }

	public String getInfo() { return stats.getInfo(); }
}
