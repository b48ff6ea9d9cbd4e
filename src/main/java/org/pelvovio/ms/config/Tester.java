package org.pelvovio.ms.config;

/**
 * Interface definition for a method of testing the validity of the state of an
 * object of the specified type.
 * 
 * @param <T> The type of object this {@link Tester} tests
 */
public interface Tester<T>
{
	/**
	 * Tests the state of an object and logs any errors, warnings, or informational
	 * messages in the provided set of {@link ConfigStats}
	 * @param object The object to test
	 * @param stats The set of {@link ConfigStats} to log error, warnings, and
	 * informational messages
	 * @return True if the object passes the test, false otherwise
	 */
	public boolean test(T object, ConfigStats stats);
}
