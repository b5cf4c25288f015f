/*
 * Stand-in for the coverflow library's LinkagePager (not served here), written over ViewPager:
 * a pager that can be linked to another one, so that dragging either moves the other along.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinkagePager extends ViewPager {

    private LinkagePager mLinkagePager;
    /** True from a drag of this pager until it comes to rest: the linked pager follows it then. */
    private boolean mDriving;

    public LinkagePager(Context context) {
        this(context, null);
    }

    public LinkagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinkagePager other = mLinkagePager;
                if (other != null && mDriving) {
                    other.scrollTo((int) ((position + positionOffset) * (other.getWidth() + other.getPageMargin())), 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    mDriving = true;
                } else if (state == SCROLL_STATE_IDLE && mDriving) {
                    mDriving = false;
                    if (mLinkagePager != null) {
                        mLinkagePager.setCurrentItem(getCurrentItem(), false);
                    }
                }
            }
        });
    }

    /** The pager that follows this one. */
    public void setLinkagePager(LinkagePager linkagePager) {
        mLinkagePager = linkagePager;
    }
}
