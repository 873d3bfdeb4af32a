package c.a.a;

import a.ao;
import a.bc;

import b.f;

import c.l;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

final class b_2<T> implements l {

    private static final ao MEDIA_TYPE = ao.a("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    b_2(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // 将对象写成JSON请求体
    public bc b(T value) throws IOException {
        f buffer = new f();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.d(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        jsonWriter.close();
        return bc.a(MEDIA_TYPE, buffer.o());
    }

    @Override
    public Object a(Object value) throws IOException {
        return b((T) value);
    }
}
