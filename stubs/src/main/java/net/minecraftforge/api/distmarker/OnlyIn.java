// Stand-in for Forge OnlyIn: marks members of one side (both sides run in this one process).
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();

    Class<?> _interface() default Object.class;
}
