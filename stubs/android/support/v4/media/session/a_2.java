// Stand-in for an outside library's helper: a one-element list, made by kotlin-stdlib.
package android.support.v4.media.session;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    public static List<Object> F(Object element) {
        return CollectionsKt.listOf(element);
    }
}
