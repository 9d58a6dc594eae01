/*
 * Holds the state of a timed activity: a float progress, a status string, num, is_start and
 * count_down ints, and an lp object of per-key decimal values. LpBean maps the numeric JSON keys
 * of lp onto named fields through Gson and can expose them as a list in key order.
 */
package free.bubble.shooter.money.Bubble_bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LimitActInfoBean {

    /**
     * lp : {"1":0.05,"2":0.05,"3":0.05,"4":0.05,"6":0.05}
     * num : 1
     * process : 0.50
     * status : start,stage（start/end）,ready
     * is_start : 10
     * count_down : 10
     */

    private LpBean lp;
    private int num;
    private float process;
    private String status;
    private int is_start;
    private int count_down;

    public int getCount_down() {
        return count_down;
    }

    public int getIs_start() {
        return is_start;
    }

    public LpBean getLp() {
        return lp;
    }

    public int getNum() {
        return num;
    }

    public float getProcess() {
        return process;
    }

    public String getStatus() {
        return status;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public void setLp(LpBean lp) {
        this.lp = lp;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProcess(float process) {
        this.process = process;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The keys are "1", "2", "3", "4" and "6", with no "5", so value6 is the fifth value. Gson
     * ignores any other key in lp.
     */
    public static class LpBean {

        @SerializedName("1")
        private double value1;
        @SerializedName("2")
        private double value2;
        @SerializedName("3")
        private double value3;
        @SerializedName("4")
        private double value4;
        @SerializedName("6")
        private double value6;

        public double getValue1() {
            return value1;
        }

        public void setValue1(double value) {
            value1 = value;
        }

        public double getValue2() {
            return value2;
        }

        public void setValue2(double value) {
            value2 = value;
        }

        public double getValue3() {
            return value3;
        }

        public void setValue3(double value) {
            value3 = value;
        }

        public double getValue4() {
            return value4;
        }

        public void setValue4(double value) {
            value4 = value;
        }

        public double getValue6() {
            return value6;
        }

        public void setValue6(double value) {
            value6 = value;
        }


        /**
         * Cache for getLpBeanList; it stays null until the first call.
         */
        private List<Double> lpBeanList = null;

        /**
         * Builds the list once, on the first call, in the order value1, value2, value3, value4,
         * value6, and returns that same list afterwards. With the sample lp every entry is 0.05,
         * giving [0.05, 0.05, 0.05, 0.05, 0.05], where index 4 holds key "6". Because of the
         * cache, setValueN calls made after the first call do not show in the returned list.
         */
        public List<Double> getLpBeanList() {
            if (lpBeanList == null) {
                lpBeanList = new ArrayList<>();
                lpBeanList.add(value1);
                lpBeanList.add(value2);
                lpBeanList.add(value3);
                lpBeanList.add(value4);
                lpBeanList.add(value6);
            }
            return lpBeanList;
        }
    }
}
