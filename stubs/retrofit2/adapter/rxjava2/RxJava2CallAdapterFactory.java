/** Stand-in for Retrofit's RxJava2CallAdapterFactory: a service call becomes an io.reactivex.Observable that runs it on subscribe. */
package retrofit2.adapter.rxjava2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.Call;
import okhttp3.Response;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.lang.reflect.Type;

public final class RxJava2CallAdapterFactory {
    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    /** Each subscription runs its own copy of the call; a non-2xx status or an unreadable body goes to onError. */
    public Observable<Object> adapt(Call call, GsonConverterFactory converter, Type type) {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            try (Response response = call.clone().execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                emitter.onNext(converter.read(response.body(), type));
            }
            emitter.onComplete();
        });
    }
}
