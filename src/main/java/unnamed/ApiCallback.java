package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands a successful answer to onSuccess; a refused request or a failed call reaches onError with
 * its message.
 */
public abstract class ApiCallback extends DisposableObserver<ApiResponse> {

    /**
     * The view argument is not kept.
     */
    public ApiCallback(Object view) {
    }

    public abstract void onSuccess(ApiResponse response);

    public abstract void onError(String msg);

    @Override
    public void onNext(ApiResponse response) {
        // Every code except SUCCESS goes to onError with the server's message.
        if (response.getCode() == ApiResponse.SUCCESS) {
            onSuccess(response);
        } else {
            onError(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A null exception message arrives as the text "null".
        onError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
