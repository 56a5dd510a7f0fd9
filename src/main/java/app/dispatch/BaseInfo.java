package app.dispatch;

/** What identifies a task: its id, its kind and the name it works on. */
public class BaseInfo {
    public final int id;
    public final int kind;
    public final String name;

    public BaseInfo(int id, int kind, String name) {
        this.id = id;
        this.kind = kind;
        this.name = name;
    }
}
