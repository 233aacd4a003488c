/** Stand-in for Moxy's MvpAppCompatActivity under its shrunk name: binds its presenters inside onCreate. */
package com.c.a;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.arellomobile.mvp.MvpDelegate;

public class b_2 extends AppCompatActivity {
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
        mvpDelegate.onDestroyView();
        mvpDelegate.onDestroy();
    }
}
