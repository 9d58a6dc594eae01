/*
 * Carries one event through the bus: the type is fixed at construction, and data stays null when
 * the one-argument constructor is used, since there is no setter.
 */
package unnamed;

/**
 * An EventBus message: its type and, for some types, a value (a tab index, a coin string ...).
 */
public class EventMessage<T> {

    /**
     * Each constant is only a tag with no fields; which data type goes with which tag is not fixed
     * here, because T is chosen by whoever builds the message.
     */
    public enum EventType {
        ACT_LIST_LOADED, AMAZON_WITHDRAWAL, BIND_SUCCESS, BOX_COUNT_CHANGED, COIN_CHANGED, COIN_FLY,
        FIXED_CHANGED, GAME_COIN_RESET, GAME_EXIT, GAME_START, INIT, LOGIN_CLOSED, LOGIN_SUCCESS,
        LUCKY_SPIN_DONE, MINUTE_TICK, NEW_WELFARE, NO_USER_INFO, OFFERWALL_CREDITS, OPEN_GAME,
        OPEN_GIFT, OPEN_MISSIONS, PROFIT_VERIFIED, PROGRESS_02_DONE, REFRESH_BALANCE, REWARD_INFO,
        SHARE_DONE, SHOW_BUBBLE, SHOW_LOGIN, SHOW_OFFERWALL, SHOW_RED_POINT, STICKY_TEST, SWITCH_TAB,
        TX_INFO_REFRESH, USER_INFO_CHANGED, VIDEO_WATCHED, WITHDRAWAL_SUCCESS, playTaskDone
    }

    private final EventType type;
    private T data;

    public EventMessage(EventType type) {
        this.type = type;
    }

    public EventMessage(EventType type, T data) {
        this.type = type;
        this.data = data;
    }

    public EventType getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
