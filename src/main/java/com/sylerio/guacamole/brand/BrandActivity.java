package com.sylerio.guacamole.brand;

import android.os.Bundle;

import com.global.configuration.style.BrandThemeResolver;
import com.global.guacamole.brand.Brand;
import com.sylerio.guacamole.injection.InjectorProvider;

/**
 * A screen of one brand, given by the "brand" extra: themed for it, with its brand graph
 * registered under this activity's hashCode() while it lives.
 */
public abstract class BrandActivity extends PlaybarActivity {

    public Brand getBrand() {
        return (Brand) getIntent().getSerializableExtra("brand");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(BrandThemeResolver.getTheme(getBrand()));
        InjectorProvider.registerActivityBrandInjector(hashCode(), getBrand());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InjectorProvider.removeActivityBrandInjector(hashCode());
    }
}
