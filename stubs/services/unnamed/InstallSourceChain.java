// Stand-in, not the real service: the analytics SDK's install-source processing. Analytics is a
// hosted service that this project does not rebuild; this stand-in is told of a new referrer and
// sends nothing.
package unnamed;

import android.content.Context;

public final class InstallSourceChain {

    private static final InstallSourceChain instance = new InstallSourceChain();

    public static InstallSourceChain getInstance(Context context) {
        return instance;
    }

    public void process() {
    }
}
