package com.eltavia.everyday.reader.net;

/**
 * Callers compare toString() with "WiFi" and "MOBILE", so the constant names are those strings.
 */
public enum NetworkState {
    WiFi, MOBILE, OTHER
}
