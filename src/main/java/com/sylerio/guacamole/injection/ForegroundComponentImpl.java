package com.sylerio.guacamole.injection;

import static com.sylerio.guacamole.injection.KoinProviders.koin;

import com.global.core.IForegroundAnalytics;
import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.corecontracts.error.rx.IErrorHandler;
import com.global.user.models.ISignInUserModel;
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

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * The foreground graph, written by hand over the checked-in factories and members injectors;
 * app-wide objects come from Koin. Scoped objects are held once per component.
 */
final class ForegroundComponentImpl implements ForegroundComponent {

    private final Provider<MoodsModel> mMoodsModel = koin(MoodsModel.class);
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
        MoodStationSelectionActivity_MembersInjector.injectMPresenter(activity, mMoodStationSelectionPresenter.get());
    }

    @Override
    public MoodForegroundComponent createMoodForegroundComponent(MoodForegroundModule module) {
        return new MoodForegroundComponentImpl(module);
    }
}
