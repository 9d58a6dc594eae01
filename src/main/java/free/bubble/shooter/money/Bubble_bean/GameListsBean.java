/*
 * Mirrors a JSON game-list response: a top-level code and msg, and a data object holding a count
 * and a list of entries. Each ListBean entry carries display fields (name, descs, icon,
 * screenshot, banner, tage, language) and layout numbers (height, width, screen). It also carries
 * control, playtime, gameurl, detailurl and equipment. Gson fills the fields by their names,
 * except id, which is read from the capitalized key Id. Fields absent from the JSON keep Java
 * defaults: 0 for numbers and null for strings and lists.
 */
package free.bubble.shooter.money.Bubble_bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameListsBean {

    /**
     * code : 0
     * msg : null
     * data : {"count":1,"list":[{"name":"狗狗别叫","descs":"这个是简介","icon":"https://img.通用分辨率.png","screenshot":["https://img.屏幕截图1.png","https://img.屏幕截图2.png"],"banner":["https://m.baidu.com/images/1.jpg","https://m.baidu.com/images/2.jpg"],"height":160,"width":000,"tage":["新","热"],"playtime":1,"language":["Indian","English"],"screen":0,"control":"SENSOR","gameurl":"../player/android/index.html","detailurl":"../player/android/index.html"}]}
     */

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count : 1
         * list : [{"name":"狗狗别叫","descs":"这个是简介","icon":"https://img.通用分辨率.png","screenshot":["https://img.屏幕截图1.png","https://img.屏幕截图2.png"],"banner":["https://m.baidu.com/images/1.jpg","https://m.baidu.com/images/2.jpg"],"height":160,"width":000,"tage":["新","热"],"playtime":1,"language":["Indian","English"],"screen":0,"control":"SENSOR","gameurl":"../player/android/index.html","detailurl":"../player/android/index.html"}]
         */

        private int count;
        /**
         * Holds the entries exactly as parsed. count comes from its own key and is not derived
         * from list.size(), so the two differ whenever the response's values differ.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One class covers both sample shapes below: an entry with only Id and name, and a full
         * entry with descs, icon and the rest. Whichever keys a response lacks stay at their
         * defaults.
         */
        public static class ListBean {
            /**
             * Id : 1
             * name : 猜你喜欢
             */

            @SerializedName("Id")
            private int id;
            private String name;
            /**
             * name : 狗狗别叫
             * descs : 这个是简介
             * icon : https://img.通用分辨率.png
             * screenshot : ["https://img.屏幕截图1.png","https://img.屏幕截图2.png"]
             * banner : ["https://m.baidu.com/images/1.jpg","https://m.baidu.com/images/2.jpg"]
             * height : 160
             * width : 0
             * tage : ["新","热"]
             * playtime : 1
             * language : ["Indian","English"]
             * screen : 0
             * control : SENSOR
             * gameurl : ../player/android/index.html
             * detailurl : ../player/android/index.html
             */

            private String descs;
            private String icon;
            /**
             * height and width are plain ints with no conversion here; getHeight and getWidth
             * return whatever number the response carried.
             */
            private int height;
            private int width;
            private int playtime;
            private int screen;
            private String control;
            private String gameurl;
            private String detailurl;
            /**
             * The list fields are returned by reference from their getters, so a caller that
             * modifies a returned list modifies this entry.
             */
            private List<String> screenshot;
            private List<String> banner;
            private List<String> tage;
            private List<String> language;
            /**
             * equipment is in neither sample above; when a response omits it, getEquipment returns
             * 0.
             */
            private int equipment;

            public List<String> getBanner() {
                return banner;
            }

            public String getControl() {
                return control;
            }

            public String getDescs() {
                return descs;
            }

            public String getDetailurl() {
                return detailurl;
            }

            public int getEquipment() {
                return equipment;
            }

            public String getGameurl() {
                return gameurl;
            }

            public int getHeight() {
                return height;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public List<String> getLanguage() {
                return language;
            }

            public String getName() {
                return name;
            }

            public int getPlaytime() {
                return playtime;
            }

            public int getScreen() {
                return screen;
            }

            public List<String> getScreenshot() {
                return screenshot;
            }

            public List<String> getTage() {
                return tage;
            }

            public int getWidth() {
                return width;
            }

            public void setBanner(List<String> banner) {
                this.banner = banner;
            }

            public void setControl(String control) {
                this.control = control;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            public void setDetailurl(String detailurl) {
                this.detailurl = detailurl;
            }

            public void setEquipment(int equipment) {
                this.equipment = equipment;
            }

            public void setGameurl(String gameurl) {
                this.gameurl = gameurl;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLanguage(List<String> language) {
                this.language = language;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlaytime(int playtime) {
                this.playtime = playtime;
            }

            public void setScreen(int screen) {
                this.screen = screen;
            }

            public void setScreenshot(List<String> screenshot) {
                this.screenshot = screenshot;
            }

            public void setTage(List<String> tage) {
                this.tage = tage;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
