/*
 * Turns each HTTP response body into the requested type. It reads the body fully as text and first
 * parses it as StatusVo to reject empty input. It then parses the same text again as the target
 * type.
 */
package com.eltavia.everyday.reader.model.converter;

import com.google.gson.Gson;
import com.eltavia.everyday.reader.model.beans.newbean.StatusVo;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    public T parseBody(ResponseBody body) throws IOException {
        // The body stream is one-shot, so the text is kept in this string and both parses read
        // from it.
        final String jsonStr = body.string();
        try {
            StatusVo statusVo = gson.fromJson(jsonStr, StatusVo.class);
            // Gson yields null for empty input, so a body of "" ends here as an IOException before
            // the typed parse runs.
            if (statusVo == null){
                throw new IOException("Response body is empty");
            }
            return gson.fromJson(jsonStr, type);
        } finally {
            body.close();
        }
    }
}
