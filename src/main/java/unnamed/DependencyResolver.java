package unnamed;

import java.util.Set;

/**
 * Gives access to instances and providers of a requested type.
 */
public interface DependencyResolver {

  /** Returns an instance for {@code T} type. */
  <T> T get(Class<T> clazz);

  /** Returns a provider for {@code T} type. */
  <T> ResultData<T> getProvider(Class<T> clazz);

  /** Returns an instance for {@code Set<T>}. */
  <T> Set<T> getSet(Class<T> clazz);

  /** Returns a provider for {@code Set<T>}. */
  <T> ResultData<Set<T>> getSetProvider(Class<T> clazz);

  /** Returns a {@link CallbackRegistry} for {@code T} type. */
  <T> CallbackRegistry<T> getDeferred(Class<T> clazz);
}
