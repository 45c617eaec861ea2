/*
 * Spinner whose two setSelection overloads also call the item-selected listener when the requested
 * position is already the selected one, a case the base widget passes over silently, so choosing
 * the same item again still runs the app's handler.
 */
package com.torvalio.torvalio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class NDSpinner extends AppCompatSpinner {

    public NDSpinner(Context context) {
        super(context);
    }

    public NDSpinner(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public NDSpinner(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Read before super runs, because super moves the selection to position and a later check
        // would then always be true.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(),
                    position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(),
                    position, getSelectedItemId());
        }
    }
}
