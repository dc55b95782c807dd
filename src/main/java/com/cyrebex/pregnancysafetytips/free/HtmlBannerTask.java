/*
 * Runs from the container's message queue. It adds a transparent, JavaScript-enabled WebView that
 * renders the given HTML banner into the owner's ad container.
 */
package com.cyrebex.pregnancysafetytips.free;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.webkit.WebView;

class HtmlBannerTask
  implements Runnable
{
  final AdBannerManager owner;
  final String html;
  
  HtmlBannerTask(AdBannerManager owner, String html)
  {
    this.owner = owner;
    this.html = html;
  }
  
  @SuppressLint({"SetJavaScriptEnabled"})
  public void run()
  {
    // A new WebView is built on every run, so each posted task adds another view to the container.
    WebView wv = new WebView(this.owner.activity);
    wv.getSettings().setJavaScriptEnabled(true);
    // Transparent, so the container shows through.
    wv.setBackgroundColor(Color.TRANSPARENT);
    this.owner.container.addView(wv);
    wv.loadData(this.html, "text/html", "utf-8");
  }
}
