/*
 * Fills the injected presenter field of a StationPickerItemFragment for Dagger: injectMembers
 * pulls a value from the provider on each call, and the static injectMPresenter writes it straight
 * into the field.
 */
package com.sylerio.guacamole.brand.main.views;

import com.sylerio.guacamole.brand.main.presenters.StationPickerItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationPickerItemFragment_MembersInjector implements MembersInjector<StationPickerItemFragment> {
  private final Provider<StationPickerItemPresenter> mPresenterProvider;

  public StationPickerItemFragment_MembersInjector(Provider<StationPickerItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StationPickerItemFragment> create(Provider<StationPickerItemPresenter> mPresenterProvider) {
    return new StationPickerItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StationPickerItemFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StationPickerItemFragment instance,
      StationPickerItemPresenter mPresenter) {
    // Writes the field directly, so mPresenter must not become private.
    instance.mPresenter = mPresenter;
  }
}
