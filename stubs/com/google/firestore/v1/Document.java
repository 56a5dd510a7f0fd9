// Stands in for Firestore's lite message google.firestore.v1.Document (name, fields, create and update time).
package com.google.firestore.v1;

import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Timestamp;
import firestore.proto.DocumentBuilder;
import firestore.proto.MapEntryDefaults;
import firestore.proto.MethodToInvokeSwitchMapFour;

public final class Document extends FirestoreMessage {
  private static final Document DEFAULT_INSTANCE = new Document();

  static {
    registerDefaultInstance(Document.class, DEFAULT_INSTANCE);
  }

  private String name_ = "";
  private MapFieldLite<String, Value> fields_ = MapFieldLite.emptyMapField();
  private Timestamp createTime_;
  private Timestamp updateTime_;

  public static Document getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (MethodToInvokeSwitchMapFour.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1:
        return new Document();
      case 2:
        return new DocumentBuilder(DEFAULT_INSTANCE);
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0001\u0208\u00022\u0003\u0009\u0004\u0009",
            new Object[] {"name_", "fields_", MapEntryDefaults.defaultEntry, "createTime_", "updateTime_"});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }
}
