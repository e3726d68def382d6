// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** A request body of JSON text, sent as application/json in UTF-8. */
public class JsonBody {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String mJson;

    public JsonBody(String json) {
        this.mJson = json;
    }

    public String contentType() {
        return "application/json; charset=utf-8";
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(mJson == null ? new byte[0] : mJson.getBytes(UTF_8));
    }

    @Override
    public String toString() {
        return mJson;
    }
}
