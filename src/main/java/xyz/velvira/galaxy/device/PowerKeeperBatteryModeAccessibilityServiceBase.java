/*
 * An accessibility service that, while the observation store reports an active capture, reads the
 * PowerKeeper window and saves the battery mode whose option is checked. Each event from that
 * package walks the whole node tree and collects checked or selected nodes. The text of each such
 * node, then of its parent, is matched against per-mode label lists. A mode is saved only when the
 * text names exactly one mode, so containers mentioning several modes are ignored. The observation
 * store is created lazily on first use.
 */
package xyz.velvira.galaxy.device;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Records the battery mode selected on the MIUI PowerKeeper screen while a capture is active.
 */
public class PowerKeeperBatteryModeAccessibilityServiceBase extends AccessibilityService {
  /**
   * Events from any other package are ignored before any tree walk starts.
   */
  private static final String MIUI_POWERKEEPER_PACKAGE = "com.miui.powerkeeper";
  /**
   * These are the snake_case forms that PowerKeeperModeCanonicalizer returns unchanged.
   */
  public static final String MODE_MIUI_AUTO = "miui_auto";
  public static final String MODE_NO_BG = "no_bg";
  public static final String MODE_NO_RESTRICT = "no_restrict";
  public static final String MODE_RESTRICT_BG = "restrict_bg";
  public static final Companion Companion = new Companion();
  /**
   * Each label must be lower case, because parseSingleMode lower-cases the text with Locale.ROOT
   * before the substring test; a label containing capitals would never match.
   */
  private static final List<String> NO_RESTRICTIONS_LABELS = CollectionsKt.listOf(new String[]{"no restrictions", "no restriction",
      "\u0431\u0435\u0437 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0439",
      "\u043d\u0435\u0442 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0439"});
  private static final List<String> MIUI_AUTO_LABELS = CollectionsKt.listOf(new String[]{"battery saver", "recommended",
      "\u044d\u043a\u043e\u043d\u043e\u043c\u0438\u044f \u0431\u0430\u0442\u0430\u0440\u0435\u0438",
      "\u0440\u0435\u043a\u043e\u043c\u0435\u043d\u0434\u0443\u0435\u0442\u0441\u044f",
      "\u0443\u043c\u043d\u044b\u0439 \u0440\u0435\u0436\u0438\u043c"});
  private static final List<String> RESTRICT_BG_LABELS = CollectionsKt.listOf(new String[]{"restrict background apps",
      "restrict background app",
      "\u043c\u044f\u0433\u043a\u043e\u0435 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0435"});
  private static final List<String> NO_BG_LABELS = CollectionsKt.listOf(new String[]{"restrict background activity",
      "\u0436\u0435\u0441\u0442\u043a\u043e\u0435 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0435",
      "\u0437\u0430\u043f\u0440\u0435\u0442 \u0444\u043e\u043d\u043e\u0432\u043e\u0439 \u0430\u043a\u0442\u0438\u0432\u043d\u043e\u0441\u0442\u0438"});
  /**
   * Built on first access rather than while the service object is constructed, since the store
   * takes the service itself as its argument.
   */
  private final kotlin.Lazy<OemBatteryModeObservationStore> observationStore = LazyKt.lazy(() -> createObservationStore(this));

  private final OemBatteryModeObservationStore getObservationStore() {
    return observationStore.getValue();
  }

  private static final OemBatteryModeObservationStore createObservationStore(
    PowerKeeperBatteryModeAccessibilityServiceBase service) {
    return new OemBatteryModeObservationStore(service);
  }

  @Override
  public void onAccessibilityEvent(AccessibilityEvent event) {
    CharSequence packageName = event != null ? event.getPackageName() : null;
    String eventPackage = packageName != null ? packageName.toString() : null;
    // The && short-circuits, so isCaptureActive, and with it the lazy store creation, runs only
    // for PowerKeeper events.
    if (Intrinsics.areEqual(eventPackage, MIUI_POWERKEEPER_PACKAGE) && getObservationStore().isCaptureActive()) {
      // A null root window drops the event without saving anything.
      AccessibilityNodeInfo root = getRootInActiveWindow();
      if (root != null) {
        String mode = findCheckedMode(root);
        if (mode != null) {
          getObservationStore().saveObservedMode(mode);
        }
      }
    }
  }

  @Override
  public void onInterrupt() {
  }

  private final String findCheckedMode(AccessibilityNodeInfo root) {
    List<AccessibilityNodeInfo> checkedNodes = new ArrayList<>();
    collectCheckedNodes(root, checkedNodes);
    // Nodes come in pre-order, so the first checked node, in tree order, whose text names a single
    // mode wins.
    for (AccessibilityNodeInfo node : checkedNodes) {
      String mode = parseSingleMode(collectText(node));
      if (mode != null) {
        return mode;
      }
      // The label is often on the row that contains the checked control.
      AccessibilityNodeInfo parent = node.getParent();
      // Only the immediate parent is tried; higher ancestors are not searched.
      if (parent != null) {
        String parentMode = parseSingleMode(collectText(parent));
        if (parentMode != null) {
          return parentMode;
        }
      }
    }
    return null;
  }

  private final void collectCheckedNodes(
    AccessibilityNodeInfo node,
    List<AccessibilityNodeInfo> output) {
    // Both checked and selected nodes count. A node is added before its children are visited,
    // which gives pre-order output.
    if (node.isChecked() || node.isSelected()) {
      output.add(node);
    }
    int childCount = node.getChildCount();
    for (int i = 0; i < childCount; i++) {
      // Null children are skipped. The recursion has no depth limit and covers the whole subtree.
      AccessibilityNodeInfo child = node.getChild(i);
      if (child != null) {
        collectCheckedNodes(child, output);
      }
    }
  }

  private final String collectText(AccessibilityNodeInfo node) {
    ArrayList<String> texts = new ArrayList<>();
    collectText(node, texts);
    // Joins the pieces with single spaces; a limit of -1 means no truncation, so the "..." marker
    // is never applied.
    return CollectionsKt.joinToString(texts, " ", "", "", -1, "...", null);
  }

  private final void collectText(AccessibilityNodeInfo node, List<String> output) {
    // Text and then content description are taken from each node, skipping blank values, before
    // its descendants. A row's text therefore includes its child labels.
    CharSequence text = node.getText();
    if (text != null) {
      String value = text.toString();
      if (!StringsKt.isBlank(value)) {
        output.add(value);
      }
    }
    CharSequence contentDescription = node.getContentDescription();
    if (contentDescription != null) {
      String value = contentDescription.toString();
      if (!StringsKt.isBlank(value)) {
        output.add(value);
      }
    }
    int childCount = node.getChildCount();
    for (int i = 0; i < childCount; i++) {
      AccessibilityNodeInfo child = node.getChild(i);
      if (child != null) {
        collectText(child, output);
      }
    }
  }

  /** Returns the mode only when the text matches labels of exactly one mode. */
  private final String parseSingleMode(String text) {
    // Each list stops at its first match, so a mode is added at most once. For example, "No
    // restrictions Recommended" matches two modes and returns null, while "No restrictions" alone
    // returns "no_restrict".
    String lower = text.toLowerCase(Locale.ROOT);
    Set<String> modes = new LinkedHashSet<>();
    for (String label : NO_RESTRICTIONS_LABELS) {
      if (StringsKt.contains(lower, label, false)) {
        modes.add(MODE_NO_RESTRICT);
        break;
      }
    }
    for (String label : MIUI_AUTO_LABELS) {
      if (StringsKt.contains(lower, label, false)) {
        modes.add(MODE_MIUI_AUTO);
        break;
      }
    }
    for (String label : RESTRICT_BG_LABELS) {
      if (StringsKt.contains(lower, label, false)) {
        modes.add(MODE_RESTRICT_BG);
        break;
      }
    }
    for (String label : NO_BG_LABELS) {
      if (StringsKt.contains(lower, label, false)) {
        modes.add(MODE_NO_BG);
        break;
      }
    }
    return modes.size() == 1 ? modes.iterator().next() : null;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
