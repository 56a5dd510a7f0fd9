package app.collect;

import java.util.List;

/** A message's repeated field. */
public interface ProtoList extends List {

    ProtoList mutableCopyWithCapacity(int capacity);
}
