/*
 * Thin static wrappers around Firebase's LibraryVersionComponent. One registers a fixed
 * name/version pair; the other derives the version from a Context through the given Extractor,
 * adapted by method reference.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class ComponentFactory {
		public static Component<?> createPairComponent(String key, String value) {
				return LibraryVersionComponent.create(key, value);
		}

		public interface Extractor<T> { String extract(final T data); }
		
		public static Component<?> createContextComponent(String name, Extractor<Context> extractor) {
				return LibraryVersionComponent.fromContext(name, extractor::extract);
		}
}
