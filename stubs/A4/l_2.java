// Stand-in for AndroidX core's font callback: keeps the typeface delivered.
package A4;

import android.graphics.Typeface;

public class l_2 {

    public Typeface typeface;

    public void onFontRetrieved(Typeface typeface) {
        this.typeface = typeface;
    }
}
