package com.sylerio.guacamole.main.views;

import android.os.Bundle;

import com.sylerio.guacamole.R;
import com.sylerio.guacamole.brand.PlaybarActivity;

/** The launcher screen: hosts the station picker and the brand screens. */
public class MainActivity extends PlaybarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
    }

    /** Shows the app's name and icon in the action bar that a main screen has set up. */
    public void setActionBarTitleWithGlobalIcon() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_name);
        }
    }
}
