/*
 * Presents a settings screen to any number of attached views, keeping per-view state in two maps
 * keyed by the view. onAttach reads the metered-network download preference and builds a listener
 * that maps each view callback to a view navigation call, an analytics event or a preference
 * write, then registers that listener. It also starts a station-items subscription that feeds
 * view.setData and pushes feedback details at once. onDetach must later be called with the same
 * view: it removes that listener and disposes every subscription the view collected, including any
 * pending user-consent lookup. A view that was never attached has no map entries, so its remove
 * returns null.
 */
package com.sylerio.guacamole.settings.presenters;

import com.global.core.VersionUtils;
import com.global.core.injection.SchedulersProvider;
import com.global.corecontracts.configuration.GlobalConfigInteractor;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.services.FeedbackDataDTO;
import com.global.guacamole.injection.scopes.ForegroundScope;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.storage.PersistentBoolean;
import com.global.guacamole.storage.Preferences;
import com.global.guacamole.types.Logger;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.brand.DefaultBrandProvider;
import com.sylerio.guacamole.brand.main.models.StationPickerItemsModel;
import com.sylerio.guacamole.settings.views.ISettingsView;
import com.sylerio.guacamole.settings.views.SettingsViewListener;
import com.sylerio.guacamole.userconsent.GetSourcePointParamsInteractor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ForegroundScope
public class SettingsPresenter implements IPresenter<ISettingsView> {

    private static final Logger LOG = Logger.FACTORY.create(SettingsPresenter.class);

    @Inject ISignInUserModel mSignInUserModel;
    @Inject Preferences mPreferences;
    @Inject GlobalConfigInteractor mGlobalConfigInteractor;
    @Inject StationPickerItemsModel mStationPickerItemsModel;
    @Inject ForegroundAnalytics mForegroundAnalytics;
    @Inject DefaultBrandProvider mDefaultBrandProvider;
    @Inject SchedulersProvider schedulersProvider;
    @Inject GetSourcePointParamsInteractor sourcePointParamsInteractor;
    @Inject IFeaturesConfigModel featuresConfigModel;
    @Inject VersionUtils versionUtils;

    /**
     * Shared by all attached views and reassigned on every onAttach. Every existing listener
     * therefore reads and writes through the preference object fetched most recently.
     */
    private PersistentBoolean mDownloadOverMeteredNetworkEnabled;

    /**
     * Keeps the exact listener instance added to each view so onDetach can pass that same object
     * to removeListener.
     */
    private final Map<ISettingsView, SettingsViewListener>
        mViewListeners = new HashMap<>();

    /**
     * One CompositeDisposable per view, created in onAttach. onUserConsentClicked adds to it, so
     * that callback needs the view to still be attached.
     */
    private final Map<ISettingsView, CompositeDisposable> mSubscriptions = new HashMap<>();

    @Inject
    SettingsPresenter() {
    }

    @Override
    public void onAttach(final ISettingsView view) {
        mDownloadOverMeteredNetworkEnabled = mPreferences.getDownloadOverMeteredNetwork();
        final SettingsViewListener listener = new SettingsViewListener() {
            @Override
            public void onDownloadOverMeteredNetworkSettingChanged(boolean allow) {
                mForegroundAnalytics.logDownloadOverMobileNetworksToggled(allow);
                // Persists the new value, which a later onGeneralSettingsViewReady reads back
                // through get, so a redrawn view shows the user's last choice.
                mDownloadOverMeteredNetworkEnabled.set(allow);
            }

            @Override
            public void onCatchupAutodownloadsClicked() {
                view.openCatchUpSettings();
            }

            @Override
            public void onPolicyLinkClicked(String url) {
                view.openPolicyLink(url);
            }

            @Override
            public void onThirdPartyLicensesClicked() {
                view.openThirdPartyLicenses();
            }

            @Override
            public void onAccountSettingsViewReady(boolean isSignedIn) {
                view.setStationSettingsHeaderVisibility(isSignedIn);
            }

            @Override
            public void onGeneralSettingsViewReady() {
                view.enableUserConsent(true);
                // Read at each ready callback rather than once at attach, so the view always
                // receives the current persisted value.
                view.setDownloadOverMeteredNetwork(mDownloadOverMeteredNetworkEnabled.get());
                // The legal links are looked up from the sign-in feature configuration on every
                // call, not cached in the presenter.
                view.setLegalLinks(mGlobalConfigInteractor.getFeatures()
                    .getSignIn().getLinks());
                view.setAppVersion();
                // Alexa is only disabled when the flag is off; nothing is called on the view when
                // the flag is on.
                if (!featuresConfigModel.isAlexaEnabled()) {
                    view.disableAlexa();
                }
            }

            @Override
            public void onBrandSettingClicked(Brand brand) {
                view.openBrandSetting(brand);
            }

            @Override
            public void onProvideFeedback() {
                view.openProvideFeedback();
            }

            @Override
            public void onAlexaAccountLinking() {
                view.openAlexaAccountLinking();
            }

            @Override
            public void onSleepTimerClicked() {
                mForegroundAnalytics.logSleepTimerOpened();
                view.openSleepTimerDialog();
            }

            @Override
            public void onQRCodeRequested() {
                view.showQRCode();
            }

            @Override
            public void onUserConsentClicked() {
                // The lookup runs on the io scheduler, and its result is delivered on the Android
                // main thread, where the view shows the consent form. Failures are only logged as
                // warnings and nothing is shown to the user. These schedulers come straight from
                // RxJava rather than from schedulersProvider.
                Disposable disposable = sourcePointParamsInteractor.getSourcePointParams(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::showUserConsentForm,
                                error -> {
                                    LOG.w("Error getting sourcepoint params: "
                                            + error.getMessage(), error);
                                });

                // Tying the request to the view's composite lets onDetach cancel it while it is
                // still in flight. If the composite is already disposed, RxJava disposes the new
                // subscription immediately on add.
                mSubscriptions.get(view).add(disposable);
            }

            @Override
            public void onDebugUserConsentClicked() {
                view.onDebugUserConsent();
            }

        };

        view.addListener(listener);
        // Stored after registration so onDetach can hand the identical listener back to
        // removeListener.
        mViewListeners.put(view, listener);

        // On an error, the station stream switches to a single empty list and then completes. The
        // view therefore gets setData with an empty list instead of an error, and no error
        // consumer is needed. Items are delivered on the main scheduler taken from
        // schedulersProvider.
        mSubscriptions.put(
            view,
            new CompositeDisposable(mStationPickerItemsModel.getStationPickerItemsObservable()
                .onErrorResumeNext(Observable.just(new ArrayList<>()))
                .observeOn(schedulersProvider.getMain())
                .subscribe(view::setData)));

        // Sent once per attach, combining the email and subject from the feedback configuration
        // with the app version from versionUtils.
        FeedbackDataDTO feedbackData = mGlobalConfigInteractor.getFeatures().getFeedback();
        view.setFeedbackDetails(feedbackData.getEmail(),feedbackData.getSubject(),versionUtils.getAppVersion());
    }


    @Override
    public void onDetach(final ISettingsView view) {
        // Both map entries are removed here. The view's equals and hashCode must match the object
        // passed to onAttach for the lookups to find them.
        view.removeListener(mViewListeners.remove(view));
        // Disposing the composite stops the station-items stream and any user-consent request that
        // is still pending for this view.
        mSubscriptions.remove(view).dispose();
    }

}
