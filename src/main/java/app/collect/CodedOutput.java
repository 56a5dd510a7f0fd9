package app.collect;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Wire-format output to a stream; the sizes and the writing hand on to protobuf-javalite. */
public final class CodedOutput {
    final CodedOutputStream stream;

    public CodedOutput(OutputStream out) {
        this.stream = CodedOutputStream.newInstance(out);
    }

    public void flush() throws IOException {
        this.stream.flush();
    }

    public static int varint32Size(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    public static int varint64Size(long value) {
        return CodedOutputStream.computeUInt64SizeNoTag(value);
    }

    public static int int32Size(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    public static int stringSize(String value) {
        return CodedOutputStream.computeStringSizeNoTag(value);
    }
}
