package unnamed;

/** The SMS Retriever's feature. */
public final class qk0 {
    public static final mi a = new mi("sms_retrieve", 1);

    private qk0() {
    }
}
