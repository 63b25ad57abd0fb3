/*
 * Builds a ViewPump from the given interceptors and two flags and installs it as the process-wide
 * pump. The constructor does the installing itself, so every construction replaces the pump that
 * all later inflation uses.
 */
package unnamed;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.List;

/**
 * The application's inflation interceptors (fonts), installed as the global ViewPump that
 * BaseActivity wraps its context with.
 */
public final class InflationPump {

    public static InflationPump instance;

    public final ViewPump viewPump;

    public InflationPump(List<Interceptor> interceptors, boolean privateFactoryInjection, boolean customViewInflation) {
        ViewPump.Builder builder = ViewPump.builder();
        // Interceptors are added in list order, which is the order ViewPump runs them on each
        // inflated view.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        viewPump = builder.setPrivateFactoryInjectionEnabled(privateFactoryInjection)
                .setCustomViewInflationEnabled(customViewInflation).build();
        // Views inflated before this call do not pass through these interceptors.
        ViewPump.init(viewPump);
    }
}
