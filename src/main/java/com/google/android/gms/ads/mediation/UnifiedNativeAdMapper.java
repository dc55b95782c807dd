/*
 * Keeps mediated native ad fields as plain references behind final getters and setters. Only
 * hasVideoContent and the click, tracking and impression methods are non-final, so a subclass can
 * change behaviour only there, and every stored value stays exactly as the caller set it.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.internal.ads.fh;

import java.util.List;
import java.util.Map;

/**
 * Plain holder for mediated ad fields. Setters store the given references as they are and getters
 * return them unchanged, so any field may be null until it is set.
 */
@fh
public class UnifiedNativeAdMapper
{
  private String headline;
  private List<NativeAd.Image> images;
  private String body;
  private NativeAd.Image icon;
  private String callToAction;
  private String advertiser;
  private Double starRating;
  private String store;
  private String price;
  private VideoController videoController;
  private boolean hasVideoContent;
  private View adChoicesContent;
  private View mediaView;
  /**
   * Written only by a() and read only by r(), and null until a() is called.
   */
  private Object n;
  /**
   * Both override flags start false, and each getter returns the last value given to its setter.
   */
  private boolean overrideImpressionRecording;
  private boolean overrideClickHandling;
  /**
   * Created per instance, so getExtras() never returns null, and callers add extras to this same Bundle.
   */
  private Bundle extras = new Bundle();
  
  public View getAdChoicesContent()
  {
    return this.adChoicesContent;
  }
  
  /**
   * handleClick, untrackView and recordImpression are empty, so a call has no effect unless a
   * subclass overrides it.
   */
  public void handleClick(View view) {}
  
  public void trackViews(View view, Map<String, View> map, Map<String, View> otherMap)
  {
    throw null;
  }
  
  public final void setIcon(NativeAd.Image image)
  {
    this.icon = image;
  }
  
  public final void setVideoController(VideoController controller)
  {
    this.videoController = controller;
  }
  
  /**
   * Boxed, so null stays distinct from zero.
   */
  public final void setStarRating(Double value)
  {
    this.starRating = value;
  }
  
  public final void a(Object value)
  {
    this.n = value;
  }
  
  public final void setAdvertiser(String value)
  {
    this.advertiser = value;
  }
  
  /**
   * Keeps the caller's list itself, not a copy, so later changes to it show through getImages().
   */
  public final void setImages(List<NativeAd.Image> images)
  {
    this.images = images;
  }
  
  public final void setOverrideClickHandling(boolean value)
  {
    this.overrideClickHandling = value;
  }
  
  public final String getAdvertiser()
  {
    return this.advertiser;
  }
  
  public void untrackView(View view) {}
  
  public final void setBody(String value)
  {
    this.body = value;
  }
  
  public final void setOverrideImpressionRecording(boolean value)
  {
    this.overrideImpressionRecording = value;
  }
  
  public final String getBody()
  {
    return this.body;
  }
  
  public final void setCallToAction(String value)
  {
    this.callToAction = value;
  }
  
  public final String getCallToAction()
  {
    return this.callToAction;
  }
  
  public final void setHeadline(String value)
  {
    this.headline = value;
  }
  
  public final Bundle getExtras()
  {
    return this.extras;
  }
  
  public final void setPrice(String value)
  {
    this.price = value;
  }
  
  public final String getHeadline()
  {
    return this.headline;
  }
  
  public final void setStore(String value)
  {
    this.store = value;
  }
  
  public final NativeAd.Image getIcon()
  {
    return this.icon;
  }
  
  /**
   * Null means setImages was never called or was given null, while an empty list means it was
   * given one.
   */
  public final List<NativeAd.Image> getImages()
  {
    return this.images;
  }
  
  public final boolean getOverrideClickHandling()
  {
    return this.overrideClickHandling;
  }
  
  public final boolean getOverrideImpressionRecording()
  {
    return this.overrideImpressionRecording;
  }
  
  public final String getPrice()
  {
    return this.price;
  }
  
  /**
   * The boxed result can be null when no rating was set, and unboxing a null result throws
   * NullPointerException.
   */
  public final Double getStarRating()
  {
    return this.starRating;
  }
  
  public final String getStore()
  {
    return this.store;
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
  
  /**
   * Returns whatever a() last stored, or null before any call.
   */
  public final Object r()
  {
    return this.n;
  }
}
