/*
 * Selects which analytics tracker to fetch; APP is the only constant.
 */
package com.brinelix.theme;

public enum TrackerTarget {
  APP
}
