/*
 * Drives a brand settings screen, covering HD audio, push notifications, change location and legal
 * links. onAttach gives each view a listener and six Rx subscriptions, keyed by that view so
 * several views can be attached at once. onDetach must later be called for the same view to remove
 * both. Feature flags come from the brand's localization details and are combined with a
 * view-ready signal, so the view is refreshed once its brand-specific settings are ready. User
 * choices flow back through the listener into preferences, push subscriptions and analytics.
 */
package com.sylerio.guacamole.settings.presenters;

import com.global.core.webpage.data.WebPageAsset;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.error.rx2.ErrorHandler;
import com.global.error.rx2.RetryHandler;
import com.global.guacamole.Constants;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.services.ChangeLocationFeatureDTO;
import com.global.guacamole.data.services.FeatureListDTO;
import com.global.guacamole.data.services.LegalLinksFeatureDTO;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.data.services.SettingsFeatureDTO;
import com.global.guacamole.data.services.UserPushNotificationSettings;
import com.global.guacamole.injection.scopes.BrandScope;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.guacamole.storage.InterProcessPersistentBoolean;
import com.global.guacamole.storage.Preferences;
import com.global.notification.push.PushNotificationSubscriber;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.brand.DefaultBrandProvider;
import com.sylerio.guacamole.settings.views.BrandSettingsViewListener;
import com.sylerio.guacamole.settings.views.IBrandSettingsView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import kotlin.Pair;

import rx.functions.Action1;

@BrandScope
public class BrandSettingsPresenter implements IPresenter<IBrandSettingsView> {

    @Inject
    ForegroundAnalytics mAnalytics;
    @Inject
    Brand mBrand;
    @Inject
    ILocalizationModel mLocalizationModel;
    @Inject
    DefaultBrandProvider mDefaultBrandProvider;
    @Inject
    Preferences mPreferences;
    @Inject
    ISignInUserModel mSignInUserModel;
    @Inject
    IBrandPreferences mBrandInterProcessPreferences;

    @Inject
    RetryHandler mRetryHandler;
    @Inject
    ErrorHandler mErrorHandler;

    @Inject
    PushNotificationSubscriber mPushNotificationSubscriber;

    /**
     * Keyed by view so that onDetach removes exactly the listener and disposes exactly the
     * subscriptions that were made for that view.
     */
    private final Map<IBrandSettingsView, BrandSettingsViewListener> mViewListeners = new HashMap<>();
    private final Map<IBrandSettingsView, Disposable> mSubscriptions = new HashMap<>();
    /**
     * Gates error reporting. handleError shows an error only while this is true and then clears
     * it. A burst of failures across the feature streams therefore shows one error, until legal
     * links load again or a view attaches.
     */
    private boolean mIsLocalizationAvailable;
    /**
     * Null until getHdAudioEnabled first runs.
     */
    private InterProcessPersistentBoolean mHdAudioEnabled = null;

    @Inject
    BrandSettingsPresenter() {
        // No-Op
    }

    @Override
    public void onAttach(IBrandSettingsView view) {
        // Starts with a value so the combineLatest streams below can emit as soon as features
        // arrive. The later emission from onBrandSpecificSettingsReady makes them push their
        // latest values again to the now-ready view.
        BehaviorSubject<Object> viewReadySubject = BehaviorSubject.createDefault(Constants.NEXT);
        PublishSubject<Boolean> pushNotificationEnabledSubject = PublishSubject.create();
        BrandSettingsViewListener listener = new BrandSettingsViewListener() {

            @Override
            public void onPushNotificationSettingChanged(boolean enabled) {
                pushNotificationEnabledSubject.onNext(enabled);
            }

            @Override
            public void onChangeLocationClicked() {
                mAnalytics.logStationLocalizerTapped(mBrand);
                view.showChangeLocations();
            }

            @Override
            public void onHdSettingChangeRequested(boolean hdAudioOn) {
                // While the gate applies, the choice is stored only inside the sign-in callback,
                // so dismissing sign-in leaves the setting unchanged. There analytics is logged
                // only when turning HD on, but the else branch logs it for both values.
                if (mSignInUserModel.shouldShowSignInGate()) {
                    view.showSignIn(() -> {
                        mBrandInterProcessPreferences.getHdAudioEnabled(mBrand).put(hdAudioOn);
                        if (hdAudioOn) {
                            mAnalytics.logHDAudioTurnedOn(hdAudioOn);
                        }
                    });
                } else {
                    mAnalytics.logHDAudioTurnedOn(hdAudioOn);
                    getHdAudioEnabled().put(hdAudioOn);
                }
            }

            @Override
            public void onLinkClicked(WebPageAsset webPageData) {
                view.showLegalLink(webPageData);
            }

            @Override
            public void onBrandSpecificSettingsReady() {
                UserPushNotificationSettings userPushNotificationSettings = mPreferences.getUserPushNotificationSettings().get();
                if (null != userPushNotificationSettings) {
                    Map<Integer, Boolean> pushNotificationEnabledForBrand = userPushNotificationSettings.getPushNotificationEnabledForBrand();
                    // A brand with no entry counts as off. If the map holds only another brand's
                    // id, containsKey is false and the switch is set unchecked.
                    Boolean value = pushNotificationEnabledForBrand.containsKey(mBrand.getBrandId()) ? pushNotificationEnabledForBrand.get(mBrand.getBrandId()) : false;
                    view.setPushNotificationSetting(pushNotificationEnabledForBrand.containsKey(mBrand.getBrandId()) && value);
                }
                // When no push settings have been stored, the switch state is left untouched, but
                // the title is still set and the ready signal still fires.
                view.setSettingsTitle(mBrand);
                viewReadySubject.onNext(Constants.NEXT);
            }
        };
        view.addListener(listener);
        mViewListeners.put(view, listener);
        // Re-arms error reporting for the newly attached view.
        mIsLocalizationAvailable = true;
        // Each subscription below subscribes to this chain separately, so error handling and retry
        // apply per subscription.
        Observable<FeatureListDTO> stationFeaturesObservable = mLocalizationModel
                .getDetailsObservable(mBrand)
                .compose(mErrorHandler.handleErrorsObservable(handleError(e -> view.onNetworkError()), handleError(e -> view.onDataError())))
                .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff())
                .map(LocalizationDetailsDTO::getFeatures);

        // All six subscriptions are wrapped in one disposable per view so that onDetach can end
        // them together.
        mSubscriptions.put(view, new CompositeDisposable(
                Observable.combineLatest(stationFeaturesObservable
                                .map(FeatureListDTO::getRadio)
                                .map(dto -> !dto.getHdStreamUrl().isEmpty() && !dto.getHdStreamQueryTemplate().isEmpty()),
                        viewReadySubject, (isHdAvailable, nothing) -> isHdAvailable)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setHdAudioOptionVisibility),
                Observable.combineLatest(stationFeaturesObservable
                                .map(FeatureListDTO::getChangeLocation)
                                .map(ChangeLocationFeatureDTO::isEnabled),
                        viewReadySubject, (isChangeLocationVisible, nothing) -> isChangeLocationVisible)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isChangeLocationVisible -> view.setChangeLocationOptionVisibility(isChangeLocationVisible, mBrand)),
                stationFeaturesObservable
                        .map(FeatureListDTO::getSettings)
                        .map(SettingsFeatureDTO::getLabel)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(),
                stationFeaturesObservable
                        .map(FeatureListDTO::getLegal)
                        .map(LegalLinksFeatureDTO::getLinks)
                        .map(linkDtos ->
                                StreamSupport.stream(linkDtos)
                                        .map(dto -> new WebPageAsset(dto.getTitle(), dto.getUrl(), false))
                                        .collect(Collectors.toList())
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(legalLinks -> {
                            // A successful legal-links load clears any error page and re-arms
                            // error reporting.
                            view.hideErrorPage();
                            view.setLegalLinks(legalLinks);
                            mIsLocalizationAvailable = true;
                        }),
                pushNotificationEnabledSubject.flatMap((value) -> mLocalizationModel.getBrandId(mBrand).flatMap(brandId -> Observable.just(new Pair<>(value, brandId))))
                        .subscribe((valueBrandIdPair) -> {
                            Boolean value = valueBrandIdPair.getFirst();
                            Integer brandId = valueBrandIdPair.getSecond();
                            mPushNotificationSubscriber.setSubscriptionToBrand(brandId, value);
                            UserPushNotificationSettings userPushNotificationSettings = mPreferences.getUserPushNotificationSettings().get();
                            // With nothing stored yet, a fresh settings object is created so that
                            // the first toggle is still saved.
                            if (null == userPushNotificationSettings) {
                                userPushNotificationSettings = new UserPushNotificationSettings();
                            }
                            userPushNotificationSettings.getPushNotificationEnabledForBrand().put(brandId, value);
                            mPreferences.getUserPushNotificationSettings().set(userPushNotificationSettings);
                        }),
                Observable.combineLatest(
                        getHdAudioEnabled().getObservable().map(this::hdAudioEnabledUnlessSignInGate),
                        viewReadySubject, (isHdEnabled, nothing) -> isHdEnabled)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setHdAudioEnabled)
        ));
    }

    /**
     * Returns false while the sign-in gate applies and the stored value otherwise. For example, a
     * stored true with the gate up gives false.
     */
    private boolean hdAudioEnabledUnlessSignInGate(Boolean hdAudioEnabled) {
        if (mSignInUserModel.shouldShowSignInGate()) {
            return false;
        } else {
            return hdAudioEnabled;
        }
    }

    @Override
    public void onDetach(IBrandSettingsView view) {
        // Precondition: the view was attached and not yet detached. Otherwise remove returns null
        // and dispose throws a NullPointerException.
        view.removeListener(mViewListeners.remove(view));
        mSubscriptions.remove(view).dispose();
    }

    /**
     * Wraps a view error action so that it runs only for the first error while
     * mIsLocalizationAvailable is true. Later errors are dropped until the flag is set again.
     */
    private Consumer<Throwable> handleError(Action1<Throwable> handleError) {
        return e -> {
            if (mIsLocalizationAvailable) {
                handleError.call(e);
                mIsLocalizationAvailable = false;
            }
        };
    }

    /**
     * Looked up lazily because field injection runs after the constructor, so mBrand is not yet
     * set there. The result is cached so every caller in this presenter shares one preference
     * object.
     */
    private InterProcessPersistentBoolean getHdAudioEnabled() {
        if (mHdAudioEnabled == null) {
            mHdAudioEnabled = mBrandInterProcessPreferences.getHdAudioEnabled(mBrand);
        }

        return mHdAudioEnabled;
    }
}
