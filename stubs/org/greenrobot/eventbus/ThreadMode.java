/** Stand-in for greenrobot EventBus's ThreadMode: where a subscriber method runs. */
package org.greenrobot.eventbus;

public enum ThreadMode {
    /** On the posting thread. */
    POSTING,
    /** On the main looper. */
    MAIN
}
