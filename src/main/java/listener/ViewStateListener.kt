package listener

interface ViewStateListener {
    fun onStart()
    fun onUpdate()
    fun onFinish()
}
