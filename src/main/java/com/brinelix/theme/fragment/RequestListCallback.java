/*
 * Hooks the host activity gets for the start and the result of a request export.
 */
package com.brinelix.theme.fragment;

public interface RequestListCallback {

    void onPreparing();

    void onContentReady(StringBuilder icon_request_mail_body);

}
