/*
 * Sends each non-null link that the About page's WebView tries to load to an ACTION_VIEW intent,
 * so the page itself never navigates away.
 */
package com.brinelix.theme.dialog;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOpenerClient
  extends WebViewClient
{
  final AboutDialog aboutDialog;
  
  UrlOpenerClient(AboutDialog aboutDialog)
  {
    this.aboutDialog = aboutDialog;
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if (url != null)
    {
      // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
      view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      return true;
    }
    // A null URL returns false, so the WebView handles it itself.
    return false;
  }
}
