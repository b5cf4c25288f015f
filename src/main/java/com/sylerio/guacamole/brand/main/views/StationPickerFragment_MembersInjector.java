/*
 * Dagger members injector that writes the fragment's presenter and features-config fields, either
 * from held providers through injectMembers or one at a time through static setters.
 */
package com.sylerio.guacamole.brand.main.views;

import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.sylerio.guacamole.brand.main.presenters.StationPickerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationPickerFragment_MembersInjector implements MembersInjector<StationPickerFragment> {
  private final Provider<StationPickerPresenter> mPresenterProvider;

  private final Provider<IFeaturesConfigModel> mFeaturesProvider;

  public StationPickerFragment_MembersInjector(
      Provider<StationPickerPresenter> mPresenterProvider,
      Provider<IFeaturesConfigModel> mFeaturesProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFeaturesProvider = mFeaturesProvider;
  }

  public static MembersInjector<StationPickerFragment> create(
      Provider<StationPickerPresenter> mPresenterProvider,
      Provider<IFeaturesConfigModel> mFeaturesProvider) {
    return new StationPickerFragment_MembersInjector(mPresenterProvider, mFeaturesProvider);
  }

  /**
   * Each call reads both providers once, presenter first.
   */
  @Override
  public void injectMembers(StationPickerFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMFeatures(instance, mFeaturesProvider.get());
  }

  /**
   * Writes the field directly, with no null check; the field must stay visible within the package.
   */
  public static void injectMPresenter(StationPickerFragment instance,
      StationPickerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMFeatures(StationPickerFragment instance,
      IFeaturesConfigModel mFeatures) {
    instance.mFeatures = mFeatures;
  }
}
