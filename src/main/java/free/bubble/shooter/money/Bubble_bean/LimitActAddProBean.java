/*
 * Holds a float progress value, such as 0.50 in the sample, together with a status string; both
 * are set by the constructor and changed only through setters.
 */
package free.bubble.shooter.money.Bubble_bean;

public class LimitActAddProBean {
    /**
     * process : 0.50
     * status : ready
     */

    private float process;
    private String status;

    public LimitActAddProBean(float process, String status) {
        this.process = process;
        this.status = status;
    }

    public float getProcess() {
        return process;
    }

    public String getStatus() {
        return status;
    }

    public void setProcess(float process) {
        this.process = process;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
