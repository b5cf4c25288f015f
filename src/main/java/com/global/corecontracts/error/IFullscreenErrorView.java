package com.global.corecontracts.error;

/** A view that shows a whole-screen error for a failed load. */
public interface IFullscreenErrorView {
    void onNetworkError();

    void onDataError();
}
