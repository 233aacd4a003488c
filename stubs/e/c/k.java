/** Stand-in for Retrofit's @Headers under its shrunk name: a() lists "Name: value" headers of the method. */
package e.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface k {
    String[] a();
}
