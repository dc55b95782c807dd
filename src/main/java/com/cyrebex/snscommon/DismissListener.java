/*
 * Dismisses the dialog whatever button was clicked, as the link dialog's OK needs.
 */
package com.cyrebex.snscommon;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
