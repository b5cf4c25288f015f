/*
 * Builds the presenters of the foreground screens from factory classes, takes app-wide
 * dependencies as Koin providers, and injects them into fragments and activities. The mood
 * selection, mood station and settings presenters are DoubleCheck fields, so one component gives
 * every screen it injects the same instance. The station picker gets a new presenter on each
 * injection. The mood subgraph is made on request from a module.
 */
package com.sylerio.guacamole.injection;

import static com.sylerio.guacamole.injection.KoinProviders.koin;

import com.global.core.IForegroundAnalytics;
import com.global.core.VersionUtils;
import com.global.core.injection.SchedulersProvider;
import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.corecontracts.configuration.GlobalConfigInteractor;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.error.rx.IErrorHandler;
import com.global.error.rx2.ErrorHandler;
import com.global.guacamole.storage.Preferences;
import com.global.guacamole.storage.UserPreferences;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.behaviors.navigation.NavigatorBehavior;
import com.sylerio.guacamole.brand.DefaultBrandProvider;
import com.sylerio.guacamole.brand.main.models.StationPickerItemsModel;
import com.sylerio.guacamole.brand.main.presenters.StationPickerPresenter_Factory;
import com.sylerio.guacamole.brand.main.views.StationPickerFragment;
import com.sylerio.guacamole.brand.main.views.StationPickerFragment_MembersInjector;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundComponent;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundModule;
import com.sylerio.guacamole.mood.models.MoodsModel;
import com.sylerio.guacamole.mood.presenters.MoodSelectionPresenter;
import com.sylerio.guacamole.mood.presenters.MoodSelectionPresenter_Factory;
import com.sylerio.guacamole.mood.presenters.MoodStationSelectionPresenter;
import com.sylerio.guacamole.mood.presenters.MoodStationSelectionPresenter_Factory;
import com.sylerio.guacamole.mood.views.MoodSelectionFragment;
import com.sylerio.guacamole.mood.views.MoodSelectionFragment_MembersInjector;
import com.sylerio.guacamole.mood.views.MoodStationSelectionActivity;
import com.sylerio.guacamole.mood.views.MoodStationSelectionActivity_MembersInjector;
import com.sylerio.guacamole.settings.presenters.SettingsPresenter;
import com.sylerio.guacamole.settings.presenters.SettingsPresenter_Factory;
import com.sylerio.guacamole.settings.views.SettingsActivity;
import com.sylerio.guacamole.settings.views.SettingsActivity_MembersInjector;
import com.sylerio.guacamole.userconsent.GetSourcePointParamsInteractor_Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * The foreground graph, written by hand over the checked-in factories and members injectors;
 * app-wide objects come from Koin. Scoped objects are held once per component.
 */
final class ForegroundComponentImpl implements ForegroundComponent {

    /**
     * Both mood presenters get this one MoodsModel provider; whether they share an instance
     * depends on the Koin binding.
     */
    private final Provider<MoodsModel> mMoodsModel = koin(MoodsModel.class);
    /**
     * mMoodsModel must stay declared above this field, because Java rejects a forward reference to
     * it from these initialisers.
     */
    private final Provider<MoodSelectionPresenter> mMoodSelectionPresenter = DoubleCheck.provider(
            MoodSelectionPresenter_Factory.create(mMoodsModel, koin(IForegroundAnalytics.class), koin(IErrorHandler.class)));
    private final Provider<MoodStationSelectionPresenter> mMoodStationSelectionPresenter = DoubleCheck.provider(
            MoodStationSelectionPresenter_Factory.create(mMoodsModel, koin(IForegroundAnalytics.class), koin(EndpointConfigInteractor.class)));

    @Override
    public void inject(MoodSelectionFragment fragment) {
        MoodSelectionFragment_MembersInjector.create(mMoodSelectionPresenter, koin(EndpointConfigInteractor.class),
                koin(ISignInUserModel.class)).injectMembers(fragment);
    }

    @Override
    public void inject(MoodStationSelectionActivity activity) {
        // Only the presenter is set on the activity, through the static field injector instead of
        // a members injector instance.
        MoodStationSelectionActivity_MembersInjector.injectMPresenter(activity, mMoodStationSelectionPresenter.get());
    }

    @Override
    public MoodForegroundComponent createMoodForegroundComponent(MoodForegroundModule module) {
        // Each call makes a new MoodForegroundComponentImpl and nothing is cached here, so a
        // caller that needs one instance must keep it.
        return new MoodForegroundComponentImpl(module);
    }

    /**
     * Declared after the methods but still set up at construction with the other fields;
     * GetSourcePointParamsInteractor comes from its own factory, not from Koin.
     */
    private final Provider<SettingsPresenter> mSettingsPresenter = DoubleCheck.provider(SettingsPresenter_Factory.create(
            koin(ISignInUserModel.class), koin(Preferences.class), koin(GlobalConfigInteractor.class),
            koin(StationPickerItemsModel.class), koin(ForegroundAnalytics.class), koin(DefaultBrandProvider.class),
            koin(SchedulersProvider.class), GetSourcePointParamsInteractor_Factory.create(),
            koin(IFeaturesConfigModel.class), koin(VersionUtils.class)));

    @Override
    public void inject(StationPickerFragment fragment) {
        // The presenter factory is passed without DoubleCheck, so each StationPickerFragment
        // injection gets a new presenter from it.
        StationPickerFragment_MembersInjector.create(
                StationPickerPresenter_Factory.create(koin(StationPickerItemsModel.class), koin(ErrorHandler.class),
                        koin(UserPreferences.class), koin(DefaultBrandProvider.class)),
                koin(IFeaturesConfigModel.class)).injectMembers(fragment);
    }

    @Override
    public void inject(SettingsActivity activity) {
        // NavigatorBehavior::new serves as a Provider, so each injection creates a new
        // NavigatorBehavior while the SettingsPresenter stays shared.
        SettingsActivity_MembersInjector.create(mSettingsPresenter, koin(ForegroundAnalytics.class), NavigatorBehavior::new)
                .injectMembers(activity);
    }
}
