/*
 * Holds a list of InfoBean entries, each carrying an amount, a fixed value, display flags, a
 * result, a message and optional counts. The outer list is null until setInfo is called, and
 * getInfo returns that same list. Each entry is built with an amount and a fixed value, and every
 * other field starts at Java's default until a setter fills it.
 */
package free.bubble.shooter.money.Bubble_bean;

import java.util.List;

public class WithdrawListBean {


    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        private int img;
        private boolean result;
        private boolean isShowHand;
        private String msg;
        private int fixed;
        private double amount;
        private double coin;
        /**
         * withdraw_count, count_limit and video_coin are boxed Integers, so they read null when
         * never set, and unboxing one into an int at that point throws NullPointerException.
         */
        private Integer withdraw_count;
        private Integer count_limit;
        private Integer video_coin;

        /**
         * This is the only constructor, and it leaves img, result, isShowHand, msg and coin at 0,
         * false or null.
         */
        public InfoBean(double amount, int fixed) {
            this.amount = amount;
            this.fixed = fixed;
        }

        public double getAmount() {
            return amount;
        }

        public double getCoin() {
            return coin;
        }


        public Integer getCount_limit() {
            return count_limit;
        }

        public int getFixed() {
            return fixed;
        }

        public int getImg() {
            return img;
        }


        public String getMsg() {
            return msg;
        }

        public Integer getVideo_coin() {
            return video_coin;
        }

        public Integer getWithdraw_count() {
            return withdraw_count;
        }

        public boolean isResult() {
            return result;
        }

        public boolean isShowHand() {
            return isShowHand;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public void setCount_limit(Integer count_limit) {
            this.count_limit = count_limit;
        }


        public void setFixed(int fixed) {
            this.fixed = fixed;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * The method takes a boxed Boolean but stores it in a primitive boolean, so passing null
         * throws NullPointerException on unboxing.
         */
        public void setResult(Boolean result) {
            this.result = result;
        }

        public void setShowHand(boolean showHand) {
            isShowHand = showHand;
        }

        public void setVideo_coin(Integer video_coin) {
            this.video_coin = video_coin;
        }

        public void setWithdraw_count(Integer withdraw_count) {
            this.withdraw_count = withdraw_count;
        }
    }
}
