package com.brinelix.theme.dialog;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sends every link in the about page to an ACTION_VIEW intent.
 */
final class UrlOpenerClient
  extends WebViewClient
{
  final AboutDialog aboutDialog;
  
  UrlOpenerClient(AboutDialog paramAboutDialog)
  {
    aboutDialog = paramAboutDialog;
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Returning true stops the WebView from loading the URL itself; a null URL is left to the
    // WebView.
    if (paramString != null)
    {
      paramWebView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(paramString)));
      return true;
    }
    return false;
  }
}
