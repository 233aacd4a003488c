package com.gardenex.ui.profile.user;

import com.c.a.h;
import com.c.a.l;

/**
 * Supplies the view state used for the profile screen.
 */
public class ProfileViewStateProvider extends l {

    @Override
    public com.c.a.b.a_2<? extends h> a() {
        // A new ProfileViewState is returned on each call.
        return new ProfileViewState();
    }
}
