package com.github.dorrorio.webkitfxproxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an array-style getter of the targeted JavaScript peer.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ArrayGetter {}
