/*
 * Groups two object pools built with the same arguments and a fixed array of 32 slots.
 */
package unnamed;

public final class BufferPool {
    public ObjectPool primaryBuffer = new ObjectPool(256, 0);
    public ObjectPool secondaryBuffer = new ObjectPool(256, 0);
    public PooledVariable[] slots = new PooledVariable[32];
}
