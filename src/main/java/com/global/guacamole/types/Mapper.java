/*
 * A single conversion from an input of one type to an output of another type.
 */
package com.global.guacamole.types;

public interface Mapper<I, O> {
    O map(I input);
}
