// Stand-in, not the real service: the application creates this service container of the hosted
// services (crash reporting, analytics) at start; here it only holds the application.
package unnamed;

import android.app.Application;

/**
 * Stand-in for the application's container of hosted services.
 */
public final class AppServices {

    public static AppServices instance;

    public final Application application;

    public AppServices(Application application) {
        this.application = application;
    }
}
