/*
 * Shows a PIN pad with animated indicator dots and checks the digits typed so far against the PIN
 * kept in AppSharedPrefrence on every change. A match starts MainActivity, and an entry as long as
 * the stored PIN that misses shows a wrong-PIN toast.
 */
package com.evrebex.applock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.evrebex.applock.Database.AppSharedPrefrence;
import com.evrebex.applock.R;
import com.evrebex.applock.activity.MainActivity;

/**
 * The app's own unlock by PIN, shown by SplashActivity: the stored PIN opens home.
 */
public class UnlockAppPin extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_get_pin_pass, container, false);
        PinLockView pinLockView = view.findViewById(R.id.pin_lock_view);
        IndicatorDots indicatorDots = view.findViewById(R.id.indicator_dots);
        pinLockView.attachIndicatorDots(indicatorDots);
        // Ten is only the pad's cap on digits; matching does not wait for it, which is why
        // onComplete below is left empty.
        pinLockView.setPinLength(10);
        pinLockView.setTextColor(ContextCompat.getColor(getContext(), R.color.choose_lock_text));
        indicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
        pinLockView.setPinLockListener(new PinLockListener() {
            @Override
            public void onComplete(String pin) {
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onPinChange(int pinLength, String intermediatePin) {
                // As in GetPinPass, the PIN is checked on every digit; once as many digits as the
                // stored PIN has are typed without a match, the entry is wrong.
                String stored = new AppSharedPrefrence(getContext()).getconfirmPin();
                // Worked through with a stored "2580": after "258" neither branch runs, "2581"
                // gives the toast, and "2580" starts home.
                if (intermediatePin.equals(stored)) {
                    startActivity(new Intent(getContext(), MainActivity.class));
                } else if (stored != null && pinLength == stored.length()) {
                    Toast.makeText(getContext(), R.string.wrong_pin, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
