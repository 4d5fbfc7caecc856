package com.github.dorrorio.webkitfxproxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an interface as a proxy to a JavaScript object.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JSInterface {

}
