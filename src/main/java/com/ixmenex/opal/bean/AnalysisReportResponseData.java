/*
 * Wraps an analysis report in the code and message envelope. Its data pairs a formula, a list of
 * items that each carry ingredient and functions text, with the record's answers, a list of
 * question titles and chosen options. The nested classes mirror the JSON nesting, one class per
 * level, so a reader goes from data to formula or recordDetailVO and then to the list inside. No
 * field is validated or derived, and every getter returns the stored value.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Analysis report of a questionnaire record: the formula and the answers given.
 */
public class AnalysisReportResponseData {

    private String msg;
    private int code;
    /**
     * Null when the answer carries no report, and then neither nested list can be reached.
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

    public static class DataBean {

        /**
         * The formula side of the report; it is independent of recordDetailVO, and either one may
         * be null on its own.
         */
        private FormulaBean formula;
        private RecordDetailVOBean recordDetailVO;

        public FormulaBean getFormula() {
            return formula;
        }

        public void setFormula(FormulaBean formula) {
            this.formula = formula;
        }

        public RecordDetailVOBean getRecordDetailVO() {
            return recordDetailVO;
        }

        public void setRecordDetailVO(RecordDetailVOBean recordDetailVO) {
            this.recordDetailVO = recordDetailVO;
        }

        public static class FormulaBean {

            /**
             * One entry per formula item, in the order of the answer; nothing here sorts or
             * removes duplicates.
             */
            private List<FfListBean> ffList;

            public List<FfListBean> getFfList() {
                return ffList;
            }

            public void setFfList(List<FfListBean> ffList) {
                this.ffList = ffList;
            }

            public static class FfListBean {

                /**
                 * Item, ingredient and functions are plain text kept as given; nothing here splits
                 * or parses them.
                 */
                private String item;
                private String ingredient;
                private String functions;

                public String getItem() {
                    return item;
                }

                public void setItem(String item) {
                    this.item = item;
                }

                public String getIngredient() {
                    return ingredient;
                }

                public void setIngredient(String ingredient) {
                    this.ingredient = ingredient;
                }

                public String getFunctions() {
                    return functions;
                }

                public void setFunctions(String functions) {
                    this.functions = functions;
                }
            }
        }

        public static class RecordDetailVOBean {

            /**
             * The record's answers, one entry per question, each holding a title and the option
             * chosen for it.
             */
            private List<TitleOptionListBean> titleOptionList;

            public List<TitleOptionListBean> getTitleOptionList() {
                return titleOptionList;
            }

            public void setTitleOptionList(List<TitleOptionListBean> titleOptionList) {
                this.titleOptionList = titleOptionList;
            }

            public static class TitleOptionListBean {

                /**
                 * The title and its option sit together in one entry, so the pairing is fixed by
                 * the answer and not rebuilt here.
                 */
                private String titleName;
                private String optionValue;

                public String getTitleName() {
                    return titleName;
                }

                public void setTitleName(String titleName) {
                    this.titleName = titleName;
                }

                public String getOptionValue() {
                    return optionValue;
                }

                public void setOptionValue(String optionValue) {
                    this.optionValue = optionValue;
                }
            }
        }
    }
}
