// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Response;

import java.lang.reflect.Type;

/** Turns a raw reply into the typed response handed to the callback (set in the config). */
public interface Converter {

    /**
     * @param succeed type of the payload the callback expects
     * @param failed  type of the failure message the callback expects
     */
    <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response) throws Exception;
}
