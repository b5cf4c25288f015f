/*
 * Maps a whole list of one type to a list of another type.
 */
package com.global.guacamole.types;

import java.util.List;

public interface ListMapper<F, T> {
    List<T> map(List<F> items);
}
