/*
 * Stand-in: a small working replacement for the ReflexiveFactory of an outside patterns library
 * that no registry serves. Only what this project calls: build an object of a given class through
 * the public constructor that accepts the given arguments.
 */
package es.us.lsi.isa.japatterns.creational;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflexiveFactory<T> {
	protected Class aClass;

	public ReflexiveFactory() {
	}

	public ReflexiveFactory(Class aClass) {
		this.aClass = aClass;
	}

	/**
	 * Calls the public constructor whose parameters accept the arguments: same count, each
	 * argument an instance of its parameter's type, null for any non-primitive one.
	 */
	public T create(Object... params) {
		for (Constructor constructor : aClass.getConstructors()) {
			if (accepts(constructor.getParameterTypes(), params)) {
				try {
					return (T) constructor.newInstance(params);
				} catch (InstantiationException | IllegalAccessException | InvocationTargetException ex) {
					throw new IllegalStateException("Cannot create " + aClass.getName(), ex);
				}
			}
		}
		throw new IllegalArgumentException("No public constructor of " + aClass.getName() + " accepts the given arguments");
	}

	private static boolean accepts(Class[] types, Object[] params) {
		if (types.length != params.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			if (params[i] == null ? types[i].isPrimitive() : !types[i].isInstance(params[i]))
				return false;
		}
		return true;
	}
}
