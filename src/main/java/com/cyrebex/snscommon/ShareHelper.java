/*
 * Sharing actions for a piece of text: copy to clipboard, SMS, email, and a tweet through
 * TweetShare. enableContextMenu installs a ShareMenuListener that builds a menu with item ids 1 to
 * 4. onShareItemSelected maps those same ids back to actions, so the two must stay in step. The
 * availability checks decide which items the menu offers.
 */
package com.cyrebex.snscommon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.List;

public class ShareHelper {

	/**
	 * smsAllowed lets the caller hide the SMS item even when an SMS app exists.
	 */
	public static void enableContextMenu(Context context,
			TextView textView, boolean smsAllowed) {
		textView.setOnCreateContextMenuListener(new ShareMenuListener(smsAllowed));
	}
	
	@SuppressWarnings("deprecation")
	public static void copyToClipboard(Context context, String text) {
	    // The older android.text.ClipboardManager explains the deprecation suppression. The cast
	    // works because the service's class extends it.
	    ClipboardManager clipboard = (ClipboardManager)
	            context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
	    clipboard.setText(text);
	    
	    CommonUtils.showToast(context, context.getString(StringIds.sns_sendto_confirm_clipboard));
	}
	
	/**
	 * Builds the same intent as sendSms with placeholder body text. Returns true if at least one
	 * default-capable activity can handle it.
	 */
	public static boolean isSmsAvailable(Context context) {
		PackageManager packageManager = context.getPackageManager();
		Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW);
		smsIntent.putExtra("sms_body", "sometext");
		smsIntent.setType("vnd.android-dir/mms-sms");
		List<ResolveInfo> smsApps = packageManager.queryIntentActivities(smsIntent, PackageManager.MATCH_DEFAULT_ONLY);
		return (smsApps.size() > 0);
	}
	
	public static boolean onShareItemSelected(Context context, String text, MenuItem item) {
		boolean result = true;

		// Ids must match those ShareMenuListener adds: 1 clipboard, 2 SMS, 3 email, 4 tweet. Any
		// other id returns false so the caller can handle it.
		switch(item.getItemId()) {
		case 1:
			copyToClipboard(context, text);
        	break;
        case 2:
        	sendSms(context, text);
        	break; 
        case 3:
        	sendEmail(context, text);
        	break;
        case 4:
        	shareTweet(context, text);
        	break;
        default:
        	Log.w(context.toString(), "Unable to handle context menu item selection");
        	result = false;
        }
            
        return result;
	}
	
	public static void sendEmail(Context context, String text) {
		final Intent mailIntent = new Intent(Intent.ACTION_SEND);
		mailIntent.setType("message/rfc822");
		mailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.sns_sendto_email_subject));
		mailIntent.putExtra(Intent.EXTRA_TEXT, text);
		// NO_HISTORY keeps the chosen activity off the back stack once the user leaves it.
		mailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		// The chooser asks which app to use, even when a default is set.
		context.startActivity(Intent.createChooser(mailIntent, context.getString(StringIds.sns_sendto_prompt_email)));
	}

	public static void sendSms(Context context, String text) {
		Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW);
		smsIntent.putExtra("sms_body", text);
		smsIntent.setType("vnd.android-dir/mms-sms");
		smsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		context.startActivity(Intent.createChooser(smsIntent, context.getString(StringIds.sns_sendto_prompt)));
	}

	public static void shareTweet(Context context, String text) {
		TweetShare.shareText(context, text);
	}
	
	public static boolean isTwitterAvailable(Context context) {
		boolean result = TweetShare.hasTweetClient(context);
		
		return result;
	}
	
}
