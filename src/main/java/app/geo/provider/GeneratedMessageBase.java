package app.geo.provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The base of the generated geo messages: the method hook, the default-instance registry and the mutable flag. */
public abstract class GeneratedMessageBase extends AbstractMessageBase {
   private static final Map<Class<?>, GeneratedMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
   // Cleared when the message is built or registered as a default instance.
   boolean mutable = true;

   // method: 1 get memoized isInitialized, 2 set it, 3 message info, 4 new instance, 5 new builder, 6 default instance.
   public abstract Object invokeMethod(int method, GeneratedMessageBase other);

   public static void registerDefaultInstance(Class type, GeneratedMessageBase instance) {
      instance.mutable = false;
      DEFAULT_INSTANCES.put(type, instance);
   }

   // The registered default instance of type; its class is initialised first if it has not registered yet.
   static GeneratedMessageBase getDefaultInstance(Class type) {
      GeneratedMessageBase instance = DEFAULT_INSTANCES.get(type);
      if (instance == null) {
         try {
            Class.forName(type.getName(), true, type.getClassLoader());
         } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Class initialization cannot fail.", e);
         }
         instance = DEFAULT_INSTANCES.get(type);
      }
      if (instance == null) {
         throw new IllegalStateException("No default instance registered for " + type.getName());
      }
      return instance;
   }

   public boolean isMutable() {
      return mutable;
   }
}
