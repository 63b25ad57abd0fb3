package unnamed;

/**
 * Holds a {@link Client} object without managing it.
 */
public final class ClientHolder implements ClientRegistry.Listener {
    /**
     * The client is not closed or released by this holder.
     */
    public final Client client;
    
    public ClientHolder(Client client) {
        this.client = client;
    }
}
