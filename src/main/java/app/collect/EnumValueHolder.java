package app.collect;

/** An enum value with its wire number. */
public interface EnumValueHolder {

    int getNumber();
}
