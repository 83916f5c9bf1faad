/*
 * Holds a questionnaire in three levels. The outer object has a status message, a code and one
 * DataBean. The DataBean has an id and a list of TitleListBean. Each title has an id, its text and
 * a list of OptionListBean, and each option has an id, a value and an image path. Every level is a
 * plain mutable holder with accessors, and every list stays null until set.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Questionnaire with its titles and their options.
 */
public class QuestionResponseData {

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

    /**
     * id is the questionnaireId.
     */
    public static class DataBean {

        private int id;
        /**
         * titleList keeps the order it was set in; nothing here sorts the titles or numbers them
         * apart from their own id.
         */
        private List<TitleListBean> titleList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<TitleListBean> getTitleList() {
            return titleList;
        }

        public void setTitleList(List<TitleListBean> titleList) {
            this.titleList = titleList;
        }

        public static class TitleListBean {

            /**
             * Title ids and option ids are plain ints with no link enforced between them. An
             * option holds no reference back to its title, so which title an option belongs to
             * comes only from the optionList that contains it.
             */
            private int id;
            private String title;
            private List<OptionListBean> optionList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            public void setOptionList(List<OptionListBean> optionList) {
                this.optionList = optionList;
            }

            public static class OptionListBean {

                private int id;
                /**
                 * optionValue and imgPath are stored as given; either reads null when unset, and
                 * nothing here checks imgPath.
                 */
                private String optionValue;
                private String imgPath;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getOptionValue() {
                    return optionValue;
                }

                public void setOptionValue(String optionValue) {
                    this.optionValue = optionValue;
                }

                public String getImgPath() {
                    return imgPath;
                }

                public void setImgPath(String imgPath) {
                    this.imgPath = imgPath;
                }
            }
        }
    }
}
