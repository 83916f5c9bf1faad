/*
 * Declares two private String fields, sex and customType, which can be reached only from inside
 * this class.
 */
package com.ixmenex.opal.bean;

public class UserQuestionChooseData {
    private String sex;
    private String customType;
}
