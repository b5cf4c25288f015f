package com.sylerio.guacamole.main.views;

import android.os.Bundle;

import com.global.guacamole.brand.Brand;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.brand.PlaybarActivity;
import com.sylerio.guacamole.brand.main.views.IStationPickerHost;
import com.sylerio.guacamole.brand.main.views.StationPickerFragment;

/** The launcher screen: hosts the station picker and the brand screens. */
public class MainActivity extends PlaybarActivity implements IStationPickerHost {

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
    public void showStationMainScreen(Brand brand) {
    }
}
