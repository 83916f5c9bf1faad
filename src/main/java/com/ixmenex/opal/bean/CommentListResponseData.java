/*
 * Holds one page of a product's comments together with score tallies. The top level carries code,
 * msg, total and rows. Each row is one comment with its author, time, text, an int score and two
 * comma-separated strings. data.statis holds four counts. Nothing here ties those tallies to the
 * rows on the page.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * One page of a product's comments, with the score counts in data.
 */
public class CommentListResponseData {

    private String msg;
    private int code;
    /**
     * A separate number from rows.size(); it defaults to 0 when the reply omits it.
     */
    private int total;
    private List<RowsBean> rows;
    /**
     * Stays null unless the reply has a data object, so check it before calling getStatis().
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * commentImgs and commentLabelJson are comma-separated, "" when empty.
     */
    public static class RowsBean {

        private String avatar;
        private String userName;
        private String createTime;
        private String content;
        /**
         * An int score for each comment; this class does not decide which values count as high,
         * middle or bad.
         */
        private int score;
        /**
         * Split on ',' to get image paths. "a.jpg,b.jpg" yields two entries, but "" yields one
         * empty entry, so test for "" first.
         */
        private String commentImgs;
        /**
         * Held as a raw String; no parsing happens in this class.
         */
        private String commentLabelJson;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getCommentImgs() {
            return commentImgs;
        }

        public void setCommentImgs(String commentImgs) {
            this.commentImgs = commentImgs;
        }

        public String getCommentLabelJson() {
            return commentLabelJson;
        }

        public void setCommentLabelJson(String commentLabelJson) {
            this.commentLabelJson = commentLabelJson;
        }
    }

    public static class DataBean {

        private StatisBean statis;

        public StatisBean getStatis() {
            return statis;
        }

        public void setStatis(StatisBean statis) {
            this.statis = statis;
        }

        public static class StatisBean {

            /**
             * The four counts are stored as sent; nothing here checks that totalNum equals highNum
             * + middleNum + badNum.
             */
            private int totalNum;
            private int highNum;
            private int middleNum;
            /**
             * An int count, so a missing value reads as 0. For example, a reply with only totalNum
             * set to 5 leaves highNum, middleNum and badNum at 0.
             */
            private int badNum;

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getHighNum() {
                return highNum;
            }

            public void setHighNum(int highNum) {
                this.highNum = highNum;
            }

            public int getMiddleNum() {
                return middleNum;
            }

            public void setMiddleNum(int middleNum) {
                this.middleNum = middleNum;
            }

            public int getBadNum() {
                return badNum;
            }

            public void setBadNum(int badNum) {
                this.badNum = badNum;
            }
        }
    }
}
