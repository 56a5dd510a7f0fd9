package app.geo.provider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The builder base of the geo messages: edits a mutable copy of the message it was made from. */
public abstract class MessageWrapperBase {
   public GeneratedMessageBase message;

   public MessageWrapperBase(GeneratedMessageBase defaultInstance) {
      this.message = (GeneratedMessageBase)defaultInstance.invokeMethod(4, null);
   }

   // Builds: freezes the message being edited and returns it.
   public GeneratedMessageBase buildPartial() {
      message.mutable = false;
      return message;
   }

   // The same build, typed as the message base.
   public AbstractMessageBase build() {
      return buildPartial();
   }

   // Copy on write: a new mutable message takes the fields of the current one and replaces it.
   public void copyOnWriteInternal() {
      GeneratedMessageBase copy = (GeneratedMessageBase)message.invokeMethod(4, null);
      try {
         for (Class<?> type = message.getClass(); type != GeneratedMessageBase.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
               if (!Modifier.isStatic(field.getModifiers())) {
                  field.setAccessible(true);
                  field.set(copy, field.get(message));
               }
            }
         }
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
      message = copy;
   }
}
