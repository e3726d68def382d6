// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.simple;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Kalle's Callback under its obfuscated name, holding every member; {@link Callback} is its thin
 * subclass, so a callback of either declared type can be passed to a request.
 * Receives the outcome of an asynchronous request on the main thread, in this order: onStart, then
 * onResponse or onException (onCancel instead when the request was cancelled), then onEnd.
 *
 * <p>The app overrides onResponse under both response names. Kalle calls
 * {@link #onResponse(SimpleResponse)}; unless overridden it passes the same object on to
 * {@link #onResponse(i)}, so an override of either one receives the reply.
 *
 * @param <S> payload type: read from the subclass's type arguments and handed to the converter
 * @param <F> failure message type
 */
public abstract class d<S, F> {

    public d() {
    }

    public abstract void onStart();

    public void onResponse(SimpleResponse<S, F> response) {
        onResponse((i<S, F>) response);
    }

    public void onResponse(i<S, F> response) {
    }

    public abstract void onException(Exception e);

    public abstract void onCancel();

    public abstract void onEnd();

    /** The actual type given for S by the subclass chain, e.g. List&lt;OrderBean&gt;. */
    public Type getSucceed() {
        return typeArgument(0);
    }

    /** The actual type given for F by the subclass chain. */
    public Type getFailed() {
        return typeArgument(1);
    }

    private Type typeArgument(int index) {
        // Walks from the runtime class up to d, binding each class's type variables to the
        // arguments its subclass gave, e.g. anonymous -> ResponseCallback<X>
        // -> Callback<T, String> -> d<S, F> binds S to X.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> type = getClass();
        while (type != d.class) {
            Type parent = type.getGenericSuperclass();
            if (parent instanceof ParameterizedType) {
                Class<?> raw = (Class<?>) ((ParameterizedType) parent).getRawType();
                Type[] arguments = ((ParameterizedType) parent).getActualTypeArguments();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                for (int n = 0; n < variables.length; n++) {
                    Type argument = arguments[n];
                    if (argument instanceof TypeVariable && bound.containsKey(argument)) {
                        argument = bound.get(argument);
                    }
                    bound.put(variables[n], argument);
                }
                type = raw;
            } else {
                type = (Class<?>) parent;
            }
        }
        Type result = bound.get(d.class.getTypeParameters()[index]);
        return result == null || result instanceof TypeVariable ? Object.class : result;
    }
}
