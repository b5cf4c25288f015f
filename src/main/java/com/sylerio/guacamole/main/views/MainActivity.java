package com.sylerio.guacamole.main.views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.global.core.behavioral.behaviors.ISignInActivity;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.ui.OnBackListener;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.brand.PlaybarActivity;
import com.sylerio.guacamole.brand.main.views.IStationPickerHost;
import com.sylerio.guacamole.brand.main.views.StationPickerFragment;
import com.sylerio.guacamole.mood.views.MoodSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The launcher screen: hosts the station picker and the brand screens. */
public class MainActivity extends PlaybarActivity implements ISignInActivity, IStationPickerHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new StationPickerFragment())
                    .commit();
        }
    }

    /** Shows the app's name and icon in the action bar that a main screen has set up. */
    public void setActionBarTitleWithGlobalIcon() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_name);
            getSupportActionBar().setLogo(R.drawable.logo_global);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
        }
    }

    @Override
    public void showSignInGate(String signInGateOrigin, Function0<Unit> onAuthenticated) {
        getSignInBehavior().signIn(this, signInGateOrigin, onAuthenticated::invoke);
    }

    /** The sign-in service answers signed out, so no premium access. */
    @Override
    public boolean hasAccessToPremiumFeatures() {
        return false;
    }

    /** The shown fragment gets the back press first when it listens for it. */
    @Override
    public void onBackPressed() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (!(shown instanceof OnBackListener) || !((OnBackListener) shown).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void showStationMainScreen(Brand brand) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new MoodSelectionFragment())
                .addToBackStack(null)
                .commit();
    }
}
