package com.global.core.behavioral.fragment;

import androidx.fragment.app.Fragment;

public interface IBehaviorFragment {
    Fragment getFragment();
}
