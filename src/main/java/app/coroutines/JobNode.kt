package app.coroutines

/**
 * Node attached to a [job]; disposing it removes it from that job.
 */
internal abstract class JobNode : CompletionHandlerBase(), Disposable, Job {
    lateinit var job: JobRegistry

    override fun isActive() = true
    override fun dispose() {
        job.removeNode(this)
    }
    override val list: NodeList? get() = null
    override fun toString(): String =
        "${DebugStrings.classSimpleName(this)}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
