/*
 * Empty type with no fields; instances compare by identity only.
 */
package util;

public final class SurfaceSize {
}
