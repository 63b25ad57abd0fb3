package unnamed;

/**
 * Holds the views of one list row and fills them with an item.
 */
public interface ViewHolder<T> {

    void bind(T item, int position);
}
