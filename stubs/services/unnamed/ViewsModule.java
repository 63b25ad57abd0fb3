// Stand-in, not the real service: analytics is a hosted service that this project does not
// rebuild. This stand-in of the analytics SDK keeps what it is given in memory and sends nothing.
package unnamed;

/**
 * Stand-in for the analytics SDK's views module.
 */
public final class ViewsModule {

    public final Views views;

    public ViewsModule(SdkModule owner) {
        this.views = new Views(owner);
    }

    public static final class Views {
        public final SdkModule owner;

        public Views(SdkModule owner) {
            this.owner = owner;
        }
    }
}
