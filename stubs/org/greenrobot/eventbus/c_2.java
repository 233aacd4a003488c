/** Stand-in for greenrobot's EventBus under its shrunk name: a() is the default bus. */
package org.greenrobot.eventbus;

public final class c_2 {
    public static EventBus a() {
        return EventBus.getDefault();
    }
}
