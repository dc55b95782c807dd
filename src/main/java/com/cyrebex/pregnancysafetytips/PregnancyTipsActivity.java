/*
 * Adapts the generic reader to pregnancy tips. It adds the bundled tips text, shuffled, to the
 * levels the superclass builds, and shares the current page behind a localized prefix.
 */
package com.cyrebex.pregnancysafetytips;

import android.view.MenuItem;

import app.reader.ReaderActivity;
import app.reader.TextLoader;

import com.cyrebex.snscommon.ShareHelper;

import java.util.Collections;
import java.util.LinkedList;

public class PregnancyTipsActivity
  extends ReaderActivity
{
  protected LinkedList<LinkedList<String>> createLevelList(boolean all)
  {
    LinkedList<LinkedList<String>> data = super.createLevelList(all);
    LinkedList<String> generalTipsList = TextLoader.readMergedLines(this, null, TipsResourceIds.pregnancy_tips_static);
    // Shuffled on every call, so the tip order changes each time the level list is rebuilt.
    Collections.shuffle(generalTipsList);
    data.add(generalTipsList);
    data.add(generalTipsList);
    return data;
  }
  
  /**
   * Overrides the reader's first-run hook so that it does nothing.
   */
  public void onFirstRun() {}
  
  public boolean onContextItemSelected(MenuItem item)
  {
    return ShareHelper.onShareItemSelected(this, getString(StringResourceIds.pst_sendto_prefix) + " " + this.pageView.getText().toString(), item);
  }
}
