/*
 * Builds the injection graph of a single brand from app objects supplied through Koin. The
 * constructor fixes the brand and wraps each presenter factory in DoubleCheck, so one component
 * hands the same presenter to every screen it injects. The brand's track API is derived from the
 * brand's localization details.
 */
package com.sylerio.guacamole.injection;

import static com.sylerio.guacamole.injection.KoinProviders.koin;

import com.global.core.analytics.AnalyticsLogger;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.error.rx2.ErrorHandler;
import com.global.error.rx2.RetryHandler;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.tracks.CurrentTrackApi;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.guacamole.storage.Preferences;
import com.global.notification.push.PushNotificationSubscriber;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.brand.DefaultBrandProvider;
import com.sylerio.guacamole.brand.main.presenters.StationPickerItemPresenter;
import com.sylerio.guacamole.brand.main.presenters.StationPickerItemPresenter_Factory;
import com.sylerio.guacamole.brand.main.views.StationPickerItemFragment;
import com.sylerio.guacamole.brand.main.views.StationPickerItemFragment_MembersInjector;
import com.sylerio.guacamole.settings.presenters.BrandSettingsPresenter;
import com.sylerio.guacamole.settings.presenters.BrandSettingsPresenter_Factory;
import com.sylerio.guacamole.settings.views.BrandSettingsActivity;
import com.sylerio.guacamole.settings.views.BrandSettingsActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import io.reactivex.Observable;

/** One brand's graph; its brand-scoped presenters are held once per component. */
final class BrandComponentImpl implements BrandComponent {

    private final Provider<Brand> mBrand;
    private final Provider<StationPickerItemPresenter> mStationPickerItemPresenter;
    private final Provider<BrandSettingsPresenter> mBrandSettingsPresenter;

    BrandComponentImpl(Brand brand) {
        // The brand is captured once, so every consumer of mBrand sees the same value for the life
        // of the component.
        mBrand = () -> brand;
        // Each get() returns an Observable that maps the brand's localization details to a track
        // API built from their radio track URL; nothing subscribes to the details here.
        Provider<Observable<CurrentTrackApi>> currentTrackApi = () -> koin(ILocalizationModel.class).get()
                .getDetailsObservable(brand)
                .<CurrentTrackApi>map(details -> koin(ApiFactory.class).get().createTrackApi(details.getFeatures().getRadio().getTrackApiUrl()));
        // The factories only hold providers, so each presenter is built on its first get() rather
        // than here.
        mStationPickerItemPresenter = DoubleCheck.provider(StationPickerItemPresenter_Factory.create(
                currentTrackApi, koin(ILiveEpisodeObservable.class), koin(IStreamObservable.class), mBrand,
                koin(IRetryHandler.class), koin(AnalyticsLogger.class), koin(ILocalizationModel.class)));
        mBrandSettingsPresenter = DoubleCheck.provider(BrandSettingsPresenter_Factory.create(
                koin(ForegroundAnalytics.class), mBrand, koin(ILocalizationModel.class), koin(Preferences.class),
                koin(ISignInUserModel.class), koin(IBrandPreferences.class), koin(RetryHandler.class),
                koin(ErrorHandler.class), koin(PushNotificationSubscriber.class), koin(DefaultBrandProvider.class)));
    }

    @Override
    public void inject(StationPickerItemFragment fragment) {
        // Every fragment injected through this component gets the same StationPickerItemPresenter
        // instance.
        StationPickerItemFragment_MembersInjector.create(mStationPickerItemPresenter).injectMembers(fragment);
    }

    @Override
    public void inject(BrandSettingsActivity activity) {
        // The activity gets the component's brand and its single BrandSettingsPresenter, so two
        // activities injected by one component share that presenter.
        BrandSettingsActivity_MembersInjector.create(mBrand, mBrandSettingsPresenter, koin(ForegroundAnalytics.class),
                koin(IBrandPreferences.class)).injectMembers(activity);
    }
}
