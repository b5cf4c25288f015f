package com.global.core.analytics.data;

public enum AnalyticsContentType {
    MOOD_STATION
}
