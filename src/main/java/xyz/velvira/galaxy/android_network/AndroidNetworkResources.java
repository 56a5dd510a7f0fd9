/*
 * Holds only a private constructor, so it cannot be instantiated elsewhere.
 */
package xyz.velvira.galaxy.android_network;

public final class AndroidNetworkResources {

    private AndroidNetworkResources() {

    }
}
