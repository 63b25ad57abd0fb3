/*
 * A one-method binder, generic over the item type.
 */
package unnamed;

/**
 * Binds one item to the views of a list row or tile; order is the item's position.
 */
public interface ViewHolder<T> {
    void bind(T item, int order);
}
