package com.global.core.analytics.data;

public enum Navigation {
    SETTINGS
}
