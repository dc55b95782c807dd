/*
 * Static helpers used by the other classes: a short toast at the top of the screen, error and
 * optional info logging, a modal dialog whose text has clickable links, and file checks. File age
 * comes from an absolute path's last-modified time. A variant first builds that path inside the
 * app's files directory. Existence is tested either by path or by opening the file from the app's
 * private storage. The file helpers report failure as -1 or false instead of throwing.
 */
package com.cyrebex.snscommon;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Date;

public class CommonUtils {

	/**
	 * The suppression covers the deprecated setGravity call. TOP with zero x and y offsets places
	 * the toast at the top center.
	 */
	@SuppressWarnings("deprecation")
	public static void showToast(Context context, String message) {
		Toast toast;
		toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
	}

	/**
	 * The context's toString serves as the log tag, and passing the exception logs its stack trace
	 * too.
	 */
	public static void logException(Context context, Exception e) {
		Log.e(context.toString(), "error: " + e.toString(),
				e);
	}

	/**
	 * Logs only when doLog is true, so a call can stay in place but be switched off, as
	 * getFileAgeDays does by passing false.
	 */
	public static void logInfo(final String tag, final String message, boolean doLog) {
		if (doLog) {
			Log.i(tag, message);
		}
	}
	
	/**
	 * The text is wrapped as is: HTML tags are not parsed, so markup shows literally and only
	 * Linkify turns addresses into links.
	 */
	public static Dialog showLinkDialogText(Context context, String html) {
		SpannableString content = new SpannableString(html);
		return showLinkDialog(context, content);
	}

	/**
	 * The dialog is shown and returned. Because setCancelable(false) blocks the back key and
	 * outside touches, the OK button, handled by DismissListener, is the way to close it.
	 */
	public static Dialog showLinkDialog(Context context, SpannableString content) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);

		// Link spans go onto this copy, so the caller's SpannableString is left unchanged.
		SpannableString lnkbuttons = new SpannableString(content);
		// Web, email, phone and map links.
		Linkify.addLinks(lnkbuttons, Linkify.ALL);

		builder.setMessage(lnkbuttons);
		builder.setPositiveButton(context.getString(StringIds.sns_button_label_ok), new DismissListener());

		AlertDialog dialog = builder.create();

		// show must come before findViewById: the message TextView is only set up once the dialog
		// is shown, so an earlier lookup would return null.
		dialog.show();
		
		// Without LinkMovementMethod the links are drawn but taps do nothing. The null check
		// covers a dialog layout lacking the standard message view.
		TextView tv = (TextView) dialog.findViewById(android.R.id.message);
		if (null != tv) {
			tv.setMovementMethod(LinkMovementMethod.getInstance());
			tv.setLinksClickable(true);
			tv.setAutoLinkMask(Linkify.ALL);
		}

		return dialog;
	}
	
	/**
	 * Provide the elapsed time since a file has been modified.
	 * 
	 * @param localFileName Absolute path to file.
	 * @return Difference in days. Returns -1 if file doesn't exist or an exception is thrown.
	 * 
	 */
	public static double getFileAgeDays(Context context, String localFileName) {
		// Example: a file modified 36 hours ago gives 129600000 / 86400000 = 1.5 days. diffMs is a
		// double, so the fraction is kept.
		double diffDays = -1;
		double diffMs = -1; // difference in ms
		long msDays = (1000*60*60*24);  // 86400000

		try {
			File localFile = new File(localFileName);

			// A missing file skips the calculation and leaves diffDays at -1.
			if (localFile.exists()) {
				Date fileDateTime = new Date(localFile.lastModified());
				Date now = new Date();
				diffMs = now.getTime() - fileDateTime.getTime(); 
				diffDays = (diffMs / msDays);
				logInfo("checkFileAge", "Days difference = " + diffDays + ".", false);
			}
		} catch (Exception e) {
			Log.e("checkFileAgeDays", "Exception checking for file age", e);
		}
		
		return diffDays;
	}
	
	public static double getFileAgeDaysInFilesDir(Context context, String localFileName) {
		double diffDays = -1;
		
		// Resolves a bare name against the private files directory, e.g. "data.xml" becomes
		// <filesDir>/data.xml, then the -1 rules of getFileAgeDays apply.
		localFileName = context.getFilesDir().getAbsolutePath() + File.separator + localFileName;
		diffDays = getFileAgeDays(context, localFileName);
		
		return diffDays;
	}
	
    /**
     * Takes an absolute path. Any exception, such as a null name, is logged and reported as false.
     */
    public static boolean fileExists(final Context context,  final String fileName) {
    	boolean result = false;
   	
    	try {
			File file = new File(fileName);
			result = file.exists();
    	}catch (Exception e){
			logException(context, e);
    	}
    	
        return result;
    }

    /**
     * Opens and at once closes a file in the app's private storage. A missing file gives false
     * without logging; other failures are logged and also give false.
     */
    public static boolean internalFileExists(final Context context,  final String fileName) {
        boolean result = false;
    	
    	try {
            FileInputStream fis = context.openFileInput(fileName);

            if (fis != null) {
            	 fis.close();
            	 result = true;
            }
        } catch (FileNotFoundException e) {
    		result = false;
    	} catch (Exception e){
			logException(context, e);
		}
    	
        return result;
    }
	
}
