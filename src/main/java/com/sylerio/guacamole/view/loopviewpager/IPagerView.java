package com.sylerio.guacamole.view.loopviewpager;

/** A view that pages through its items. */
public interface IPagerView {
    void goToNextPage();
}
