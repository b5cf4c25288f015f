/*
 * Lets listeners of type L be added to and removed from a view.
 */
package com.global.guacamole.mvp;

public interface IListenableView<L> {
    void addListener(L listener);

    void removeListener(L listener);
}
