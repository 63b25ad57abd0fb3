/*
 * Returns the ProvidedService held statically in ServiceModule on each get, throwing
 * NullPointerException if it is still unset; Holder supplies one shared factory instance.
 */
package unnamed;

import java.util.Objects;

/**
 * Provides the {@link ProvidedService} instance held by {@link ServiceModule}.
 */
public final class ProvidedInstanceFactory implements InstanceProvider {

  public ProvidedInstanceFactory() {}

  @Override
  public Object get() {
    ProvidedService service = ServiceModule.service;
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  public static final class Holder {
    public static final ProvidedInstanceFactory INSTANCE = new ProvidedInstanceFactory();
  }
}
