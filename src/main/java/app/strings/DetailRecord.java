package app.strings;

/** A cached setting's detail, written as its text. */
public final class DetailRecord {
    public final String text;

    public DetailRecord(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
