/*
 * Logs messages at mixed levels into one ConfigStats and checks that a Configuration holding it
 * returns each level's messages separately, in the order added.
 */
package org.pelvovio.ms.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigStatsTest
{
	@Test
	public void keepsEachLevelApartInOrderAndConfigurationHandsThemOn()
	{
		final ConfigStats messages = new ConfigStats();
		messages.addMessage("e1", ConfigStats.Level.ERROR);
		messages.addMessage("w", ConfigStats.Level.WARN);
		messages.addMessage("i", ConfigStats.Level.INFO);
		messages.addMessage("e2", ConfigStats.Level.ERROR);
		Configuration configuration = new Configuration()
		{
			{
				stats = messages;
			}
		};
		// The two errors come back in the order they were added, with the warning and the info
		// between them left out.
		assertEquals("e1\ne2\n", configuration.getErrors());
		assertEquals("w\n", configuration.getWarnings());
		assertEquals("i\n", configuration.getInfo());
	}
}
