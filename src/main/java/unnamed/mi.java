package unnamed;

/** A Play services feature a call needs: its name and version. */
public final class mi {
    public final String a;
    public final long b;

    public mi(String name, long version) {
        this.a = name;
        this.b = version;
    }
}
