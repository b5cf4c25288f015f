package com.global.core;

import com.global.core.analytics.data.AnalyticsContentType;

public interface IForegroundAnalytics {
    void logSelectedMood(String moodName);

    void logClick(AnalyticsContentType contentType, String name);
}
