package it.daltalor.app.axa.com.daltalor.notification.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.models.ReadNotificationRequest
import it.daltalor.app.axa.com.daltalor.notification.NotificationFilters
import it.daltalor.app.axa.com.daltalor.viewmodels.Notification
import timber.log.Timber

/**
 * The notifications shared by the list, filters, detail, menu badge and MainActivity: pages of GetNotificationQuery
 * under the current filters, the local read state and the unread count (refreshed with each first page and read change).
 */
class NotificationRepository private constructor() {

    val notifications = MutableLiveData<List<Notification>>()
    val isLoading = MutableLiveData(false)
    val hasMoreItem = MutableLiveData(false)
    private val filters = MutableLiveData(NotificationFilters())
    private var page = 0
    private var nonLette = 0

    private val service get() = BFFService.getInstance(appContext!!)

    fun getFilters(): LiveData<NotificationFilters> = filters

    /** Applies new filters and reloads from the first page; the same filters again change nothing. */
    fun setFilters(value: NotificationFilters) {
        if (filters.value == value) return
        filters.value = value
        getNotifications()
    }

    fun resetPagination() {
        page = 0
    }

    fun getNotifications() {
        page = 0
        load()
        refreshNonLette()
    }

    fun loadNextPage() {
        page++
        load()
    }

    private fun load() {
        val current = page
        isLoading.value = true
        service.getNotifications(current, PAGE_SIZE, filters.value).subscribe({ list ->
            notifications.value = if (current == 0) list else notifications.value.orEmpty() + list
            hasMoreItem.value = list.size == PAGE_SIZE
            isLoading.value = false
        }, {
            Timber.e(it)
            isLoading.value = false
        })
    }

    /** Looks the id up in the loaded list, else in the newest notifications; calls back only when found. */
    fun getNotificationBy(id: String, callback: (Notification) -> Unit) {
        notifications.value?.firstOrNull { it.idNotification == id }?.let { return callback(it) }
        service.getNotifications(0, BY_ID_SIZE, null).subscribe({ list ->
            list.firstOrNull { it.idNotification == id }?.let(callback)
        }, { Timber.e(it) })
    }

    fun updateLocalNotifications(id: String, read: Boolean) {
        notifications.value?.let { list ->
            list.filter { it.idNotification == id }.forEach { it.read = read }
            notifications.value = list
        }
    }

    fun setReadNotification(request: ReadNotificationRequest) {
        NotificationServiceImpl.setReadNotification(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ refreshNonLette() }, { Timber.e(it) })
    }

    private fun refreshNonLette() {
        NotificationServiceImpl.getUnreadNotificationCount().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ nonLette = it.count }, { Timber.e(it) })
    }

    /** The unread count for the menu badge, "99+" above 99, or null when nothing is unread. */
    fun getNonLetteFormatted(): String? = when {
        nonLette <= 0 -> null
        nonLette > 99 -> "99+"
        else -> nonLette.toString()
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val BY_ID_SIZE = 100
        private val shared by lazy { NotificationRepository() }

        @JvmStatic
        fun getInstance() = shared
    }
}
