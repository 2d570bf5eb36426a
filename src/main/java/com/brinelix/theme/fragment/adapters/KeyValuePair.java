/*
 * Holds a key and a value string, both set once by the constructor.
 */
package com.brinelix.theme.fragment.adapters;

public final class KeyValuePair {
private String key;
private String value;

public KeyValuePair(String key, String value) {
   this.key = key;
   this.value = value;
}
}
