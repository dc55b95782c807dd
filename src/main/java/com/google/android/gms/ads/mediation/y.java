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
public class y
{
  private String a;
  private List<NativeAd.Image> b;
  private String c;
  private NativeAd.Image d;
  private String e;
  private String f_3;
  private Double g;
  private String h;
  private String i;
  private VideoController j;
  private boolean k;
  private View l;
  private View m;
  private Object n;
  private boolean p;
  private boolean q;
  /**
   * Created per instance, so e() never returns null, and callers add extras to this same Bundle.
   */
  private Bundle o = new Bundle();
  
  public View a()
  {
    return this.l;
  }
  
  public void a(View view) {}
  
  public void a(View view, Map<String, View> map, Map<String, View> otherMap)
  {
    throw null;
  }
  
  public final void a(NativeAd.Image image)
  {
    this.d = image;
  }
  
  public final void a(VideoController controller)
  {
    this.j = controller;
  }
  
  /**
   * Boxed, so null stays distinct from zero.
   */
  public final void a(Double value)
  {
    this.g = value;
  }
  
  public final void a(Object value)
  {
    this.n = value;
  }
  
  public final void a(String value)
  {
    this.f_3 = value;
  }
  
  /**
   * Keeps the caller's list itself, not a copy, so later changes to it show through h().
   */
  public final void a(List<NativeAd.Image> images)
  {
    this.b = images;
  }
  
  public final void a(boolean value)
  {
    this.q = value;
  }
  
  public final String b()
  {
    return this.f_3;
  }
  
  public void b(View view) {}
  
  public final void b(String value)
  {
    this.c = value;
  }
  
  public final void b(boolean value)
  {
    this.p = value;
  }
  
  public final String c()
  {
    return this.c;
  }
  
  public final void c(String value)
  {
    this.e = value;
  }
  
  public final String d()
  {
    return this.e;
  }
  
  public final void d(String value)
  {
    this.a = value;
  }
  
  public final Bundle e()
  {
    return this.o;
  }
  
  public final void e(String value)
  {
    this.i = value;
  }
  
  public final String f()
  {
    return this.a;
  }
  
  public final void f(String value)
  {
    this.h = value;
  }
  
  public final NativeAd.Image g()
  {
    return this.d;
  }
  
  public final List<NativeAd.Image> h()
  {
    return this.b;
  }
  
  public final boolean i()
  {
    return this.q;
  }
  
  public final boolean j()
  {
    return this.p;
  }
  
  public final String k()
  {
    return this.i;
  }
  
  public final Double l()
  {
    return this.g;
  }
  
  public final String m()
  {
    return this.h;
  }
  
  public final VideoController n()
  {
    return this.j;
  }
  
  public boolean o()
  {
    return this.k;
  }
  
  public void p() {}
  
  public final View q()
  {
    return this.m;
  }
  
  public final Object r()
  {
    return this.n;
  }
}
