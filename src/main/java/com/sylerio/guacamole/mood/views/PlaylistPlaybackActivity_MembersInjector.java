/*
 * Dagger members injector that fills the presenter, sign-in model and message bus fields of a
 * PlaylistPlaybackActivity. Each injectMembers call takes one value from each provider and assigns
 * it directly to the activity's field. The static inject methods set a single field each and can
 * be called without providers.
 */
package com.sylerio.guacamole.mood.views;

import com.global.guacamole.messages.IMessageBus;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.mood.presenters.PlaylistPlaybackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistPlaybackActivity_MembersInjector implements MembersInjector<PlaylistPlaybackActivity> {
  private final Provider<PlaylistPlaybackPresenter> mPresenterProvider;

  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  private final Provider<IMessageBus> messageBusProvider;

  public PlaylistPlaybackActivity_MembersInjector(
      Provider<PlaylistPlaybackPresenter> mPresenterProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<IMessageBus> messageBusProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSignInUserModelProvider = mSignInUserModelProvider;
    this.messageBusProvider = messageBusProvider;
  }

  /**
   * Returns the same kind of injector the constructor builds, typed as MembersInjector.
   */
  public static MembersInjector<PlaylistPlaybackActivity> create(
      Provider<PlaylistPlaybackPresenter> mPresenterProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<IMessageBus> messageBusProvider) {
    return new PlaylistPlaybackActivity_MembersInjector(mPresenterProvider, mSignInUserModelProvider, messageBusProvider);
  }

  @Override
  public void injectMembers(PlaylistPlaybackActivity instance) {
    // Fields are set in this order: presenter, sign-in model, message bus. A failing provider
    // leaves the later fields unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSignInUserModel(instance, mSignInUserModelProvider.get());
    injectMessageBus(instance, messageBusProvider.get());
  }

  public static void injectMPresenter(PlaylistPlaybackActivity instance,
      PlaylistPlaybackPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSignInUserModel(PlaylistPlaybackActivity instance,
      ISignInUserModel mSignInUserModel) {
    instance.mSignInUserModel = mSignInUserModel;
  }

  /**
   * Assigns the field named messageBus, which lacks the m prefix the other fields use.
   */
  public static void injectMessageBus(PlaylistPlaybackActivity instance, IMessageBus messageBus) {
    instance.messageBus = messageBus;
  }
}
