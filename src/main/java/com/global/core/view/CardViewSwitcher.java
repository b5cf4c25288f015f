package com.global.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.global.core.view.universalimageview.UniversalImageView;

import java8.util.function.Consumer;

/** Switches between two images: each change is made on the hidden one, which then fades in. */
public class CardViewSwitcher extends StyledViewSwitcher {

    public CardViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void apply(Consumer<UniversalImageView> change) {
        change.accept((UniversalImageView) getNextView());
        showNext();
    }
}
