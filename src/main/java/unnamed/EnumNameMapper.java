/*
 * Static helpers plus a Firebase component registrar singleton that hands component creation to
 * the installations registrar. The name methods map 1-based codes to constant names. The two
 * id-source methods differ only on unknown input: one throws, the other returns the text "null".
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EnumNameMapper implements ComponentRegistrar {
		public static final EnumNameMapper INSTANCE = new EnumNameMapper();

		public static StringBuilder newStringBuilder(String str) {
				return new StringBuilder().append(str);
		}

		/**
		 * Replaces any list already stored under the key and returns the new empty list, so the
		 * caller can fill it in place.
		 */
		public static ArrayList putNewList(Map map, Object key) {
				ArrayList list = new ArrayList();
				map.put(key, list);
				return list;
		}

		/**
		 * Unknown values reach `throw null`, which raises a NullPointerException: 0 or 5 throw,
		 * while 3 yields ADVERTISING_ID.
		 */
		public static String idSourceNameOrThrow(int value) {
				switch (value) {
						case 1:
								return "DEVELOPER_SUPPLIED";
						case 2:
								return "OPEN_UDID";
						case 3:
								return "ADVERTISING_ID";
						case 4:
								return "TEMPORARY_ID";
						default:
								throw null;
				}
		}

		public static String responseCodeName(int code) {
				switch (code) {
						case 1:
								return "OK";
						case 2:
								return "TRANSIENT_ERROR";
						case 3:
								return "FATAL_ERROR";
						case 4:
								return "INVALID_PAYLOAD";
				}
				// Codes outside 1 to 4 return the four-letter string "null", not a null reference.
				return "null";
		}

		public static String idSourceName(int source) {
				switch (source) {
						case 1:
								return "DEVELOPER_SUPPLIED";
						case 2:
								return "OPEN_UDID";
						case 3:
								return "ADVERTISING_ID";
						case 4:
								return "TEMPORARY_ID";
				}
				return "null";
		}

		public static String registrationStatusName(int value) {
				switch (value) {
						case 1:
								return "ATTEMPT_MIGRATION";
						case 2:
								return "NOT_GENERATED";
						case 3:
								return "UNREGISTERED";
						case 4:
								return "REGISTERED";
						case 5:
								return "REGISTER_ERROR";
				}
				return "null";
		}

		/**
		 * Copies first, so later changes to the argument map do not show through the returned
		 * read-only view.
		 */
		public static Map unmodifiableCopy(HashMap map) {
				return Collections.unmodifiableMap(new HashMap(map));
		}

		@Override
		public Object createComponents(ComponentContainer container) {
				return FirebaseInstallationsRegistrar.a(container);
		}
}
