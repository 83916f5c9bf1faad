/*
 * An EaseUser whose username is lowercased before it reaches the superclass.
 */
package com.ixmenex.opal.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Description ：环信用户，用户名统一转为小写
 */
public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
