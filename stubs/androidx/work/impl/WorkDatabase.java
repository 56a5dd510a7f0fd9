// Stands in for AndroidX WorkManager's WorkDatabase: the ids of the work waiting to be scheduled.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

public class WorkDatabase {
  public final List<String> eligibleWorkSpecIds = new ArrayList<>();
}
