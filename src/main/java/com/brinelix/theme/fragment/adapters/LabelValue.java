/*
 * Title and content strings for one TitleContentAdapter row, read directly by that adapter.
 */
package com.brinelix.theme.fragment.adapters;

public final class LabelValue {
    String title;
    String content;

    public LabelValue(String title, String content) {
       this.title = title;
       this.content = content;
    }
}
