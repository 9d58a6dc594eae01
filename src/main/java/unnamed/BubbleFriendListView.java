package unnamed;

/**
 * The friend list: the first page (on open and on refresh) and each further page.
 */
public interface BubbleFriendListView extends BubbleBaseView {
    void onPageLoaded(ApiResponse<Object> response);

    void onFriendsLoaded(ApiResponse<Object> response);
}
