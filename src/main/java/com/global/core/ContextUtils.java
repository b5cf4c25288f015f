/*
 * Applies a theme resource to a context on demand. Each call wraps the context in a new
 * ContextThemeWrapper, and nothing is kept between calls.
 */
package com.global.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

/** Contexts and lookups in a given theme. */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static Context createStyledContext(Context context, @StyleRes int theme) {
        return new ContextThemeWrapper(context, theme);
    }

    public static LayoutInflater createThemedLayoutInflater(Context context, LayoutInflater inflater, @StyleRes int theme) {
        // cloneInContext copies the inflater's settings and inflates against the themed context.
        return inflater.cloneInContext(createStyledContext(context, theme));
    }

    /** The value of the attribute in the theme, references resolved. */
    public static TypedValue resolveAttribute(Context context, @StyleRes int theme, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        // The true flag follows references through to the final value. The boolean result is not
        // checked, so an attribute the theme lacks comes back as an unfilled TypedValue.
        createStyledContext(context, theme).getTheme().resolveAttribute(attr, value, true);
        return value;
    }
}
