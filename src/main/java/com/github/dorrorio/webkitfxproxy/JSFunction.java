package com.github.dorrorio.webkitfxproxy;

/**
 * Like {@link JSRunnable}, but returns a value.
 */
interface JSFunction extends WithArity {
    /**
     * Receives all call arguments as one array; the returned object is the result.
     */
    public Object invoke(Object[] params);
}
