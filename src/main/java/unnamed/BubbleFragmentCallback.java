package unnamed;

/**
 * The withdraw-history pages, as InviteTxHistoryPresenter tells them: the first page, a next page,
 * or a failure.
 */
public interface BubbleFragmentCallback extends BubbleBaseView {
    /**
     * The first page replaces the list; appendPage adds a next page to it.
     */
    void showPage(ApiResponse<Object> result);

    void appendPage(ApiResponse<Object> result);

    void showError(String msg);
}
