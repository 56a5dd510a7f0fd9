/*
 * Maps a PowerKeeper mode name in snake_case or camelCase to its snake_case form, for example
 * "noBg" to "no_bg".
 */
package xyz.velvira.galaxy.device;

public final class PowerKeeperModeCanonicalizer {
  public static final PowerKeeperModeCanonicalizer INSTANCE =
      new PowerKeeperModeCanonicalizer();

  private PowerKeeperModeCanonicalizer() {
  }

  public final String canonicalize(String value) {
    if (value == null) return null;
    return switch (value) {
      case "no_restrict", "noRestrict" -> "no_restrict";
      case "miui_auto", "miuiAuto" -> "miui_auto";
      case "restrict_bg", "restrictBg" -> "restrict_bg";
      case "no_bg", "noBg" -> "no_bg";
      // Matching is case-sensitive, so null or any unlisted spelling such as "NO_BG" returns null.
      default -> null;
    };
  }
}
