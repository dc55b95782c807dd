package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar under its shrunk name, handed on to the
 * platform's ActionBar.
 */
public class a_2
{
  private final ActionBar actionBar;

  a_2(ActionBar actionBar)
  {
    this.actionBar = actionBar;
  }

  public void e(boolean showTitle)
  {
    actionBar.setDisplayShowTitleEnabled(showTitle);
  }

  public void f(boolean useLogo)
  {
    actionBar.setDisplayUseLogoEnabled(useLogo);
  }

  public void d(boolean showHome)
  {
    actionBar.setDisplayShowHomeEnabled(showHome);
  }

  public void a(int logoResourceId)
  {
    actionBar.setLogo(logoResourceId);
  }

  public void g(boolean homeAsUp)
  {
    actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
  }
}
