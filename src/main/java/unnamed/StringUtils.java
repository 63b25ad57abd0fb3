/*
 * Collects small static helpers for string joining, priority codes and map building. The class
 * also serves as a component factory that builds the first component TransportRegistrar registers.
 * The string helpers differ only in whether they append to a caller-supplied builder, which they
 * leave holding the joined text.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class StringUtils implements com.google.firebase.components.ComponentFactory<Object> {
	public static final StringUtils INSTANCE = new StringUtils();

	public static String concatWithInt(String s1, int i, String s2) {
		return s1 + i + s2;
	}

	public static String concat(String s1, String s2) {
		return concatPair(s1, s2);
	}

	/**
	 * Appends to the given builder, so any earlier content stays in front of the result.
	 */
	public static String concat(StringBuilder builder, String s1, String s2) {
		return builder.append(s1).append(s2).toString();
	}

	public static String joinStrings(StringBuilder builder, String s1, String s2) {
		return builder.append(s1).append(s2).toString();
	}

	public static String concatPair(String s1, String s2) {
		return s1 + s2;
	}

	public static String append(String s1, String s2) {
		return s1 + s2;
	}

	public static String concatTriple(String s1, String s2, String s3) {
		return s1 + s2 + s3;
	}

	public static String appendAll(StringBuilder builder, String str1, String str2, String str3) {
		builder.append(str1);
		builder.append(str2);
		builder.append(str3);
		return builder.toString();
	}

	/**
	 * Replaces any list already stored under the key with a new empty one and returns that list
	 * for filling.
	 */
	public static ArrayList putNewList(LinkedHashMap subscriberMap, Object subscriberKey) {
		ArrayList subscribers = new ArrayList();
		subscriberMap.put(subscriberKey, subscribers);
		return subscribers;
	}

	/**
	 * Accepts only 1 to 4 and returns the value unchanged; any other value throws a
	 * NullPointerException via throw null.
	 */
	public static int validatePriority(int i) {
		if (i == 1) {
			return 1;
		} else if (i == 2) {
			return 2;
		} else if (i == 3) {
			return 3;
		} else {
			if (i == 4) {
				return 4;
			}
			throw null;
		}
	}

	public static HashMap singletonMap(Class key, ProtobufTag value) {
		HashMap map = new HashMap();
		map.put(key, value);
		return map;
	}

	public static Object mapChar(CharSequence obj, int i, Function1 function1) {
		char c = obj.charAt(i);
		return function1.invoke(Character.valueOf(c));
	}

	public static String priorityName(int i) {
		if (i == 1) {
			return "LOW";
		}
		if (i == 2)
		{
			return "NORMAL";
		}
		if (i == 3)
		{
			return "HIGH";
		}
		if (i == 4)
		{
			return "IMMEDIATE";
		}
		// Values outside 1 to 4 yield the four-letter text "null", not a null reference.
		return "null";
	}

	@Override
	public Object create(ComponentContainer container) {
		// Builds a fresh registrar on each call and delegates to the factory of the first
		// component in its list.
		return new TransportRegistrar().getComponents().get(0).getFactory().create(container);
	}
}
