package com.gardenex.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.gardenex.R;

/**
 * Shows a fragment in the container of the activity a context belongs to. It is kept on the back
 * stack, unless EMPTY_STACK is given: then the back stack is cleared and the fragment takes its
 * place.
 */
public class FragmentUtils {
    public static final boolean EMPTY_STACK = true;

    public static void showFragment(Context context, Fragment fragment) {
        showFragment(context, fragment, !EMPTY_STACK);
    }

    public static void showFragment(Context context, Fragment fragment, boolean emptyStack) {
        while (!(context instanceof AppCompatActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        if (emptyStack) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = manager.beginTransaction().replace(R.id.container, fragment);
        if (!emptyStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
