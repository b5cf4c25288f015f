/*
 * Fills the @Inject fields of MoodPlaybackActivity from three providers. injectMembers takes one
 * instance from each provider per call and assigns it straight to the activity's fields, so those
 * fields must not be private. Each static inject method sets one field and can be used on its own.
 */
package com.sylerio.guacamole.mood.views;

import com.global.guacamole.messages.IMessageBus;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.mood.presenters.MoodPlaybackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodPlaybackActivity_MembersInjector
    implements MembersInjector<MoodPlaybackActivity> {
  private final Provider<MoodPlaybackPresenter> mPresenterProvider;

  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  private final Provider<IMessageBus> messageBusProvider;

  public MoodPlaybackActivity_MembersInjector(
      Provider<MoodPlaybackPresenter> mPresenterProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<IMessageBus> messageBusProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSignInUserModelProvider = mSignInUserModelProvider;
    this.messageBusProvider = messageBusProvider;
  }

  /**
   * Works the same as the constructor: the providers are kept, not resolved, until injectMembers
   * runs.
   */
  public static MembersInjector<MoodPlaybackActivity> create(
      Provider<MoodPlaybackPresenter> mPresenterProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<IMessageBus> messageBusProvider) {
    return new MoodPlaybackActivity_MembersInjector(
        mPresenterProvider, mSignInUserModelProvider, messageBusProvider);
  }

  @Override
  public void injectMembers(MoodPlaybackActivity instance) {
    // get is called once per injection, so a provider that yields new instances gives each
    // activity its own presenter.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSignInUserModel(instance, mSignInUserModelProvider.get());
    injectMessageBus(instance, messageBusProvider.get());
  }

  public static void injectMPresenter(
      MoodPlaybackActivity instance, MoodPlaybackPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSignInUserModel(
      MoodPlaybackActivity instance, ISignInUserModel mSignInUserModel) {
    instance.mSignInUserModel = mSignInUserModel;
  }

  public static void injectMessageBus(
      MoodPlaybackActivity instance, IMessageBus messageBus) {
    instance.messageBus = messageBus;
  }
}
