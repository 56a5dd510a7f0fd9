/*
 * Fills a Firestore CommitRequest through a lite protobuf builder: setDatabase sets the database
 * name and addWrites appends one Write, each calling copyOnWrite first so the working instance can
 * be changed.
 */
package firestore.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.firestore.v1.CommitRequest;
import com.google.firestore.v1.Write;

/**
 * Protobuf type {@code google.firestore.v1.CommitRequest}
 */
public final class CommitRequestBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public final void setDatabase(java.lang.String value) {
    copyOnWrite();
    ((CommitRequest) instance).setDatabase(value);
  }

  /**
   * Each call appends, so writes accumulate in call order rather than replacing earlier ones.
   */
  public final void addWrites(Write value) {
    copyOnWrite();
    ((CommitRequest) instance).addWrites(value);
  }

  public CommitRequestBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

}
