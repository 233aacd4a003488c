/** Stand-in for Cicerone's SupportAppNavigator under its shrunk name: shows screens in a container of a FragmentActivity. */
package f.a.a.a.a;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import f.a.a.b.c_2;
import f.a.a.d_2;

public class a_2 implements d_2 {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public a_2(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public a_2(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void a(c_2 command) {
        fragmentManager.executePendingTransactions();
        if (command.type == c_2.BACK) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                activity.finish();
            }
            return;
        }
        if (command.type == c_2.ROOT) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        b_2 screen = (b_2) command.screen;
        Intent intent = screen.a(activity);
        if (intent != null) {
            activity.startActivity(intent);
            if (command.type != c_2.FORWARD) {
                activity.finish();
            }
            return;
        }
        boolean addToBackStack = command.type == c_2.FORWARD;
        if (command.type == c_2.REPLACE && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            addToBackStack = true;
        }
        Fragment next = screen.a();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        a(command, fragmentManager.findFragmentById(containerId), next, transaction);
        transaction.replace(containerId, next);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Committed, not run at once, as Cicerone does: the screen shown goes on running its click handler.
        transaction.commit();
    }

    /** Lets a subclass set up the transaction that shows nextFragment (transitions, animations). */
    protected void a(c_2 command, Fragment currentFragment, Fragment nextFragment, FragmentTransaction fragmentTransaction) {
    }
}
