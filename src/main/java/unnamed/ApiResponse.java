package unnamed;

/**
 * The server's answer: a code (SUCCESS when the request did its job), a message and the data.
 */
public class ApiResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String message;
    /**
     * Gson fills the fields by name. A missing code stays 0, which is never SUCCESS.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
