/*
 * Wraps reflection lookups so that a missing method or constructor gives null instead of a
 * NoSuchMethodException.
 */
package org.pelvovio.ms.config.converters;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * This class assists with obtaining reflection information without throwing
 *  unecessary exceptions.
 */
final class Reflex
{
	private Reflex() { }

	public static Method getMethodSilent(Class<?> clazz, String name, Class... args)
	{
		try
		{
			// Finds methods declared on clazz itself, of any access, but not inherited ones.
			return clazz.getDeclaredMethod(name, args);
		}
		catch(NoSuchMethodException e)
		{
			return null;
		}
	}

	public static <V> Constructor<V> getConstructorSilent(Class<V> clazz, Class... args)
	{
		try
		{
			// Finds only public constructors.
			return clazz.getConstructor(args);
		}
		catch(NoSuchMethodException e)
		{
			return null;
		}
	}
}
