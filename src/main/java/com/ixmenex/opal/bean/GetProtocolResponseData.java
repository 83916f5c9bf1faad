/*
 * Wraps an agreement in two levels, data and then protocol, which holds a tocolName and a content
 * string. Reaching the text takes getData().getProtocol().getContent(), and either level can be
 * null when absent.
 */
package com.ixmenex.opal.bean;

/**
 * An agreement text; content is HTML.
 */
public class GetProtocolResponseData {

    private String msg;
    private int code;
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

    public static class DataBean {

        private ProtocolBean protocol;

        public ProtocolBean getProtocol() {
            return protocol;
        }

        public void setProtocol(ProtocolBean protocol) {
            this.protocol = protocol;
        }

        public static class ProtocolBean {

            private String tocolName;
            /**
             * Holds markup as a String; showing it formatted needs an HTML-aware view, since a
             * plain text view would show the tags literally.
             */
            private String content;

            public String getTocolName() {
                return tocolName;
            }

            public void setTocolName(String tocolName) {
                this.tocolName = tocolName;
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
