package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.fh;

import java.util.Map;

@fh
@Deprecated
public class r
{
  protected Bundle c = new Bundle();
  protected boolean a;
  protected boolean b;
  protected View d;
  private View e;
  private VideoController f_3;
  private boolean g;
  
  public View a()
  {
    return this.d;
  }
  
  public void a(View view) {}
  
  public void a(View view, Map<String, View> map, Map<String, View> otherMap) {}
  
  public final void a(VideoController controller)
  {
    this.f_3 = controller;
  }
  
  public final void a(boolean value)
  {
    this.b = value;
  }
  
  public final Bundle b()
  {
    return this.c;
  }
  
  @Deprecated
  public void b(View view) {}
  
  public final void b(boolean value)
  {
    this.a = value;
  }
  
  public void c(View view) {}
  
  public final boolean c()
  {
    return this.b;
  }
  
  public final boolean d()
  {
    return this.a;
  }
  
  public final VideoController e()
  {
    return this.f_3;
  }
  
  public boolean f()
  {
    return this.g;
  }
  
  public void g() {}
  
  public final View h()
  {
    return this.e;
  }
}
