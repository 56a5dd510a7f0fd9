// Stand-in for GMS measurement's consent types.
package x3;

public enum l0_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
