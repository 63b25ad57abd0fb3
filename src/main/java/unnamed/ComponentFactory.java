package unnamed;

import android.content.Context;

public final class ComponentFactory {
		/**
		 * Describes a ComponentApi component of type 1 whose factory is built from the key and
		 * value pair.
		 */
		public static ComponentDescriptor<?> createPairComponent(String key, String value) {
				ComponentNames code = new ComponentNames(key, value);
				ComponentDescriptor.Builder builder = ComponentDescriptor.builder(ComponentApi.class);
				builder.type = 1;
				builder.factory = new LazyInitializer(code);
				return builder.build();
		}

		public interface Extractor<T> { String extract(final T data); }
		
		public static ComponentDescriptor<?> createContextComponent(String name, Extractor<Context> extractor) {
				ComponentDescriptor.Builder builder = ComponentDescriptor.builder(ComponentApi.class);
				builder.type = 1;
				// Declares the Context dependency that the factory passes to the extractor.
				builder.add(new Dependency(Context.class, 1, 0));
				builder.factory = new NameExtractorFactory(name, extractor);
				return builder.build();
		}
}
