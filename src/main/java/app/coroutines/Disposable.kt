package app.coroutines

internal interface Disposable {
    fun dispose()
}
