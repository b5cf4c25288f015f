/*
 * Shows a placeholder drawable for an image address rather than loading the image, and can size
 * its height from its width by a fixed ratio. setUrl stores the address and sets the drawable that
 * placeholder() resolves from the theme. onMeasure then applies any ratio given to setAspectRatio.
 */
package com.global.core.view.universalimageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.global.core.R;
import com.global.guacamole.playback.tracks.data.IImageUrl;

/**
 * An image given by its address. No image is fetched: an address shows the theme's artwork
 * placeholder (grey without one), no address shows nothing. Can keep a width:height ratio.
 */
public class UniversalImageView extends AppCompatImageView {

    private String mUrl;
    private int mRatioWidth;
    private int mRatioHeight;

    public UniversalImageView(Context context) {
        this(context, null);
    }

    public UniversalImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        // The address is kept even though nothing is loaded, so getUrl returns whatever was last
        // set, including null.
        mUrl = url;
        setImageDrawable(placeholder(getContext(), url));
    }

    public void setUrl(@Nullable IImageUrl url) {
        setUrl(url == null ? null : url.getUrl());
    }

    public void setAspectRatio(int width, int height) {
        mRatioWidth = width;
        mRatioHeight = height;
        // Remeasures with the new ratio; zero or a negative value in either part turns the ratio
        // off.
        requestLayout();
    }

    /** What stands for the image at this address: null for no address. */
    @Nullable
    public static Drawable placeholder(Context context, @Nullable String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        TypedValue value = new TypedValue();
        // Uses the theme's artworkPlaceholder only when the attribute resolves to a non-zero
        // resource id; otherwise it falls through to plain grey.
        if (context.getTheme().resolveAttribute(R.attr.artworkPlaceholder, value, true) && value.resourceId != 0) {
            return ContextCompat.getDrawable(context, value.resourceId);
        }
        return new ColorDrawable(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatioWidth > 0 && mRatioHeight > 0) {
            int width = getMeasuredWidth();
            // Height follows width with integer division: a width of 300 at 16:9 gives 300 * 9 /
            // 16 = 168.
            setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
        }
    }
}
