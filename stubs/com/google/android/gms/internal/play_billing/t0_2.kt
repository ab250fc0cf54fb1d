// Stand-in for an outside library's helper: a failed Result, made by kotlin-stdlib.
package com.google.android.gms.internal.play_billing

object t0_2 {
  @JvmStatic
  fun g(exception: Throwable): Result<Nothing> = Result.failure(exception)
}
