package com.github.dorrorio.webkitfxproxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a {@code null} result as a JavaScript {@code undefined} value, otherwise, a {@code null}
 * result is interpreted as a JavaScript {@code null} value.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Undefinedable {}
