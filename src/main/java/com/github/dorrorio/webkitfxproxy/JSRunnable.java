package com.github.dorrorio.webkitfxproxy;

/**
 * A JavaScript function implemented in Java, without a result.
 */
interface JSRunnable extends WithArity {
    /**
     * Receives all call arguments as one array; nothing is returned to the caller.
     */
    public void invoke(Object[] params);
}
