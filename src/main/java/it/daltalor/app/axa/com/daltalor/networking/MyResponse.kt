/*
 * Wraps a call's state as loading, success with data, or error.
 */
package it.daltalor.app.axa.com.daltalor.networking

/**
 * With a private constructor, each state comes from its factory: only SUCCESS holds data, and only
 * ERROR holds an error, which may be null.
 */
class MyResponse private constructor(val status: Status, val data: Any?, val error: Throwable?) {

    enum class Status {
        LOADING, SUCCESS, ERROR
    }

    companion object {

        fun loading(): MyResponse {
            return MyResponse(Status.LOADING, null, null)
        }

        fun success(data: Any): MyResponse {
            return MyResponse(Status.SUCCESS, data, null)
        }

        fun error(e: Throwable?): MyResponse {
            return MyResponse(Status.ERROR, null, e)
        }
    }
}
