/** Stand-in for Moxy's MvpAppCompatFragment: binds its presenters inside onCreate. */
package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;


public class MvpAppCompatFragment extends Fragment {
    private final MvpDelegate mvpDelegate = new MvpDelegate(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpDelegate.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        mvpDelegate.onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        mvpDelegate.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mvpDelegate.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Moxy calls this only when the fragment is truly removed; this stub always does.
        mvpDelegate.onDestroy();
    }
}
