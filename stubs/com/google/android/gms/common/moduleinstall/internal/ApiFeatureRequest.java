// Stand-in for GMS's ApiFeatureRequest: the API features asked for.
package com.google.android.gms.common.moduleinstall.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApiFeatureRequest implements Parcelable {
    public final List<String> features;

    public ApiFeatureRequest(List<String> features) {
        this.features = features;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // GMS's ApiFeatureRequest writes a SafeParcelable layout holding Feature objects and more
        // fields, not a bare string list.
        parcel.writeStringList(features);
    }
}
