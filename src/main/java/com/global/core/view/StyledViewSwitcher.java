package com.global.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewSwitcher;

import com.global.core.R;

/** A ViewSwitcher whose two children are made by a factory with the style set in the layout (app:switcherItemStyle). */
public class StyledViewSwitcher extends ViewSwitcher {

    public interface Factory {
        View makeView(Context context, int style);
    }

    private final int mItemStyle;

    public StyledViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StyledViewSwitcher);
        mItemStyle = a.getResourceId(R.styleable.StyledViewSwitcher_switcherItemStyle, 0);
        a.recycle();
    }

    public void setStyledFactory(Factory factory) {
        setFactory(() -> factory.makeView(getContext(), mItemStyle));
    }
}
