package app.coroutines

internal interface Job {
    fun isActive(): Boolean
    val list: NodeList?
}

internal interface JobRegistry {
    fun removeNode(node: JobNode)
}

internal class NodeList
