/*
 * Wraps a ClientHandle as a BaseClient.Callbacks and exposes it through client.
 */
package unnamed;

public final class ApiClientHolder implements BaseClient.Callbacks {

	public final ClientHandle client;
	
	public ApiClientHolder(ClientHandle iInterface) {
		this.client = iInterface;
	}

	
}
