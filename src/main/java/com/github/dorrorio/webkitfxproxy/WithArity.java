package com.github.dorrorio.webkitfxproxy;

/**
 * A function which tells its arity at runtime.
 */
interface WithArity {
    /**
     * Number of arguments this function takes, reported at runtime because invoke receives a plain
     * array.
     */
    public int arity();
}
