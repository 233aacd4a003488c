/** Stand-in for RxAndroid's AndroidSchedulers under its shrunk name: a() is mainThread(). */
package io.d.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
