// Stand-in, not the real service: crash reporting is a hosted service that this project does not
// rebuild.
package unnamed;

/**
 * Stand-in for the crash reporter's core: gives its collection settings.
 */
public final class CrashReporterCore {

    public final CollectionSettings collectionSettings;

    public CrashReporterCore(CollectionSettings collectionSettings) {
        this.collectionSettings = collectionSettings;
    }
}
