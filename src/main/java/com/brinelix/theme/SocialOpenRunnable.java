package com.brinelix.theme;

/**
 * Returns to home from the social section once its button has hidden, the same way as from the
 * request section.
 */
final class SocialOpenRunnable extends RequestOpenRunnable {

  SocialOpenRunnable(MainActivity activity) {
    super(activity);
  }
}
