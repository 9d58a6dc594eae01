package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter base: requests run on the io scheduler and answer on the main thread; detach drops
 * the view and disposes what is still running.
 */
public class BubblePresenter<V> {
    public V view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BubblePresenter(V view) {
        this.view = view;
    }

    /**
     * subscribeWith returns the callback it was given, so the cast holds; the callback must be a
     * Disposable to be tracked.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribe(Observable observable, ApiCallback callback) {
        disposables.add((ApiCallback) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback));
    }

    /**
     * The view is nulled first, so late answers tell no screen; clear disposes running requests
     * and leaves the presenter usable.
     */
    public void detach() {
        view = null;
        disposables.clear();
    }
}
