package com.global.guacamole;

public final class Constants {

    /** The item a stream of events emits when only the event itself matters. */
    public static final Object NEXT = new Object();

    private Constants() {
    }
}
