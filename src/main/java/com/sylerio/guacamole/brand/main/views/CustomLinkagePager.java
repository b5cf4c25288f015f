/*
 * A LinkagePager whose invalidateScroll re-delivers a zero-offset onPageScrolled for the current
 * page.
 */
package com.sylerio.guacamole.brand.main.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.LinkagePager;

public class CustomLinkagePager extends LinkagePager {
    public CustomLinkagePager(Context context) {
        super(context);
    }

    public CustomLinkagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void invalidateScroll() {
        // Posted, so it runs later on the UI thread and uses the current item at that time.
        post(() -> onPageScrolled(getCurrentItem(), 0, 0));
    }
}
