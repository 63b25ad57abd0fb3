/*
 * A ByteArrayOutputStream whose backing arrays are borrowed from a Volley ByteArrayPool and handed
 * back to it when replaced or closed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import com.android.volley.toolbox.ByteArrayPool;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // At least 256 bytes are borrowed, even for smaller size hints.
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    public final void ensureCapacity(int length) {
        int count = this.count;
        if (count + length <= this.buf.length) {
            return;
        }
        // Growth requests twice the needed size. For example, with 200 bytes held in a 256-byte
        // buffer, a 100-byte write requests 600 bytes, copies the contents across and returns the
        // old array to the pool.
        byte[] newBuf = this.pool.getBuf((count + length) * 2);
        System.arraycopy(this.buf, 0, newBuf, 0, this.count);
        this.pool.returnBuf(this.buf);
        this.buf = newBuf;
    }

    @Override
    public final void close() throws IOException {
        // After close, the array belongs to the pool again and buf is null, so the stream cannot
        // be written to afterwards.
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public final synchronized void write(byte[] bytes, int offset, int length) {
        ensureCapacity(length);
        super.write(bytes, offset, length);
    }

    @Override
    public final synchronized void write(int b) {
        ensureCapacity(1);
        super.write(b);
    }

    @Override
    public final void finalize() {
        this.pool.returnBuf(this.buf);
    }
}
