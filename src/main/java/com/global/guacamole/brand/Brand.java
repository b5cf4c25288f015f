package com.global.guacamole.brand;

import com.global.guacamole.data.services.BrandThemable;

import java.io.Serializable;

/**
 * The radio brands of the app. The theme name is the one the backend gives in a service's theme
 * field; the brand id is the backend's numeric id of the brand.
 */
public enum Brand implements Serializable {
    GLOBAL(0, "Global Player", "GLOBAL", null),
    CAPITAL(1, "Capital", "CAPITAL", GLOBAL),
    CAPITAL_XTRA(2, "Capital XTRA", "CAPITAL_XTRA", GLOBAL),
    CAPITAL_DANCE(3, "Capital Dance", "CAPITAL_DANCE", GLOBAL),
    CLASSIC(4, "Classic FM", "CLASSIC", GLOBAL),
    HEART(5, "Heart", "HEART", GLOBAL),
    LBC(6, "LBC", "LBC", GLOBAL),
    GOLD(7, "Gold", "GOLD", GLOBAL),
    RADIOX(8, "Radio X", "RADIOX", GLOBAL),
    SMOOTH(9, "Smooth", "SMOOTH", GLOBAL),
    FALLBACK_BRAND(-1, "Global Player", "FALLBACK", GLOBAL);

    private final int mBrandId;
    private final String mTitle;
    private final String mThemeName;
    private final Brand mParent;

    Brand(int brandId, String title, String themeName, Brand parent) {
        mBrandId = brandId;
        mTitle = title;
        mThemeName = themeName;
        mParent = parent;
    }

    public int getBrandId() {
        return mBrandId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getThemeName() {
        return mThemeName;
    }

    /** The brand this one belongs to; GLOBAL for the station brands and for GLOBAL itself. */
    public Brand getParent() {
        return mParent == null ? this : mParent;
    }

    /** The brand of a themed backend item; FALLBACK_BRAND when its theme names no brand. */
    public static Brand getBrand(BrandThemable themable) {
        return getBrand(themable.getBrandTheme());
    }

    public static Brand getBrand(BrandThemable.BrandTheme theme) {
        if (theme != null) {
            for (Brand brand : values()) {
                if (brand != FALLBACK_BRAND && brand.mThemeName.equalsIgnoreCase(String.valueOf(theme.getThemeName()))) {
                    return brand;
                }
            }
        }
        return FALLBACK_BRAND;
    }

    /**
     * The brand stored under this name, or FALLBACK_BRAND for a name that no longer stands for a
     * brand (a station that was removed).
     */
    public static Brand valueOfRespectingRemovedStations(String name) {
        for (Brand brand : values()) {
            if (brand.name().equals(name)) {
                return brand;
            }
        }
        return FALLBACK_BRAND;
    }
}
