package xyz.velvira.galaxy;

import xyz.velvira.galaxy.device.PowerKeeperBatteryModeAccessibilityServiceBase;

/**
 * The app's accessibility service, declared in the manifest under this name; the battery reader
 * checks that this component is enabled.
 */
public final class XiaomiBatteryModeAccessibilityService extends PowerKeeperBatteryModeAccessibilityServiceBase {
}
