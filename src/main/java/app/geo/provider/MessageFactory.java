/*
 * Contract for factories that check support for a class and build its MessageInfo.
 */
package app.geo.provider;

public interface MessageFactory {
   boolean isSupported(Class type);

   MessageInfo createMessageInfo(Class type);
}
