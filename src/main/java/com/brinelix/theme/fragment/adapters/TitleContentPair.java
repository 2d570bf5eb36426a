/*
 * Plain holder for a public pair of title and content strings.
 */
package com.brinelix.theme.fragment.adapters;

public final class TitleContentPair {
    public String title;
    public String content;

    public TitleContentPair(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
