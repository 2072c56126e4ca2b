/*
 * A single shared LiveData observer for MyResponse updates; onChanged switches on the status, and
 * the LOADING, SUCCESS and remaining branches are all empty.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import androidx.lifecycle.Observer
import it.daltalor.app.axa.com.daltalor.networking.MyResponse

object CategoryObserver : Observer<MyResponse> {

    override fun onChanged(response: MyResponse) {
        // no action is taken for any status
        when (response.status) {
            MyResponse.Status.LOADING -> {
            }
            MyResponse.Status.SUCCESS -> {
            }
            else -> {
            }
        }
    }
}
