/*
 * Wraps one product comment in the code and message envelope. Its data holds the author's avatar
 * and name, a score, a creation time, the text, and two comma-separated strings that are stored
 * whole and left for callers to split. Every member only stores and returns a value.
 */
package com.ixmenex.opal.bean;

/**
 * One product comment in full.
 */
public class AssessDetailResponseData {

    private String msg;
    private int code;
    /**
     * Null when the answer carries no comment.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * commentImgs and commentLabelJson are comma-separated, "" when empty.
     */
    public static class DataBean {

        private String avatar;
        private String userName;
        /**
         * A primitive int, so a missing key leaves 0, which cannot be told apart from a real score
         * of 0.
         */
        private int score;
        /**
         * Kept as the text the answer sends; no date parsing or time zone handling happens here.
         */
        private String createTime;
        private String content;
        /**
         * In Java, splitting "" on commas gives one empty element rather than none, so "" has to
         * be treated as no images before splitting; "a,b" gives two.
         */
        private String commentImgs;
        /**
         * Same format as commentImgs: "x,y,z" splits into three labels, while "" means there are
         * none.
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

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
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
}
