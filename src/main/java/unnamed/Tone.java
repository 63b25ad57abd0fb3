/*
 * Minimal contract for passing a tone between screens: an identifier and a serialized byte form.
 */
package unnamed;

/**
 * A tone as the screens hand it on between each other: its id, and its bytes for an intent extra.
 * ShopProto.Product is the tone the shop and the profile deliver.
 */
public interface Tone {

    String getId();

    byte[] toBytes();
}
