package com.github.dorrorio.webkitfxproxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a setter of the targeted JavaScript peer.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Setter {
}
