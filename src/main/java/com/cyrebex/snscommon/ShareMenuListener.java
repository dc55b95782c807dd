/*
 * Builds the share context menu for a long-pressed view. Clipboard and email are always added, SMS
 * and tweet only when available, with the ids ShareHelper.onShareItemSelected handles.
 */
package com.cyrebex.snscommon;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;

final class ShareMenuListener implements View.OnCreateContextMenuListener  {
    final boolean smsAllowed;
    
    ShareMenuListener(final boolean smsAllowed) {
        this.smsAllowed = smsAllowed; 
    }

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(StringIds.sns_sendto_title);
		
		Context context = v.getContext();
		menu.add(0, 1, 0, context.getString(StringIds.sns_sendto_value_clipboard));
		// SMS needs both an app that can handle it and the creator's permission.
		if (ShareHelper.isSmsAvailable(context) && smsAllowed) {
			menu.add(0, 2, 0, context.getString(StringIds.sns_sendto_value_sms));
		}
		menu.add(0, 3, 0, context.getString(StringIds.sns_sendto_value_email));

		if (ShareHelper.isTwitterAvailable(context)) {
			menu.add(0, 4, 0, context.getString(StringIds.sns_sendto_value_tweet));
		}
	} 
}
