/*
 * Declares how a prelisten session is created for a caller's content request and callback.
 */
package unnamed;

public interface PrelistenPlayerFactory {
    PrelistenSession createPlayer(String callingId, ContentRequest content, PlayerCallback callback);
}
