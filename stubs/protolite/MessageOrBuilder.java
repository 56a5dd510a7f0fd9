// Stands in for protobuf-lite's MessageLiteOrBuilder under a renamed package.
package protolite;

public interface MessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}
