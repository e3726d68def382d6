// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.connect;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;

import java.io.IOException;

/** The rest of the interceptor chain; its last link sends the request over the network. */
public interface Chain {

    Request request();

    Response proceed(Request request) throws IOException;
}
