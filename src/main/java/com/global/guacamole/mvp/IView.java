package com.global.guacamole.mvp;

/** Marker of a view that a presenter drives. */
public interface IView {
}
