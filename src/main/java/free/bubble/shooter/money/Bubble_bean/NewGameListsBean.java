/*
 * Wraps a list of game entries. Each entry is a GameListBean that implements MultiItemEntity, so a
 * multi-type list adapter can call getItemType to choose its row layout. The outer class only
 * holds the list reference, and the nested class carries per-game strings and counts behind plain
 * getters and setters.
 */
package free.bubble.shooter.money.Bubble_bean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewGameListsBean {


    /**
     * The list stays null until setGameList is called, and getGameList hands back this same
     * reference.
     */
    private List<GameListBean> gameList;


    public List<GameListBean> getGameList() {
        return gameList;
    }

    public void setGameList(List<GameListBean> gameList) {
        this.gameList = gameList;
    }

    /**
     * Being a static nested class, an entry can be built without an outer instance. The only
     * constructor takes just the item type, leaving every other field null, 0 or false until a
     * setter runs.
     */
    public static class GameListBean implements MultiItemEntity {
        private boolean isGameHead;//是否是头部的游戏
        private int itemType;
        /**
         * coin and num are ints, while the image, name, URL and type fields are strings, and no
         * setter checks its input.
         */
        private int coin;
        private String coverImg;
        private String gameImg;
        private String name;
        private int num;
        private String playUrl;
        private String remark;
        private String type;


        public GameListBean(int itemType) {
            this.itemType = itemType;
        }


        public int getCoin() {
            return coin;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getGameImg() {
            return gameImg;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public boolean isGameHead() {
            return isGameHead;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setGameHead(boolean gameHead) {
            isGameHead = gameHead;
        }

        public void setGameImg(String gameImg) {
            this.gameImg = gameImg;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }


    }
}
