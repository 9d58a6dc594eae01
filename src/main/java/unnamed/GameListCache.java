package unnamed;

import java.util.List;

/**
 * Keeps a list of games (the Home tab builds one from the games left after the "消" ones).
 */
public class GameListCache<T> {
    /**
     * Holds the passed list itself, not a copy, so the caller's later changes show here.
     */
    public final List<T> list;

    public GameListCache(List<T> list) {
        this.list = list;
    }
}
