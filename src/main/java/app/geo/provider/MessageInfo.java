package app.geo.provider;

/** The field table of a message: its default instance, its info string and the objects the string points at. */
public final class MessageInfo {
   final GeneratedMessageBase defaultInstance;
   final String info;
   final Object[] objects;

   public MessageInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
      this.defaultInstance = defaultInstance;
      this.info = info;
      this.objects = objects;
   }
}
