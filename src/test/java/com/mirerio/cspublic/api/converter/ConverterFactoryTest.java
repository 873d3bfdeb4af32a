package com.mirerio.cspublic.api.converter;

import static org.junit.Assert.assertEquals;

import com.mirerio.cspublic.session.Credentials;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;

public class ConverterFactoryTest {

    // 请求体: application/json; charset=UTF-8 的JSON
    @Test
    @SuppressWarnings("unchecked")
    public void requestBodyIsJson() throws Exception {
        Converter<Credentials, RequestBody> converter = (Converter<Credentials, RequestBody>) GsonConverterFactory.create()
                .requestBodyConverter(Credentials.class, new Annotation[0], new Annotation[0], null);
        RequestBody body = converter.convert(new Credentials("demo", "abc"));
        assertEquals(MediaType.parse("application/json; charset=UTF-8"), body.contentType());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("{\"username\":\"demo\",\"password\":\"abc\"}", buffer.readUtf8());
    }

}
