/*
 * Holds a working value and a volatile published copy; both start as the constructor's value.
 */
package util;

public final class StateHolder {
    public Object value;
    public final HandlerWrapper handler;
    public volatile Object publishedValue;

    public StateHolder(Object value, HandlerWrapper handler) {
        this.value = value;
        this.publishedValue = value;
        this.handler = handler;
    }
}
