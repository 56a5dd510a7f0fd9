/*
 * Declares no members beyond a private constructor, so it cannot be instantiated from outside.
 */
package xyz.velvira.galaxy.device;

public final class ResourceIds {
  private ResourceIds() {
  }
}
