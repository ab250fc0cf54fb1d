/*
 * A unit of work run through perform, with no arguments or result.
 */
package appevents;

public interface EventTask {
    void perform();
}
