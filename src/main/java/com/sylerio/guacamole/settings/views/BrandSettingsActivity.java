/*
 * Shows one brand's settings as a list in a RecyclerView and serves as the view for
 * BrandSettingsPresenter. The constructor registers behaviors, one of which reaches the presenter
 * through a supplier. onCreate then sets the layout, injects fields, binds views, attaches the
 * adapter and logs the navigation. Lombok's @Delegate forwards the listener and adapter-view
 * methods to the adapter, so the presenter's listener and row updates end up there. The
 * presenter's other calls open the locations screen, sign-in or a legal link, or show and hide a
 * fullscreen error view.
 */
package com.sylerio.guacamole.settings.views;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.core.SignInGateOrigin;
import com.global.core.analytics.data.Navigation;
import com.global.core.behavioral.behaviors.BackToolbarActivityBehavior;
import com.global.core.behavioral.behaviors.CanBackActivityBehavior;
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior;
import com.global.core.webpage.data.WebPageAsset;
import com.global.error.FullscreenErrorView;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IListenableView;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.webviews.ChromeTab;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.brand.BrandActivity;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.localization.views.LocalizationActivity;
import com.sylerio.guacamole.settings.presenters.BrandSettingsPresenter;
import com.sylerio.guacamole.settings.views.brandsettingsadapter.BrandSettingsAdapter;
import com.sylerio.guacamole.settings.views.brandsettingsadapter.IBrandSettingsAdapterView;

import javax.inject.Inject;

import lombok.experimental.Delegate;

public class BrandSettingsActivity extends BrandActivity implements IBrandSettingsView {
    public static final String EXTRA_SET_HD = "SET_HD";
    @BindView(R.id.error_screen)
    FullscreenErrorView mFullscreenErrorView;
    @BindView(com.global.catchup.R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Lombok adds forwarding methods for every method of both listed interfaces, so calls made on
     * the activity through them reach this adapter; the adapter exists from construction, before
     * any injection.
     */
    @Delegate(
            types = {
                    IAdapterListener.class,
                    IBrandSettingsAdapterView.class
            })
    private final BrandSettingsAdapter mAdapter = new BrandSettingsAdapter();
    @Inject
    ForegroundAnalytics analytics;

    @Inject
    IBrandPreferences mBrandInterProcessPreferences;

    @Inject
    BrandSettingsPresenter mPresenter;

    @Inject
    Brand mBrand;

    public BrandSettingsActivity() {
        // The supplier defers reading mPresenter, which is still null at this point and is only
        // assigned by injection in onCreate.
        addBehavior(new PresenterBehavior(this, () -> mPresenter));
        addBehavior(new CanBackActivityBehavior());
        addBehavior(new BackToolbarActivityBehavior());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_settings_activity);
        // Injection must come before the analytics call below and before the presenter behavior
        // reads mPresenter; the injector is looked up by this activity's hashCode.
        InjectorProvider.getActivityBrandInjector(hashCode()).inject(this);
        setTitle(R.string.settings);
        // Views are looked up from the window's decor view, so this needs the layout set above,
        // and the recycler view must be bound before the adapter is attached to it.
        ButterKnife.bind(this);
        mRecyclerView.setAdapter(mAdapter);
        analytics.logNavigatedTo(Navigation.SETTINGS, getBrand());
    }

    private interface IAdapterListener extends IListenableView<BrandSettingsViewListener> {
        // Typed form of the adapter's listener methods, used for delegation
    }

    @Override
    public void showChangeLocations() {
        Intent intent = new Intent(this, LocalizationActivity.class);
        intent.putExtra("brand", mBrand);
        startActivity(intent);
    }

    @Override
    public void showSignIn(Runnable runnable) {
        // Hands the caller's runnable to the sign-in behavior together with the screen of the HD
        // audio gate origin.
        getSignInBehavior().signIn(this, SignInGateOrigin.HD_AUDIO.getScreen(), runnable);
    }

    @Override
    public void showLegalLink(WebPageAsset asset) {

        // Opens the asset's URL as a legal link, passing the injected brand along.
        ChromeTab.openLegalLink(getCompatActivity(), asset.getUrl(), mBrand);
    }

    @Override
    public void hidePlaybarIfNotMatching(StreamIdentifier streamIdentifier) {
    }

    @Override
    public void hideErrorPage() {
        mFullscreenErrorView.hide();
    }

    @Override
    public void onNetworkError() {
        // Network and data failures share one error view with different title and description
        // strings; hideErrorPage clears either one.
        mFullscreenErrorView.show(R.string.error_network_title, R.string.error_network_description);
    }

    @Override
    public void onDataError() {
        mFullscreenErrorView.show(R.string.error_data_title, R.string.error_data_description);
    }
}
