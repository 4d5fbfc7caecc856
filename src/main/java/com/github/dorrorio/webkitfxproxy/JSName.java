package com.github.dorrorio.webkitfxproxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that the JavaScript name of a JavaScript interface element does not match the Java
 * name.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface JSName {
    // The JavaScript name to use instead of the Java name; only methods can carry this annotation.
    String value();
}
