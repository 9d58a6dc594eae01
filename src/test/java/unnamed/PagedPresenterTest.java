/*
 * Drives PagedPresenter against the backend, where the logged-in account has twelve withdraw
 * records, and records what it passes to the view. The first page shows 10 rows and the next page
 * appends the remaining 2. After the backend is reset, the same request reports "please log in".
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Account;
import standin.BackendServer;
import standin.WithdrawEndpoints;

@RunWith(RobolectricTestRunner.class)
public class PagedPresenterTest {

    private final List<String> seen = new ArrayList<>();

    /**
     * Each callback records its kind and row count, so seen holds one entry per response in
     * arrival order, and await can wait on its size.
     */
    private final BubbleFragmentCallback view = new BubbleFragmentCallback() {
        @Override
        public void showPage(ApiResponse<Object> result) {
            seen.add("page " + rows(result));
        }

        @Override
        public void appendPage(ApiResponse<Object> result) {
            seen.add("more " + rows(result));
        }

        @Override
        public void showError(String msg) {
            seen.add("error " + msg);
        }
    };

    private static int rows(ApiResponse<Object> result) {
        // Counts the rows in the withdraw_list array of the response's data map.
        return ((List<?>) ((Map<?, ?>) result.getData()).get("withdraw_list")).size();
    }

    @Test
    public void theFirstPageIsShownTheNextAppendedAndALostLoginReported() throws Exception {
        BackendServer backend = TestSupport.backend();
        // The account is looked up by the login token, so the records are tied to the user the
        // presenter's requests act for.
        Account account = backend.accountsByToken.get(TestSupport.login().getToken());
        List<WithdrawEndpoints.Record> mine = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            WithdrawEndpoints.Record record = new WithdrawEndpoints.Record();
            record.amount = i + 1;
            mine.add(record);
        }
        WithdrawEndpoints.records.put(account, mine);

        PagedPresenter presenter = new PagedPresenter(view);
        presenter.loadPage(1);
        TestSupport.await(() -> seen.size() == 1);
        presenter.loadNextPage(2);
        TestSupport.await(() -> seen.size() == 2);
        // The reset comes after login, and the reload is then expected to fail with "please log
        // in" instead of returning rows.
        backend.reset();
        presenter.loadPage(1);
        TestSupport.await(() -> seen.size() == 3);

        assertEquals(List.of("page 10", "more 2", "error please log in"), seen);
    }
}
