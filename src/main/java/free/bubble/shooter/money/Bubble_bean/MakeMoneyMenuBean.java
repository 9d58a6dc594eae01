/*
 * Describes one row of a multi-type list. The class implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, whose adapter calls getItemType to pick the layout for
 * the row. Nine constructors each take the item type first and fill a growing subset of the other
 * fields, and any field not passed keeps Java's default of null, 0 or false. After construction
 * every field can be read and changed through plain getters and setters, which do no checks.
 */
package free.bubble.shooter.money.Bubble_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MakeMoneyMenuBean implements MultiItemEntity {

    /**
     * Only the (int, String) constructor sets it, so rows built any other way leave it null until
     * setTitieType is called.
     */
    private String titieType;//item 标题
    /**
     * Every constructor sets this value, and getItemType returns it unchanged, so it must match a
     * type the adapter knows.
     */
    private int itemType;
    private int taskType;
    private String coin;

    /**
     * num and total are filled only by the five-, six- and seven-argument constructors, and
     * nothing here ties num to total.
     */
    private int num;
    private int total;

    private boolean isGet;//领取
    /**
     * Only the four- and seven-argument constructors or setCanGet set this flag, so it starts
     * false everywhere else.
     */
    private boolean isCanGet;//是否可以领取


    /**
     * No constructor takes a time, so it stays 0 until setTime is called.
     */
    private long time;


    public MakeMoneyMenuBean(int itemType) {
        this.itemType = itemType;
    }

    public MakeMoneyMenuBean(int itemType, int taskType) {
        this.itemType = itemType;
        this.taskType = taskType;
    }

    public MakeMoneyMenuBean(int itemType, int taskType, boolean isGet) {
        this.itemType = itemType;
        this.taskType = taskType;
        this.isGet = isGet;
    }

    public MakeMoneyMenuBean(int itemType, int taskType, boolean isGet, boolean isCanGet) {
        this.itemType = itemType;
        this.taskType = taskType;
        this.isGet = isGet;
        this.isCanGet = isCanGet;
    }

    public MakeMoneyMenuBean(int itemType, String titieType) {
        this.itemType = itemType;
        this.titieType = titieType;
    }

    public MakeMoneyMenuBean(int itemType, int taskType, String coin) {
        this.itemType = itemType;
        this.taskType = taskType;
        this.coin = coin;
    }

    public MakeMoneyMenuBean(int itemType, int taskType, String coin, int num, int total) {
        this.itemType = itemType;
        this.taskType = taskType;
        this.coin = coin;
        this.num = num;
        this.total = total;
    }

    public MakeMoneyMenuBean(int itemType, int taskType, String coin, int num, int total, boolean isGet) {
        this.itemType = itemType;
        this.taskType = taskType;
        this.coin = coin;
        this.num = num;
        this.total = total;
        this.isGet = isGet;
    }

    public MakeMoneyMenuBean(int itemType, int taskType, String coin, int num, int total, boolean isGet, boolean isCanGet) {
        this.itemType = itemType;
        this.taskType = taskType;
        this.coin = coin;
        this.num = num;
        this.total = total;
        this.isGet = isGet;
        this.isCanGet = isCanGet;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    public String getTitieType() {
        return titieType;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getCoin() {
        return coin;
    }

    public int getNum() {
        return num;
    }

    public int getTotal() {
        return total;
    }


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTitieType(String titieType) {
        this.titieType = titieType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public boolean isCanGet() {
        return isCanGet;
    }

    public void setCanGet(boolean canGet) {
        isCanGet = canGet;
    }


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
