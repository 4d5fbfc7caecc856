package com.github.dorrorio.webkitfxproxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a getter of the targeted JavaScript peer.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Getter {
}
