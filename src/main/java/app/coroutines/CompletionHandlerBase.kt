package app.coroutines

internal abstract class CompletionHandlerBase
