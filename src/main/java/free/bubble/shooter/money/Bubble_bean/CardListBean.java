/*
 * Holds a card list response: a list of card entries, an int count, and a nested bean whose
 * numbered JSON keys "1" to "10" are rebuilt into an ordered list of strings. The ordered list is
 * built on first request and cached, so later field changes do not show in it. Sections absent
 * from the JSON stay null.
 */
package free.bubble.shooter.money.Bubble_bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CardListBean {
    /**
     * Null when the response has no such array; entries keep the JSON array order.
     */
    private List<InfoBean> info;
    private int num;
    private ShaveListBean shaveList;

    /**
     * One card entry with an id, an amount, a type and two flags.
     */
    public static class InfoBean {
        private int coin;
        private int id;
        private boolean isFree;
        private boolean isNeedUnlock;
        private int type;

        /**
         * The only declared constructor takes an id, so an entry built by hand starts with coin 0,
         * type 0 and both flags false until the setters run.
         */
        public InfoBean(int id) {
            this.id = id;
        }

        public int getCoin() {
            return this.coin;
        }

        public int getId() {
            return this.id;
        }

        public int getType() {
            return this.type;
        }

        public boolean isFree() {
            return this.isFree;
        }

        public boolean isNeedUnlock() {
            return this.isNeedUnlock;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setFree(boolean free) {
            this.isFree = free;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNeedUnlock(boolean needUnlock) {
            this.isNeedUnlock = needUnlock;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * The fields are declared in text order of their keys, with "10" between "1" and "2", but
     * getShaveList orders them numerically.
     */
    public static class ShaveListBean {
        @SerializedName("1")
        private String _$1;
        @SerializedName("10")
        private String _$10;
        @SerializedName("2")
        private String _$2;
        @SerializedName("3")
        private String _$3;
        @SerializedName("4")
        private String _$4;
        @SerializedName("5")
        private String _$5;
        @SerializedName("6")
        private String _$6;
        @SerializedName("7")
        private String _$7;
        @SerializedName("8")
        private String _$8;
        @SerializedName("9")
        private String _$9;
        /**
         * Cache filled by getShaveList on first call.
         */
        private List<String> shaveList = null;

        /**
         * Adds the fields in numeric key order, so index 0 is key "1" and index 9 is key "10", not
         * key "2" as the field order above might suggest. The size is always 10, with nulls for
         * absent keys. The same cached instance is returned on each later call, so set_$n calls
         * made afterwards are not reflected.
         */
        public List<String> getShaveList() {
            if (this.shaveList == null) {
                this.shaveList = new ArrayList<>();
                this.shaveList.add(this._$1);
                this.shaveList.add(this._$2);
                this.shaveList.add(this._$3);
                this.shaveList.add(this._$4);
                this.shaveList.add(this._$5);
                this.shaveList.add(this._$6);
                this.shaveList.add(this._$7);
                this.shaveList.add(this._$8);
                this.shaveList.add(this._$9);
                this.shaveList.add(this._$10);
            }
            return this.shaveList;
        }

        public String get_$1() {
            return this._$1;
        }

        public String get_$10() {
            return this._$10;
        }

        public String get_$2() {
            return this._$2;
        }

        public String get_$3() {
            return this._$3;
        }

        public String get_$4() {
            return this._$4;
        }

        public String get_$5() {
            return this._$5;
        }

        public String get_$6() {
            return this._$6;
        }

        public String get_$7() {
            return this._$7;
        }

        public String get_$8() {
            return this._$8;
        }

        public String get_$9() {
            return this._$9;
        }

        public void set_$1(String _$1) {
            this._$1 = _$1;
        }

        public void set_$10(String _$10) {
            this._$10 = _$10;
        }

        public void set_$2(String _$2) {
            this._$2 = _$2;
        }

        public void set_$3(String _$3) {
            this._$3 = _$3;
        }

        public void set_$4(String _$4) {
            this._$4 = _$4;
        }

        public void set_$5(String _$5) {
            this._$5 = _$5;
        }

        public void set_$6(String _$6) {
            this._$6 = _$6;
        }

        public void set_$7(String _$7) {
            this._$7 = _$7;
        }

        public void set_$8(String _$8) {
            this._$8 = _$8;
        }

        public void set_$9(String _$9) {
            this._$9 = _$9;
        }
    }

    public List<InfoBean> getInfo() {
        return this.info;
    }

    /**
     * The count arrives as its own field and is not derived from the info list, so the two can
     * differ.
     */
    public int getNum() {
        return this.num;
    }

    public ShaveListBean getShaveList() {
        return this.shaveList;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShaveList(ShaveListBean shaveList) {
        this.shaveList = shaveList;
    }
}
