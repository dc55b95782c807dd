/*
 * A deprecated holder of mediated native ad state: the extras, the two override flags and the ad
 * choices view are protected for subclasses and the rest is private. The tracking, click and
 * impression methods do nothing here, so any behaviour comes from overriding them.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.fh;

import java.util.Map;

@fh
@Deprecated
public class NativeAdMapper
{
  /**
   * Starts as an empty Bundle per instance, and getExtras returns this same object, so callers add
   * to it directly.
   */
  protected Bundle extras = new Bundle();
  /**
   * Both override flags start false and change only through their setters or a subclass.
   */
  protected boolean overrideImpressionRecording;
  protected boolean overrideClickHandling;
  protected View adChoicesContent;
  private View mediaView;
  private VideoController videoController;
  private boolean hasVideoContent;
  
  public View getAdChoicesContent()
  {
    return this.adChoicesContent;
  }
  
  /**
   * handleClick, trackViews, trackView, untrackView and recordImpression are empty, so a call has
   * no effect unless a subclass overrides it.
   */
  public void handleClick(View view) {}
  
  public void trackViews(View view, Map<String, View> map, Map<String, View> otherMap) {}
  
  public final void setVideoController(VideoController controller)
  {
    this.videoController = controller;
  }
  
  public final void setOverrideClickHandling(boolean value)
  {
    this.overrideClickHandling = value;
  }
  
  public final Bundle getExtras()
  {
    return this.extras;
  }
  
  @Deprecated
  public void trackView(View view) {}
  
  public final void setOverrideImpressionRecording(boolean value)
  {
    this.overrideImpressionRecording = value;
  }
  
  public void untrackView(View view) {}
  
  public final boolean getOverrideClickHandling()
  {
    return this.overrideClickHandling;
  }
  
  public final boolean getOverrideImpressionRecording()
  {
    return this.overrideImpressionRecording;
  }
  
  public final VideoController getVideoController()
  {
    return this.videoController;
  }
  
  public boolean hasVideoContent()
  {
    return this.hasVideoContent;
  }
  
  public void recordImpression() {}
  
  public final View getMediaView()
  {
    return this.mediaView;
  }
}
