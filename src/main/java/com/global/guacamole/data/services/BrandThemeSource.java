package com.global.guacamole.data.services;

/**
 * Declares the brand theme getter in Java, so that Kotlin callers may read it as the
 * {@code brandTheme} property of any {@link BrandThemable}.
 */
public interface BrandThemeSource {
    BrandThemable.BrandTheme getBrandTheme();
}
