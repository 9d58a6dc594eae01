package unnamed;

/**
 * The feedback screen, as ChatPresenter tells it: the picked images as img tags, or a failure to
 * encode them, and the server's answer to the question.
 */
public interface ChatView extends BubbleBaseView {
    /**
     * Each step has its own failure call beside onError from BubbleBaseView.
     */
    void onImagesEncoded(String html);

    void onImagesEncodeFailed(String msg);

    void onQuestionAnswered(ApiResponse<Object> response);

    void onQuestionFailed(String msg);
}
