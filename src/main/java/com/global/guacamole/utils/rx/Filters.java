/*
 * RxJava 1 filter functions; nonNull lets through only non-null items.
 */
package com.global.guacamole.utils.rx;

import rx.functions.Func1;

public final class Filters {

    private Filters() {
    }

    public static <T> Func1<T, Boolean> nonNull() {
        return item -> item != null;
    }
}
