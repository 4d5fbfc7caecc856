package com.github.dorrorio.webkitfxproxy;

/**
 * A JavaScript function of one argument.
 */
public interface JSFunction1<A, R> extends JSFunction {
    public R call(A a);

    public default Object invoke(Object[] params) {
        return call((A) params[0]);
    }

    public default int arity() {
        return 1;
    }
}
