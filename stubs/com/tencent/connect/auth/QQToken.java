// Stand-in for com.tencent.connect.auth.QQToken (QQ SDK): the session token type; the unreachable service issues none.
package com.tencent.connect.auth;

public class QQToken {
}
