package com.lanmezo.capabilities

/** The role switch the remote side asked for last, by its request id. */
class SwitchRequest private constructor() {
    @Volatile
    var id: String? = null

    fun isSameId(other: String?): Boolean = id != null && id == other

    fun clear() {
        id = null
    }

    companion object {
        private val instance = SwitchRequest()

        @JvmStatic
        fun getInstance() = instance
    }
}
