// Stands in for protobuf-lite's MessageLiteOrBuilder under a renamed name.
package F5;

public interface W1_2 extends com.google.protobuf.MessageLiteOrBuilder {}
