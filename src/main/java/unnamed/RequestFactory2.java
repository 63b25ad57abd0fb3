package unnamed;

/**
 * Builds one Request from each ChannelConfig passed in.
 */
public interface RequestFactory2 {
    Request create(ChannelConfig channelConfig);
}
