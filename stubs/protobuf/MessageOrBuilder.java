// Stands in for protobuf-lite's MessageLiteOrBuilder under a renamed package.
package protobuf;

public interface MessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}
