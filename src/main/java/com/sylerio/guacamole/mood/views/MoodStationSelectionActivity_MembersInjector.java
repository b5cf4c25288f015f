/*
 * Dagger members injector that sets the presenter field of a MoodStationSelectionActivity. Each
 * injectMembers call gets one presenter from the provider and assigns it directly. The static
 * injectMPresenter sets the field without a provider.
 */
package com.sylerio.guacamole.mood.views;

import com.sylerio.guacamole.mood.presenters.MoodStationSelectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodStationSelectionActivity_MembersInjector implements MembersInjector<MoodStationSelectionActivity> {
  private final Provider<MoodStationSelectionPresenter> mPresenterProvider;

  public MoodStationSelectionActivity_MembersInjector(
      Provider<MoodStationSelectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoodStationSelectionActivity> create(
      Provider<MoodStationSelectionPresenter> mPresenterProvider) {
    return new MoodStationSelectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoodStationSelectionActivity instance) {
    // The provider is called on every injection; whether it returns a new presenter each time
    // depends on how it is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MoodStationSelectionActivity instance,
      MoodStationSelectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
