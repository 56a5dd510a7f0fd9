package app.strings;

import java.util.Set;

/** A scan rule's hit: the reason's name and the permissions it matched. */
public final class NamedSet {
    public final String name;
    public final Set members;

    public NamedSet(String name, Set members) {
        this.name = name;
        this.members = members;
    }
}
