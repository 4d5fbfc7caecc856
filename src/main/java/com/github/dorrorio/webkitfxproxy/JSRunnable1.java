package com.github.dorrorio.webkitfxproxy;

/**
 * A {@link JSRunnable} of one argument.
 */
public interface JSRunnable1<A> extends JSRunnable {
    public void call(A a);

    public default void invoke(Object[] params) {
        call((A) params[0]);
    }

    public default int arity() {
        return 1;
    }
}
