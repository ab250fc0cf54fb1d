/*
 * Empty request type with no fields or behaviour.
 */
package appevents;

public final class EventRequest {
}
