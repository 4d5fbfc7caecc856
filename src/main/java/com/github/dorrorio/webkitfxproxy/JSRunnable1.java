package com.github.dorrorio.webkitfxproxy;

/**
 * Like {@link JSFunction1}, without a result.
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
