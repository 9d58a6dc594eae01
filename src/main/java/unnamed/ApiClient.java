/*
 * One process-wide client caches a service per base URL, so repeated create calls return the same
 * Retrofit service. All services share one OkHttp client, with its connection pool and its
 * 15-second connect and read timeouts. They parse bodies with Gson and return RxJava 2
 * Observables.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one ApiService per base URL over a shared OkHttp client.
 */
public class ApiClient {
    public static final ApiClient instance = new ApiClient();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Map<String, ApiService> services = new HashMap<>();

    /**
     * Synchronized because the get-then-put on a plain HashMap could otherwise let two threads
     * each build a service for the same URL.
     */
    public synchronized ApiService create(String baseUrl) {
        ApiService service = services.get(baseUrl);
        if (service == null) {
            // Retrofit rejects a base URL that does not end in '/', so the configured URL must.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
