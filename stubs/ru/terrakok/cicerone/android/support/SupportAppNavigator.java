/** Stand-in for Cicerone's SupportAppNavigator: shows screens in a container of a FragmentActivity. */
package ru.terrakok.cicerone.android.support;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.Navigator;

public class SupportAppNavigator implements Navigator {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommand(Command command) {
        fragmentManager.executePendingTransactions();
        if (command.type == Command.BACK) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                activity.finish();
            }
            return;
        }
        if (command.type == Command.ROOT) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        SupportAppScreen screen = (SupportAppScreen) command.screen;
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            // This stub starts the activity without checking that anything resolves the intent,
            // unlike Cicerone, which checks resolveActivity first and otherwise calls
            // unexistingActivity.
            activity.startActivity(intent);
            if (command.type != Command.FORWARD) {
                activity.finish();
            }
            return;
        }
        boolean addToBackStack = command.type == Command.FORWARD;
        if (command.type == Command.REPLACE && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            addToBackStack = true;
        }
        Fragment next = screen.getFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), next, transaction);
        transaction.replace(containerId, next);
        if (addToBackStack) {
            // Entries go on the back stack unnamed here, while Cicerone names each entry with the
            // screen key.
            transaction.addToBackStack(null);
        }
        // Committed, not run at once, as Cicerone does: the screen shown goes on running its click handler.
        transaction.commit();
    }

    /** Lets a subclass set up the transaction that shows nextFragment (transitions, animations). */
    protected void setupFragmentTransaction(Command command, Fragment currentFragment, Fragment nextFragment, FragmentTransaction fragmentTransaction) {
    }
}
