/*
 * Callback that receives the item the user clicked, typed by T.
 */
package com.sylerio.guacamole.types;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
