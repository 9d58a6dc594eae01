package unnamed;

import java.io.IOException;

public interface Interceptor {

    /**
     * Must return a Response for the chain or throw IOException.
     */
    Response intercept(Chain chain) throws IOException;
}
