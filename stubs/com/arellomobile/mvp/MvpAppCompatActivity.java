/** Stand-in for Moxy's MvpAppCompatActivity: binds its presenters inside onCreate. */
package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;


public class MvpAppCompatActivity extends AppCompatActivity {
    private final MvpDelegate mvpDelegate = new MvpDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpDelegate.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mvpDelegate.onAttach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mvpDelegate.onDetach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Moxy calls onDestroy here only when isFinishing(); this stub always does.
        mvpDelegate.onDestroyView();
        mvpDelegate.onDestroy();
    }
}
