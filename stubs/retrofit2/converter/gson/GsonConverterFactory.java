/** Stand-in for Retrofit's GsonConverterFactory: request and response bodies as JSON through Gson. */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.reflect.Type;

public final class GsonConverterFactory {
    private final Gson gson = new Gson();

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    public RequestBody body(Object value, MediaType contentType) {
        return RequestBody.create(contentType, gson.toJson(value));
    }

    public Object read(ResponseBody body, Type type) {
        return gson.fromJson(body.charStream(), type);
    }
}
