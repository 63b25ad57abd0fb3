/*
 * Fixed-size byte array, allocated only after BufferSizes.validate accepts the requested size,
 * with a public count alongside it.
 */
package unnamed;

import java.io.Serializable;

public final class ByteBuffer2 implements Serializable {
    public int count;
    public byte[] data;

    public ByteBuffer2(int size) {
        BufferSizes.validate(size);
        data = new byte[size];
    }

}
