/*
 * Dagger members injector that fills the presenter, endpoint configuration and sign-in model
 * fields of a MoodSelectionFragment from three providers. Each injectMembers call asks every
 * provider for one value and writes it straight into the fragment's field, so those fields cannot
 * be private. The static inject methods set one field at a time without needing the providers.
 */
package com.sylerio.guacamole.mood.views;

import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.mood.presenters.MoodSelectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodSelectionFragment_MembersInjector implements MembersInjector<MoodSelectionFragment> {
  private final Provider<MoodSelectionPresenter> mPresenterProvider;

  private final Provider<EndpointConfigInteractor> mEndpointConfigInteractorProvider;

  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  public MoodSelectionFragment_MembersInjector(
      Provider<MoodSelectionPresenter> mPresenterProvider,
      Provider<EndpointConfigInteractor> mEndpointConfigInteractorProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEndpointConfigInteractorProvider = mEndpointConfigInteractorProvider;
    this.mSignInUserModelProvider = mSignInUserModelProvider;
  }

  /**
   * Does the same as the constructor; it exists so callers can get the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<MoodSelectionFragment> create(
      Provider<MoodSelectionPresenter> mPresenterProvider,
      Provider<EndpointConfigInteractor> mEndpointConfigInteractorProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider) {
    return new MoodSelectionFragment_MembersInjector(mPresenterProvider, mEndpointConfigInteractorProvider, mSignInUserModelProvider);
  }

  @Override
  public void injectMembers(MoodSelectionFragment instance) {
    // Fields are set in declaration order: presenter, endpoint configuration, then sign-in model.
    // A provider that throws leaves the later fields unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMEndpointConfigInteractor(instance, mEndpointConfigInteractorProvider.get());
    injectMSignInUserModel(instance, mSignInUserModelProvider.get());
  }

  public static void injectMPresenter(MoodSelectionFragment instance,
      MoodSelectionPresenter mPresenter) {
    // Plain assignment with no null check, so a null presenter is stored as is.
    instance.mPresenter = mPresenter;
  }

  public static void injectMEndpointConfigInteractor(MoodSelectionFragment instance,
      EndpointConfigInteractor mEndpointConfigInteractor) {
    instance.mEndpointConfigInteractor = mEndpointConfigInteractor;
  }

  public static void injectMSignInUserModel(MoodSelectionFragment instance,
      ISignInUserModel mSignInUserModel) {
    instance.mSignInUserModel = mSignInUserModel;
  }
}
