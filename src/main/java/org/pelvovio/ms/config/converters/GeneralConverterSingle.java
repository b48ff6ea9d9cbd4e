package org.pelvovio.ms.config.converters;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.pelvovio.ms.config.ConfigStats;
import org.pelvovio.ms.config.Converter;

/**
 * A generic class for converting a {@link String} to an {@link Object} of a given
 * type.  Given that a {@link String} can represent many different class types,
 * this class is very flexible in that it allows the user to specify the type
 * to which the {@link String} will be converted.
 * 
 * @param <V> The type to which this {@link Converter} will convert the values
 */
public class GeneralConverterSingle<V> implements Converter<V>
{
	private Class<V> type;
	/*
	 * Two possible methods of creating a value:
	 * 
	 * 1. valueOf method declared for the class.
	 * 2. Public constructor per class with a single String parameter.
	 * 
	 * Only one method should be populated.
	 */
	private Method valueOfMethod;
	private Constructor<V> constructor;

	public GeneralConverterSingle(Class<V> clazz)
	{
		type = clazz;
		selectMethod();
	}

	private void selectMethod()
	{
		constructor = null;

		/*
		 * The order of operations is getting info about the valueOf method,
		 * and if that's not it, seeing if we have a one parameter constructor.
		 */
		valueOfMethod = Reflex.getMethodSilent(type, "valueOf", String.class);
		if(!isValidValueOf(valueOfMethod))
		{
			valueOfMethod = null;
			// The constructor is used only when no valid valueOf exists; if neither exists both
			// stay null and convert reports an error.
			constructor = Reflex.getConstructorSilent(type, String.class);
		}
	}

	public V convert(String value, ConfigStats stats)
	{
		try
		{
			/*
			 * Try the method of creation we've found
			 */
			if(valueOfMethod != null)
			{
				// valueOf is static, so the receiver passed is null.
				return type.cast(valueOfMethod.invoke(null, value));
			}
			else if(constructor != null)
			{
				return constructor.newInstance(value);
			}
			else
			{
				stats.addError("Class: '" + type.getName() + "' does not have " + 
						"a proper 'valueOf' method or Constructor.");
				return null;
			}
			/*
			 * There are three possible checked exceptions:
			 * 
			 * InstantiationException - the class cannot be instantiated
			 * IllegalAccessException - method not public
			 * InvocationTargetException - method threw an unhandled exception. 
			 * This last case reports the cause instead.
			 */
		}
		catch(InstantiationException e)
		{
			stats.addError(e.toString());
			return null;
		}
		catch(IllegalAccessException e)
		{
			stats.addError(e.toString());
			return null;
		}
		catch(InvocationTargetException e)
		{
			// The cause is the exception thrown inside valueOf or the constructor, such as a
			// NumberFormatException for "abc".
			stats.addError(e.getCause().toString());
			return null;
		}
	}

	/*
	 * A valueOf method is valid if it is public static and returns the
	 * provided type.
	 * 
	 * Noteably not tested are:
	 * 1. Restricted exceptions
	 * 2. If the method is final
	 */
	private boolean isValidValueOf(Method valueOf)
	{
		if(valueOf == null)
		{
			return false;
		}

		int modifiers = valueOf.getModifiers();
		// The return type must equal the class exactly; a subtype or primitive return is rejected.
		if(Modifier.isPublic(modifiers) && 
				Modifier.isStatic(modifiers) &&
				type.equals(valueOf.getReturnType()))
		{
			return true;
		}

		return false;
	}
}
