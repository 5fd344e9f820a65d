/*
 * Class-level JUnit 4 MethodSorters setting kept at runtime for reflection; it defaults to
 * MethodSorters.DEFAULT.
 */
package app.testing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.junit.runners.MethodSorters;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TestMethodOrder {
    MethodSorters value() default MethodSorters.DEFAULT;
}
