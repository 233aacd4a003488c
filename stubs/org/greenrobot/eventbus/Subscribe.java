/** Stand-in for greenrobot EventBus's Subscribe annotation; b is sticky under its shrunk name. */
package org.greenrobot.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;

    /** Also gets the last sticky event of its type on register. */
    boolean sticky() default false;

    /** sticky, under its shrunk name. */
    boolean b() default false;
}
