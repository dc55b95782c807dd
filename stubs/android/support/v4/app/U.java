package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's notification helper under its shrunk name. Its builder c is
 * handed on to the platform's Notification.Builder.
 */
public class U
{
  public static class c
  {
    private final Notification.Builder builder;

    public c(Context context, String channelId)
    {
      builder = new Notification.Builder(context, channelId);
    }

    public c c(CharSequence ticker)
    {
      builder.setTicker(ticker);
      return this;
    }

    public c a(CharSequence title)
    {
      builder.setContentTitle(title);
      return this;
    }

    public c b(CharSequence text)
    {
      builder.setContentText(text);
      return this;
    }

    public c a(PendingIntent contentIntent)
    {
      builder.setContentIntent(contentIntent);
      return this;
    }

    public c b(int smallIcon)
    {
      builder.setSmallIcon(smallIcon);
      return this;
    }

    public c a(long when)
    {
      builder.setWhen(when);
      return this;
    }

    public c a(boolean autoCancel)
    {
      builder.setAutoCancel(autoCancel);
      return this;
    }

    public Notification a()
    {
      return builder.build();
    }
  }
}
