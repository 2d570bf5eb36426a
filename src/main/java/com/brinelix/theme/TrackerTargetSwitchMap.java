/*
 * Lookup table from TrackerTarget ordinal to a switch case number; APP maps to 1 and any other
 * slot stays 0.
 */
package com.brinelix.theme;

final class TrackerTargetSwitchMap {

  static final int[] $SwitchMap$com$brinelix$theme$TrackerTarget = new int[TrackerTarget.values().length];

  static {
    // A NoSuchFieldError here is caught and ignored, so the table is still built and that entry is
    // left at 0.
    try {
      $SwitchMap$com$brinelix$theme$TrackerTarget[TrackerTarget.APP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
  }
}
