package it.daltalor.app.axa.com.daltalor.common

/**
 * Supplies the ProfileStore singleton instance
 */
internal object ProfileStoreInstanceProvider :
    () -> ProfileStore {
    /**
     * Every call returns the same holder instance, so callers can take a () -> ProfileStore.
     */
    override fun invoke(): ProfileStore {
        return ProfileStore.instance
    }
}
