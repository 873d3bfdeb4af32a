package c.a.a;

import a.bi;

import c.l;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

final class c_2<T> implements l<bi, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    c_2(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(bi value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.e());
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
