// Stand-in for GMS measurement's DMA consent settings: source and a value per consent type.
package x3;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

public final class l_2 {

    public final int a;
    public final Map<l0_2, j0_2> e;

    public l_2(EnumMap<l0_2, j0_2> values, int source, Boolean adPersonalization, String cpsDisplay) {
        this.a = source;
        this.e = new EnumMap<>(values);
    }

    public l_2(Boolean adUserData, int source, Boolean adPersonalization, String cpsDisplay) {
        EnumMap<l0_2, j0_2> values = new EnumMap<>(l0_2.class);
        values.put(l0_2.AD_USER_DATA, adUserData == null ? j0_2.UNINITIALIZED : adUserData ? j0_2.GRANTED : j0_2.DENIED);
        this.a = source;
        this.e = values;
    }

    /** From the stored text (the source number); nothing stored counts as source 100. */
    public static l_2 b(String stored) {
        int source = 100;
        if (stored != null) {
            try {
                source = Integer.parseInt(stored);
            } catch (NumberFormatException ignored) {
            }
        }
        return new l_2((Boolean) null, source, null, null);
    }

    /** From a params bundle's "ad_user_data" ("granted" or "denied"). */
    public static l_2 c(int source, Bundle bundle) {
        String value = bundle.getString("ad_user_data");
        Boolean granted = "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
        return new l_2(granted, source, null, null);
    }

    @Override
    public String toString() {
        return String.valueOf(this.a);
    }
}
