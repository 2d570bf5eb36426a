/*
 * Declares an empty public final class with no fields or methods.
 */
package com.brinelix.theme;

public final class PlaceholderHolder {}
