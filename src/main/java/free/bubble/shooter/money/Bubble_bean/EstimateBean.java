package free.bubble.shooter.money.Bubble_bean;

/**
 * The server's estimate for a withdrawal: status 1 means the amount may be withdrawn; otherwise
 * sy is the part of amount verified so far.
 */
public class EstimateBean {
    private int status;
    private double amount;
    /**
     * Counted in the same unit as amount, being a part of it.
     */
    private double sy;

    public int getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public double getSy() {
        return sy;
    }
}
