package com.cyrebex.snscommon;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

public class TextSizeFitter {

    /**
     * Finds the largest text size, stepping down by 2 from startSize, at which the
     * text fits in the height of the view's parent.
     *
     * @param textView
     * @param startSize Largest size to try
     * @return The fitting size, or 0 if none fits or the parent has no height.
     */
    public static float fitTextSize(TextView textView, float startSize) {
        float fitSize = 0;

        // The parent is cast to View. Its height is the limit the text must fit within.
        View parent = (View) textView.getParent();

        if (textView != null && parent != null && parent.getHeight() > 0 && startSize > 0) {
            int parentHeight = parent.getHeight();

            CharSequence text = textView.getText();

            // The wrap width excludes horizontal padding, matching the space the text really gets.
            int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

            // Get a copy of the text view's paint, which determines the text's
            // appearance, and then we can reuse it.
            TextPaint textPaint = new TextPaint(textView.getPaint());

            // Tries startSize, then startSize - 2, and so on. For example, starting at 9 tries 9,
            // 7, 5, 3, 1 and then stops at -1, returning 0 if none fit.
            while (fitSize == 0 && startSize > 0){
                textPaint.setTextSize(startSize);
                // Spacing multiplier 1.0, extra 0 and includePad true give the measured height
                // that is compared with the parent.
                StaticLayout textLayout = new StaticLayout(text, textPaint, width,
                        Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
                if (textLayout.getHeight() <= parentHeight) {
                    fitSize = startSize;
                } else {
                    startSize -= 2;
                }
            }
        }

        return fitSize;
    }
}
