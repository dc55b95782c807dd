package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad service's banner view; the ad service is not rebuilt. It takes the size of
 * its banner, and as no ad server is here, every load tells the listener that no ad came.
 */
public class AdView extends View
{
  private static final String TAG = "AdService";
  private static final int ERROR_CODE_NO_FILL = 3;
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context)
  {
    super(context);
  }

  public void setAdSize(AdSize adSize)
  {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener)
  {
    this.adListener = adListener;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
  }

  public void loadAd(AdRequest request)
  {
    Log.i(TAG, "load " + adUnitId + " " + adSize.width + "x" + adSize.height + " gender " + request.gender
        + " child-directed " + request.childDirected + " test devices " + request.testDevices + ": no ad server, no ad");
    if (adListener != null)
    {
      adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }
  }

  /**
   * Like resume and destroy, this only logs, whereas the library pauses, resumes or releases the
   * ad itself.
   */
  public void pause()
  {
    Log.i(TAG, "pause " + adUnitId);
  }

  public void resume()
  {
    Log.i(TAG, "resume " + adUnitId);
  }

  public void destroy()
  {
    Log.i(TAG, "destroy " + adUnitId);
  }
}
