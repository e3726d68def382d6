package com.zalrobex.langjiu.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Makes the Gson the screens use to re-read list payloads: a String that is null or empty is
 * written and read as the given placeholder (e.g. "无"), so the rows never show a blank or "null".
 */
public class GsonFactory {

    public Gson createGson(final String placeholder) {
        return new GsonBuilder()
                .registerTypeAdapter(String.class, new TypeAdapter<String>() {
                    @Override
                    public void write(JsonWriter out, String value) throws IOException {
                        out.value(value == null || value.isEmpty() ? placeholder : value);
                    }

                    @Override
                    public String read(JsonReader in) throws IOException {
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            return placeholder;
                        }
                        String value = in.nextString();
                        return value.isEmpty() ? placeholder : value;
                    }
                })
                .create();
    }

    public Gson create(String placeholder) {
        return createGson(placeholder);
    }
}
