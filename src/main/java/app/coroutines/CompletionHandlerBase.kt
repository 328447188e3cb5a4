package app.coroutines

internal abstract class CompletionHandlerBase {
    abstract fun invoke(cause: Throwable?)
}
