/*
 * Resolves IPresenter<IPlaybarView> by fetching a MoodPlaybarPresenter from its Provider and
 * passing it through the module, which returns it unchanged. Callers that depend on the interface
 * therefore receive the mood presenter; whether they share one instance depends on the scoping
 * around this factory, since get() itself requests a presenter from the Provider on every call.
 */
package com.sylerio.guacamole.injection.mood.foreground;

import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.sylerio.guacamole.mood.presenters.MoodPlaybarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoodForegroundModule_ProvidePlaybarPresenterFactory implements Factory<IPresenter<IPlaybarView>> {
  private final MoodForegroundModule module;

  private final Provider<MoodPlaybarPresenter> moodPlaybarPresenterProvider;

  public MoodForegroundModule_ProvidePlaybarPresenterFactory(MoodForegroundModule module,
      Provider<MoodPlaybarPresenter> moodPlaybarPresenterProvider) {
    this.module = module;
    this.moodPlaybarPresenterProvider = moodPlaybarPresenterProvider;
  }

  @Override
  public IPresenter<IPlaybarView> get() {
    return providePlaybarPresenter(module, moodPlaybarPresenterProvider.get());
  }

  public static MoodForegroundModule_ProvidePlaybarPresenterFactory create(
      MoodForegroundModule module, Provider<MoodPlaybarPresenter> moodPlaybarPresenterProvider) {
    return new MoodForegroundModule_ProvidePlaybarPresenterFactory(module, moodPlaybarPresenterProvider);
  }

  /**
   * Static entry point lets the component call the module without holding a factory object; it
   * adds only the null check.
   */
  public static IPresenter<IPlaybarView> providePlaybarPresenter(MoodForegroundModule instance,
      MoodPlaybarPresenter moodPlaybarPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybarPresenter(moodPlaybarPresenter));
  }
}
