package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Gives access to instances and providers of a requested type.
 */
public interface DependencyResolver {

  /** Returns an instance for {@code T} type. */
  <T> T get(Class<T> clazz);

  /** Returns a provider for {@code T} type. */
  <T> Provider<T> getProvider(Class<T> clazz);

  /** Returns an instance for {@code Set<T>}. */
  <T> Set<T> getSet(Class<T> clazz);

  /** Returns a provider for {@code Set<T>}. */
  <T> Provider<Set<T>> getSetProvider(Class<T> clazz);

  /** Returns a {@link CallbackRegistry} for {@code T} type. */
  <T> Deferred<T> getDeferred(Class<T> clazz);
}
