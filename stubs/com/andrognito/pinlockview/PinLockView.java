// Stand-in for the PinLockView library (com.andrognito.pinlockview), written for this project.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Space;

/**
 * A keypad of Buttons in three columns: 1-9, then a blank, 0 and "DEL". A digit is added while the
 * PIN is shorter than the set length; DEL removes the last digit.
 */
public class PinLockView extends GridLayout {

    private final StringBuilder pin = new StringBuilder();
    private int pinLength = 4;
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    /**
     * This stub builds its keypad as a GridLayout of plain Buttons, unlike PinLockView, which
     * extends RecyclerView and draws its keys through an adapter.
     */
    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (int digit = 1; digit <= 9; digit++) {
            addKey(String.valueOf(digit));
        }
        addView(new Space(context));
        addKey("0");
        addKey("DEL");
    }

    private void addKey(final String text) {
        Button key = new Button(getContext());
        key.setText(text);
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.equals("DEL")) {
                    deleteDigit();
                } else {
                    addDigit(text);
                }
            }
        });
        addView(key);
    }

    private void addDigit(String digit) {
        if (pin.length() >= pinLength) {
            return;
        }
        pin.append(digit);
        pinChanged();
        if (pin.length() == pinLength && listener != null) {
            listener.onComplete(pin.toString());
        }
    }

    private void deleteDigit() {
        if (pin.length() == 0) {
            return;
        }
        pin.deleteCharAt(pin.length() - 1);
        pinChanged();
        if (pin.length() == 0 && listener != null) {
            listener.onEmpty();
        }
    }

    private void pinChanged() {
        if (indicatorDots != null) {
            indicatorDots.updateDots(pin.length());
        }
        if (listener != null) {
            listener.onPinChange(pin.length(), pin.toString());
        }
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.setPinLength(pinLength);
        indicatorDots.updateDots(pin.length());
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (indicatorDots != null) {
            indicatorDots.setPinLength(pinLength);
        }
    }

    /** Sets the text colour of every key. */
    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Button) {
                ((Button) getChildAt(i)).setTextColor(color);
            }
        }
    }
}
