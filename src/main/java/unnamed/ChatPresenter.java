/*
 * Presenter for the chat screen that runs two jobs and reports back to the ChatView.
 * buildMediaHtml turns chosen pictures into one string of inline img tags, building it on the io
 * scheduler and delivering it on the main thread. askQuestion sends a question through the API
 * client with signed base parameters and forwards the answer or the error message. Each callback
 * checks that the view is still set before using it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

public class ChatPresenter extends BubblePresenter<ChatView> {
    public ChatPresenter(ChatView view) {
        super(view);
    }

    /**
     * Encodes as PNG, where the quality value of 100 has no effect. NO_WRAP keeps the Base64 text
     * free of line breaks so it can sit inside one attribute.
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return android.util.Base64.encodeToString(byteArrayOutputStream.toByteArray(), android.util.Base64.NO_WRAP);
    }

    public void buildMediaHtml(List<LocalMedia> medias) {
        // Decoding and compressing each file runs on Schedulers.io. observeOn moves onNext and
        // onError back to the main thread for the view.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                StringBuffer html = new StringBuffer();
                for (LocalMedia media : medias) {
                    // Items with an empty path are skipped and the rest are decoded from their
                    // real path. A list in which every path is empty therefore emits an empty
                    // string.
                    if (TextUtils.isEmpty(media.getPath())) continue;
                    Bitmap bitmap = BitmapFactory.decodeFile(media.getRealPath());
                    String base64 = encodeBitmapToBase64(bitmap);
                    // Each image becomes one img tag with a data URI; for example, two pictures
                    // give two tags back to back in a single string.
                    html.append("<img src=data:image/png;base64," + base64 + ">");
                }
                emitter.onNext(html.toString());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onNext(@NonNull String html) {
                if (view != null) {
                    view.onImagesEncoded(html);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (view != null) {
                    // Any exception thrown while building the string arrives here; the view gets
                    // an empty message, not the exception.
                    view.onImagesEncodeFailed("");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Ask question
     */
    public void askQuestion(String question) {
        // Starts from the shared base parameters; the cast relies on baseParams returning a
        // HashMap.
        HashMap<String, String> params = (HashMap<String, String>) ApiParams.baseParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        // The signature covers the base params plus the token only. Entries put into params after
        // this line are not signed, and the question travels in the separate questionParams map.
        params.put("sign", ApiParams.sign(params));

        HashMap<String, String> questionParams = new HashMap<>();
        questionParams.put("question", question);

        // The unsigned question map and the signed parameter map go as separate arguments to the
        // askQuestion endpoint.
        subscribe(ApiClient.instance.create(ApiConfig.BASE_URL).askQuestion(questionParams, params), new ApiCallback(view) {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.onQuestionFailed(msg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // The whole response is passed through untyped for the view to unpack.
                    view.onQuestionAnswered(response);
                }
            }
        });
    }
}
