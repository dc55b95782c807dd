/*
 * Sends text to an installed tweet client from a fixed list, or else to the system share chooser.
 * The list's activity class names are checked against each activity that accepts a text/plain
 * SEND, and matches are kept in a HashMap keyed by class name. The first entry in that map's
 * iteration order is used, so with several clients installed the choice follows hash order, not
 * the list's order. hasTweetClient runs the same search, so it and shareText agree unless
 * installed apps change in between.
 */
package com.cyrebex.snscommon;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TweetShare {

    // activity names of the Twitter clients we look for
    protected static Map<String,String> getTweetClients() {
        // A new map on each call. The keys are labels that are never looked up; only the values,
        // activity class names, are matched.
        Map<String,String> clients = new HashMap<String,String>();
        clients.put("Twitter", "com.twitter.android.PostActivity");
        clients.put("UberSocial", "com.twidroid.activity.SendTweet");
        clients.put("TweetDeck", "com.tweetdeck.compose.ComposeActivity");
        clients.put("Seesmic", "com.seesmic.ui.Composer");
        clients.put("TweetCaster", "com.handmark.tweetcaster.ShareSelectorActivity");
        clients.put("Plume", "com.levelup.touiteur.appwidgets.TouiteurWidgetNewTweet");
        clients.put("Twicca", "jp.r246.twicca.statuses.Send");

        return clients;
    }


    public static void shareText(Context context, String text){
        ComponentName componentName = findTweetComponent(context);

        if (componentName != null) {
            android.content.Intent share = new android.content.Intent(android.content.Intent.ACTION_SEND);
            share.setComponent(componentName);
            // Activities under com.twidroid are sent the application/twitter type; every other
            // client gets text/plain.
            share.setType(componentName.getClassName().contains("com.twidroid")
                    ? "application/twitter" : "text/plain");
            share.putExtra(android.content.Intent.EXTRA_TEXT, text);
            context.startActivity(share);
        } else {
            // With no listed client installed, every app accepting a text/plain SEND is offered in
            // a chooser.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(shareIntent, context.getString(StringIds.sns_sendto_prompt)));
        }
    }

    public static boolean hasTweetClient(Context context) {
        boolean result = findTweetComponent(context) != null;

        return result;
    }

    /**
     * Queries with flags 0, so all matching activities are returned, not only default ones.
     */
    protected static Map<String, ActivityInfo> findInstalledClients(Context context) {
        Map<String,String> clients = getTweetClients();
        Map<String, ActivityInfo> installed = new HashMap<String,ActivityInfo>();
        // build a send intent, we at least know all the clients here can handle it
        Intent detect = new Intent(android.content.Intent.ACTION_SEND);
        detect.setType("text/plain");
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(detect, 0);
        int size = apps.size();

        for (int i = 0 ; i < size ; i++) {
            ResolveInfo resolve = apps.get(i);
            final ActivityInfo info = resolve.activityInfo;
            // The match is on the class name alone, whatever package declares the activity.
            if (clients.containsValue(info.name)) {
                installed.put(info.name, info);
            }
        }

        return installed;
    }

    /**
     * Takes the first installed client found.
     *
     * @return The client's component, or null if none is installed.
     */
    protected static ComponentName findTweetComponent(Context context) {
        ComponentName componentName = null;

        Map<String, ActivityInfo> found = findInstalledClients(context);

        // An empty map leaves null, and shareText then uses the chooser.
        if (found.size() > 0) {
            ActivityInfo info = null;

            // Takes the first entry the HashMap yields and stops.
            for (Map.Entry<String, ActivityInfo> entry : found.entrySet())
            {
                info = entry.getValue();
                break;
            }

            // The package comes from the resolved activity, so the component targets the app
            // actually installed.
            componentName = new ComponentName(info.applicationInfo.packageName, info.name);
        }

        return componentName;
    }
}
