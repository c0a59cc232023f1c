package app.tiktok.query

import app.tiktok.data.TiktokData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The history lookups the screens call; their bodies are the compiled coroutine bodies ByUrl and
// SavedTypeZero/One/TwoByUrl, run on the IO dispatcher (Room refuses the main thread).

@Suppress("UNCHECKED_CAST")
private suspend fun lookUp(job: Any): TiktokData? =
    withContext(Dispatchers.IO, job as suspend CoroutineScope.() -> TiktokData?)

/** The first saved item of [url], whatever its type. */
suspend fun savedByUrl(url: String): TiktokData? = lookUp(ByUrl(url, null))

suspend fun savedTypeZeroByUrl(url: String): TiktokData? = lookUp(SavedTypeZeroByUrl(url, null))

suspend fun savedTypeOneByUrl(url: String): TiktokData? = lookUp(SavedTypeOneByUrl(url, null))

suspend fun savedTypeTwoByUrl(url: String): TiktokData? = lookUp(SavedTypeTwoByUrl(url, null))
