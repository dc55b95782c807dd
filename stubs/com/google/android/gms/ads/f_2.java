package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad service's banner view; the ad service is not rebuilt. It takes the size of
 * its banner, and as no ad server is here, every load tells the listener that no ad came.
 */
public class f_2 extends View
{
  private static final String TAG = "AdService";
  private static final int ERROR_CODE_NO_FILL = 3;
  private e_2 adSize;
  private String adUnitId;
  private b_2 adListener;

  public f_2(Context context)
  {
    super(context);
  }

  public void setAdSize(e_2 adSize)
  {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(b_2 adListener)
  {
    this.adListener = adListener;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
  }

  public void a(d_2 request)
  {
    Log.i(TAG, "load " + adUnitId + " " + adSize.width + "x" + adSize.height + " gender " + request.gender
        + " child-directed " + request.childDirected + " test devices " + request.testDevices + ": no ad server, no ad");
    if (adListener != null)
    {
      adListener.a(ERROR_CODE_NO_FILL);
    }
  }

  public void b()
  {
    Log.i(TAG, "pause " + adUnitId);
  }

  public void c()
  {
    Log.i(TAG, "resume " + adUnitId);
  }

  public void a()
  {
    Log.i(TAG, "destroy " + adUnitId);
  }
}
