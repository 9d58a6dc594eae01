/*
 * Holds one server response of reward settings, split into nested beans for share, video, sign-in,
 * list and other sections, with getters and setters for each field. SerializedName marks fields
 * whose JSON keys are plain digits, which cannot be Java identifiers. Two nested types, LplistBean
 * and Sign7Bean, receive numbered keys as separate fields and rebuild them into an ordered list
 * the first time that list is asked for. Any section absent from the JSON stays null, so callers
 * must check each getter's result before using it.
 */
package free.bubble.shooter.money.Bubble_bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ActListInfoBean {
    /**
     * Null when the response has no such array; otherwise one BxhdBean per entry, in JSON order.
     */
    private List<BxhdBean> bxhd;
    private InfoBean info;
    /**
     * Amounts are not typed alike across this response: this one and the coin of ShareBean,
     * VideoWjcyxBean, BxhdBean and WatchVideosBean are strings, while VideoBean and LpListBean
     * hold coin as int.
     */
    private String login_coin;
    private LpListBean lpList;
    private String new_welfare;
    private String new_welfare24;
    private ShareBean share;
    private Sign7Bean sign7;
    private VideoBean video;
    private VideoWjcyxBean video_wjcyx;
    private WatchVideosBean watch_videos;

    /**
     * Same shape as VideoWjcyxBean: a string coin amount and an int count.
     */
    public static class ShareBean {
        private String coin;
        private int count;

        public String getCoin() {
            return this.coin;
        }

        public int getCount() {
            return this.count;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class VideoWjcyxBean {
        private String coin;
        private int count;

        public String getCoin() {
            return this.coin;
        }

        public int getCount() {
            return this.count;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class BxhdBean {
        private String coin;
        private String id;
        private int num;

        public String getCoin() {
            return this.coin;
        }

        public String getId() {
            return this.id;
        }

        public int getNum() {
            return this.num;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Unlike ShareBean, both values here are strings, so a count must be parsed before any
     * arithmetic.
     */
    public static class WatchVideosBean {
        private String coin;
        private String count;

        public String getCoin() {
            return this.coin;
        }

        public String getCount() {
            return this.count;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    public List<BxhdBean> getBxhd() {
        return this.bxhd;
    }

    public InfoBean getInfo() {
        return this.info;
    }

    public String getLogin_coin() {
        return this.login_coin;
    }

    public LpListBean getLpList() {
        return this.lpList;
    }

    public String getNew_welfare() {
        return this.new_welfare;
    }

    public String getNew_welfare24() {
        return this.new_welfare24;
    }

    public ShareBean getShare() {
        return this.share;
    }

    public Sign7Bean getSign7() {
        return this.sign7;
    }

    public VideoBean getVideo() {
        return this.video;
    }

    public VideoWjcyxBean getVideo_wjcyx() {
        return this.video_wjcyx;
    }

    public WatchVideosBean getWatch_videos() {
        return this.watch_videos;
    }

    public void setBxhd(List<BxhdBean> bxhd) {
        this.bxhd = bxhd;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setLogin_coin(String login_coin) {
        this.login_coin = login_coin;
    }

    public void setLpList(LpListBean lpList) {
        this.lpList = lpList;
    }

    public void setNew_welfare(String new_welfare) {
        this.new_welfare = new_welfare;
    }

    public void setNew_welfare24(String new_welfare24) {
        this.new_welfare24 = new_welfare24;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setSign7(Sign7Bean sign7) {
        this.sign7 = sign7;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public void setVideo_wjcyx(VideoWjcyxBean video_wjcyx) {
        this.video_wjcyx = video_wjcyx;
    }

    public void setWatch_videos(WatchVideosBean watch_videos) {
        this.watch_videos = watch_videos;
    }

    /**
     * All three values are ints and default to 0 when their keys are absent.
     */
    public static class VideoBean {
        private int coin;
        private int total;
        private int video_num;

        public int getCoin() {
            return this.coin;
        }

        public int getTotal() {
            return this.total;
        }

        public int getVideo_num() {
            return this.video_num;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setVideo_num(int video_num) {
            this.video_num = video_num;
        }
    }

    /**
     * Holds numbers for this section plus a nested LplistBean; note the outer getLpList on the
     * response returns this bean, while the inner getLpList returns a List of strings.
     */
    public static class LpListBean {
        private int coin;
        private int lp_num;
        private LplistBean lplist;
        private int total;

        public int getCoin() {
            return this.coin;
        }

        public int getLp_num() {
            return this.lp_num;
        }

        public LplistBean getLplist() {
            return this.lplist;
        }

        public int getTotal() {
            return this.total;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLp_num(int lp_num) {
            this.lp_num = lp_num;
        }

        public void setLplist(LplistBean lplist) {
            this.lplist = lplist;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class LplistBean {
            /**
             * Maps the JSON key "1" onto this field; keys "2" to "6" map the same way onto the
             * fields below.
             */
            @SerializedName("1")
            private String _$1;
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
            /**
             * Cache filled by getLpList; it stays null until the first call.
             */
            private List<String> lpList = null;

            /**
             * Builds the list once, in key order 1 to 6, so index 0 holds key "1" and the size is
             * always 6, with null entries for any key the JSON lacked. The list is cached and
             * returned as the same mutable instance on each call, so a set_$n call made after the
             * first getLpList is not reflected: after set_$3("x"), index 2 still holds the old
             * value.
             */
            public List<String> getLpList() {
                if (this.lpList == null) {
                    this.lpList = new ArrayList<>();
                    this.lpList.add(this._$1);
                    this.lpList.add(this._$2);
                    this.lpList.add(this._$3);
                    this.lpList.add(this._$4);
                    this.lpList.add(this._$5);
                    this.lpList.add(this._$6);
                }
                return this.lpList;
            }

            public String get_$1() {
                return this._$1;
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

            public void set_$1(String _$1) {
                this._$1 = _$1;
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
        }
    }

    /**
     * Seven sign-in entries, one per numbered key "1" to "7", each a SignBean or null when its key
     * is absent.
     */
    public static class Sign7Bean {
        @SerializedName("1")
        private SignBean _$1;
        @SerializedName("2")
        private SignBean _$2;
        @SerializedName("3")
        private SignBean _$3;
        @SerializedName("4")
        private SignBean _$4;
        @SerializedName("5")
        private SignBean _$5;
        @SerializedName("6")
        private SignBean _$6;
        @SerializedName("7")
        private SignBean _$7;
        /**
         * Cache for getSignList, built on first request.
         */
        private List<SignBean> signList = null;

        /**
         * Implements MultiItemEntity, so a list adapter from that library can pick a row layout
         * from getItemType; the type comes only from the itemType field, which must be set for
         * each entry.
         */
        public static class SignBean implements MultiItemEntity {
            private int coin;
            /**
             * Primitive fields default to false or 0 when the matching JSON key is missing.
             */
            private boolean isSignDay;
            private int itemType;
            private int spanSize;
            private int status;
            private int video;

            public int getCoin() {
                return this.coin;
            }

            @Override
            public int getItemType() {
                return this.itemType;
            }

            public int getSpanSize() {
                return this.spanSize;
            }

            public int getStatus() {
                return this.status;
            }

            public int getVideo() {
                return this.video;
            }

            public boolean isSignDay() {
                return this.isSignDay;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setSignDay(boolean signDay) {
                this.isSignDay = signDay;
            }

            public void setSpanSize(int spanSize) {
                this.spanSize = spanSize;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setVideo(int video) {
                this.video = video;
            }
        }

        /**
         * Returns seven entries in key order 1 to 7, so index 0 is key "1" and index 6 is key "7",
         * with nulls kept in place for absent keys. Built only on the first call, so later set_$n
         * calls do not change the cached list.
         */
        public List<SignBean> getSignList() {
            if (this.signList == null) {
                this.signList = new ArrayList<>();
                this.signList.add(this._$1);
                this.signList.add(this._$2);
                this.signList.add(this._$3);
                this.signList.add(this._$4);
                this.signList.add(this._$5);
                this.signList.add(this._$6);
                this.signList.add(this._$7);
            }
            return this.signList;
        }

        public SignBean get_$1() {
            return this._$1;
        }

        public SignBean get_$2() {
            return this._$2;
        }

        public SignBean get_$3() {
            return this._$3;
        }

        public SignBean get_$4() {
            return this._$4;
        }

        public SignBean get_$5() {
            return this._$5;
        }

        public SignBean get_$6() {
            return this._$6;
        }

        public SignBean get_$7() {
            return this._$7;
        }

        public void set_$1(SignBean _$1) {
            this._$1 = _$1;
        }

        public void set_$2(SignBean _$2) {
            this._$2 = _$2;
        }

        public void set_$3(SignBean _$3) {
            this._$3 = _$3;
        }

        public void set_$4(SignBean _$4) {
            this._$4 = _$4;
        }

        public void set_$5(SignBean _$5) {
            this._$5 = _$5;
        }

        public void set_$6(SignBean _$6) {
            this._$6 = _$6;
        }

        public void set_$7(SignBean _$7) {
            this._$7 = _$7;
        }
    }
}
