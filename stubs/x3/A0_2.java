// Stand-in for GMS measurement's TCF preference listener: a TCF change is read again.
package x3;

import android.content.SharedPreferences;

public final class A0_2 implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final B0_2 a;

    public A0_2(B0_2 frontend) {
        this.a = frontend;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            this.a.x();
        }
    }
}
