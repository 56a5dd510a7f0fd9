// Stand-in for google.type.LatLng as a protobuf-javalite message (no served lite artefact holds it).
package com.google.type;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import geoproto.LatLngBuilder;

public final class LatLng extends GeneratedMessageLite<LatLng, LatLngBuilder> {

    private static final LatLng DEFAULT_INSTANCE = new LatLng();

    private static volatile Parser<LatLng> parser;

    static {
        GeneratedMessageLite.registerDefaultInstance(LatLng.class, DEFAULT_INSTANCE);
    }

    private double latitude_;

    private double longitude_;

    private LatLng() {
    }

    public double getLatitude() {
        return latitude_;
    }

    public double getLongitude() {
        return longitude_;
    }

    /** Sets both fields; only the builder calls it, on its copy. */
    public void setFields(double latitude, double longitude) {
        latitude_ = latitude;
        longitude_ = longitude;
    }

    public static LatLng getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LatLngBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LatLng();
            case NEW_BUILDER:
                return new LatLngBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Two double fields, numbers 1 and 2.
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000",
                        new Object[] {"latitude_", "longitude_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LatLng> result = parser;
                if (result == null) {
                    synchronized (LatLng.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }
}
