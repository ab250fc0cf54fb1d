/*
 * Value type with no fields; instances compare by identity only.
 */
package model;

public final class Format {
}
