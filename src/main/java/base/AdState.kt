package base

enum class AdState {
    LOADING, LOADED, FAILED
}
