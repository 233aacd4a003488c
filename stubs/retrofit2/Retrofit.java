/** Stand-in for Retrofit: a Proxy makes each service method a POST built from its e.c.* annotations, run with OkHttp. */
package retrofit2;

import e.c.a_2;
import e.c.i;
import e.c.k;
import e.c.o;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

public final class Retrofit {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final RxJava2CallAdapterFactory callAdapter;
    private final GsonConverterFactory converter;

    private Retrofit(Builder builder) {
        baseUrl = builder.baseUrl;
        client = builder.client;
        callAdapter = builder.callAdapter;
        converter = builder.converter;
    }

    /** The method's return type argument (n<X> gives X) is what the response body is parsed into. */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args)
                        : callAdapter.adapt(client.newCall(request(method, args)), converter,
                                ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]));
    }

    private Request request(Method method, Object[] args) {
        Headers.Builder headers = new Headers.Builder();
        k fixed = method.getAnnotation(k.class);
        if (fixed != null) {
            for (String line : fixed.a()) {
                headers.add(line);
            }
        }
        Object body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int p = 0; p < annotations.length; p++) {
            for (Annotation annotation : annotations[p]) {
                if (annotation instanceof i) {
                    headers.add(((i) annotation).a(), String.valueOf(args[p]));
                } else if (annotation instanceof a_2) {
                    body = args[p];
                }
            }
        }
        String contentType = headers.get("Content-Type");
        return new Request.Builder()
                .url(baseUrl.resolve(method.getAnnotation(o.class).a()))
                .headers(headers.build())
                .post(converter.body(body, contentType == null ? null : MediaType.get(contentType)))
                .build();
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private OkHttpClient client;
        private RxJava2CallAdapterFactory callAdapter;
        private GsonConverterFactory converter;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder addCallAdapterFactory(RxJava2CallAdapterFactory factory) {
            callAdapter = factory;
            return this;
        }

        public Builder addConverterFactory(GsonConverterFactory factory) {
            converter = factory;
            return this;
        }

        public Retrofit build() {
            return new Retrofit(this);
        }
    }
}
