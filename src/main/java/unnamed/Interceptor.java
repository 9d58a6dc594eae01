/*
 * Contract mirroring OkHttp's interceptor: take the chain and return a Response.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor.Chain;
import okhttp3.Response;

public interface Interceptor {

    Response intercept(Chain chain) throws IOException;
}
