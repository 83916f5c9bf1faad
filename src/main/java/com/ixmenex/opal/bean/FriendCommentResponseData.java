/*
 * Holds one page of trends. Each trend has its author, time, text, images, two counters, the
 * user's own like flag and a list of comments. Each comment is just a sender name and text. The
 * counters and the comment list arrive side by side, and nothing here ties commentNumber to the
 * size of comments.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * One page of trends with their comments.
 */
public class FriendCommentResponseData {

    private String msg;
    private int code;
    private int total;
    private List<RowsBean> rows;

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

    /**
     * imgs is comma-separated, "" when empty; isAgree 1 means the user liked it.
     */
    public static class RowsBean {

        private int trendId;
        private String avatar;
        private String userName;
        private String createTime;
        private String content;
        /**
         * Split on ',' for image paths. "x.png,y.png" gives two entries, while "" gives one empty
         * entry, so check for "" before splitting.
         */
        private String imgs;
        /**
         * Counts are stored as sent; a local like or unlike does not change agreeNumber unless the
         * caller sets it.
         */
        private int agreeNumber;
        private int commentNumber;
        /**
         * An int flag rather than a boolean, so code compares it with 1. Any other value,
         * including a missing one read as 0, counts as not liked under that test.
         */
        private int isAgree;
        /**
         * Null when the key is missing, so check it before iterating.
         */
        private List<CommentsBean> comments;

        public int getTrendId() {
            return trendId;
        }

        public void setTrendId(int trendId) {
            this.trendId = trendId;
        }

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

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public int getAgreeNumber() {
            return agreeNumber;
        }

        public void setAgreeNumber(int agreeNumber) {
            this.agreeNumber = agreeNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public static class CommentsBean {

            /**
             * Only the sender's name is kept, with no id, so two comments from users with the same
             * name cannot be told apart here.
             */
            private String fromUserName;
            private String content;

            public String getFromUserName() {
                return fromUserName;
            }

            public void setFromUserName(String fromUserName) {
                this.fromUserName = fromUserName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
