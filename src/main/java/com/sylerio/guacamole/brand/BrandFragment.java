package com.sylerio.guacamole.brand;

import com.global.core.behavioral.fragment.BehaviorFragment;
import com.global.guacamole.brand.Brand;
import com.sylerio.guacamole.injection.BrandComponent;
import com.sylerio.guacamole.injection.InjectorProvider;

/** A fragment of one brand, given by the "brand" argument, with a brand graph of its own. */
public abstract class BrandFragment extends BehaviorFragment {

    private BrandComponent mInjector;

    public Brand getBrand() {
        return (Brand) requireArguments().getSerializable("brand");
    }

    public BrandComponent getInjector() {
        if (mInjector == null) {
            mInjector = InjectorProvider.createBrandInjector(getBrand());
        }
        return mInjector;
    }
}
