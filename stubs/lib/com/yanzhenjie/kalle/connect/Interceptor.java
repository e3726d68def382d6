// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.connect;

import com.yanzhenjie.kalle.Response;

import java.io.IOException;

/** Sees every request on its way out and its reply on the way back, in the order configured. */
public interface Interceptor {

    Response intercept(Chain chain) throws IOException;
}
