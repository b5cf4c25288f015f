/*
 * Binds a presenter to a view between its onAttach and onDetach calls.
 */
package com.global.guacamole.mvp;

public interface IPresenter<V> {
    void onAttach(V view);

    void onDetach(V view);
}
