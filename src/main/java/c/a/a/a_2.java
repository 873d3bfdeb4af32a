package c.a.a;

import a.bc;
import a.bi;

import c.ay;
import c.l;
import c.m;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class a_2 extends m {

    public static a_2 a() {
        return a(new Gson());
    }

    public static a_2 a(Gson gson) {
        return new a_2(gson);
    }

    private final Gson gson;

    private a_2(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public l<bi, ?> a(Type type, Annotation[] annotations, ay retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new c_2<>(gson, adapter);
    }

    @Override
    public l<?, bc> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ay retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new b_2<>(gson, adapter);
    }

}
