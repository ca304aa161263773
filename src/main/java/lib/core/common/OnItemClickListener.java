package lib.core.common;

/**
 * Click callback for an item of type T. Does nothing unless overridden.
 */
public interface OnItemClickListener<T> {
    default void onItemClick(T item) {
    }
}
