/*
 * Stand-in for the licence library's obfuscator of stored answers. The stand-in stores nothing,
 * so nothing is kept.
 */
package com.brinelix.theme.licensing;

public class DeviceSalt {

    public DeviceSalt(byte[] salt, String packageName, String deviceId) {
    }
}
