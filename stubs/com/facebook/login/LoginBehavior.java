// Stand-in for the Facebook SDK (LoginBehavior): the stand-in logs in the same way for each.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
