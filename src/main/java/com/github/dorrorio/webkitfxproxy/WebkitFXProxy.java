/*
 * Wraps JavaScript values from a WebEngine as Java dynamic proxies of interfaces annotated with
 * JSInterface, and turns Java functions into JavaScript functions. Values coming back from
 * JavaScript go through convert, which maps undefined to null or a JSException, wraps objects in a
 * Peer proxy and widens numbers to double. Values going to JavaScript go through toJavaScript,
 * which unwraps Peer proxies to their JSObject and wraps WithArity functions in a Publisher. Each
 * Publisher is appended to the published list.
 */
package com.github.dorrorio.webkitfxproxy;

import java.lang.reflect.*;
import java.util.*;
import javafx.scene.web.WebEngine;
import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * Makes typed proxies of the JavaScript objects of a {@link WebEngine}.
 */
public class WebkitFXProxy {
    private final WebEngine engine;
    private final Object undefined;
    private final JSObject wrapper;
    private final List<Publisher> published = new ArrayList<>();

    public WebkitFXProxy(WebEngine engine) {
        this.engine = engine;
        // Fetched once so convert can recognize undefined by identity.
        undefined = engine.executeScript("undefined");
        // The outer arrow takes a Publisher and returns a plain function, so the caller's this is
        // kept and passed as the first array element ahead of the arguments.
        wrapper = (JSObject) engine.executeScript("p => function() { return p.invoke([this, ...arguments]); }");
    }

    public <T> T executeScript(Class<T> type, String script) {
        // Not undefinedable, so a script that evaluates to undefined throws a JSException.
        return (T) convert(engine.executeScript(script), type, false);
    }

    /**
     * Only a plain Class can be proxied; a parameterized type falls through and returns the value
     * unchanged.
     */
    private Object convert(Object value, Type type, boolean undefinedable) {
        if (value == undefined) {
            if (undefinedable) {
                return null;
            }
            throw new JSException("undefined");
        } else if (value instanceof JSObject object && type instanceof Class<?> proxied
                && proxied.isAnnotationPresent(JSInterface.class)) {
            return Proxy.newProxyInstance(proxied.getClassLoader(), new Class<?>[] {proxied},
                    new Peer(this, object));
        } else if ((type == double.class || type == Double.class) && value instanceof Number number) {
            return number.doubleValue();
        }
        return value;
    }

    private Object toJavaScript(Object value, Parameter parameter) {
        if (value instanceof WithArity function) {
            Publisher publisher = new Publisher(this, function, parameter);
            published.add(publisher);
            // Calls the wrapper's own call method with a null this and the publisher as its
            // argument.
            return wrapper.call("call", null, publisher);
        } else if (value instanceof Proxy && Proxy.getInvocationHandler(value) instanceof Peer peer) {
            return peer.object;
        }
        return value;
    }

    private record Peer(WebkitFXProxy owner, JSObject object) implements InvocationHandler {
        public Object invoke(Object proxy, Method method, Object[] args) {
            JSName jsName = method.getAnnotation(JSName.class);
            String name = jsName == null ? method.getName() : jsName.value();
            Object[] values = new Object[method.getParameterCount()];
            // Each argument keeps its Parameter so a function argument's annotations reach its
            // Publisher; with no parameters args is never read.
            Arrays.setAll(values, i -> owner.toJavaScript(args[i], method.getParameters()[i]));
            Object result = null;
            if (method.isAnnotationPresent(Getter.class)) {
                result = object.getMember(name);
            } else if (method.isAnnotationPresent(Setter.class)) {
                object.setMember(name, values[0]);
            } else if (method.isAnnotationPresent(ArrayGetter.class)) {
                // values[0] is the boxed int index, which toJavaScript returns unchanged.
                result = object.getSlot((int) values[0]);
            } else if (method.isAnnotationPresent(ArraySetter.class)) {
                object.setSlot((int) values[0], values[1]);
            } else {
                result = object.call(name, values);
            }
            Class<?> type = method.getReturnType();
            // Void methods accept undefined, so setters and void calls return null.
            return owner.convert(result, type, type == void.class || method.isAnnotationPresent(Undefinedable.class));
        }
    }

    /**
     * A Java function that JavaScript calls.
     */
    public record Publisher(WebkitFXProxy owner, WithArity function, Parameter parameter) {
        public Object invoke(JSObject call) {
            // call is the array built by the wrapper: this, then the arguments.
            Object[] values = new Object[(int) call.getMember("length")];
            Arrays.setAll(values, call::getSlot);
            if (parameter.isAnnotationPresent(RawArguments.class)) {
                // Keeps this in slot 0 and packs every argument into one array in slot 1.
                values = new Object[] {values[0], Arrays.copyOfRange(values, 1, values.length)};
            }
            // With This, the JavaScript this becomes the first Java argument; otherwise it is
            // skipped.
            int first = parameter.isAnnotationPresent(This.class) ? 0 : 1;
            // Takes arity values, padding with null when JavaScript passed fewer.
            Object[] params = Arrays.copyOfRange(values, first, first + function.arity());
            // Type arguments of the declared type, e.g. Double for JSFunction1<Double, Double>,
            // drive each argument's conversion.
            Type[] types = ((ParameterizedType) parameter.getParameterizedType()).getActualTypeArguments();
            Arrays.setAll(params, i -> owner.convert(params[i], types[i], true));
            try {
                if (function instanceof JSFunction returning) {
                    return owner.toJavaScript(returning.invoke(params), parameter);
                }
                ((JSRunnable) function).invoke(params);
            } catch (RuntimeException e) {
                // Without ThrowException the exception is printed and JavaScript receives null.
                if (parameter.isAnnotationPresent(ThrowException.class)) {
                    throw e;
                }
                e.printStackTrace();
            }
            return null;
        }
    }
}
