// Stand-in for AndroidX core's font callback: keeps the typeface delivered.
package A4;

import android.graphics.Typeface;

public class l_2 {

    public Typeface a;

    /** onFontRetrieved */
    public void d(Typeface typeface) {
        this.a = typeface;
    }
}
