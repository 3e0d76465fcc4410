package cz.dorvezo.ali;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks what native code calls, so it is kept as it is.
 */
@Retention(RetentionPolicy.CLASS)
public @interface JNI {
}
