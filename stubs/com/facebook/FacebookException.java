// Stand-in for the Facebook SDK (FacebookException): the stand-in login never fails, so none is thrown.
package com.facebook;

public class FacebookException extends RuntimeException {
}
