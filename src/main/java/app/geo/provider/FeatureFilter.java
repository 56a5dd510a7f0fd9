package app.geo.provider;

/** Tells whether an int is one of an enum field's known numbers. */
public interface FeatureFilter {
   boolean accepts(int value);
}
