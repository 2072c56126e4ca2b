/*
 * Runs the registered version callbacks in String key order. It starts after the version last
 * stored in ProfileStore and stops at projectVersion when that key is registered. Once nothing is
 * left, it stores projectVersion as the last processed version.
 */
package it.daltalor.app.axa.com.daltalor.common

class VersionManager(
    private val projectVersion: String = "4.13.0"
) {
    private val versionMap: MutableMap<String, () -> Unit> = HashMap()
    fun getVersionList(): Map<String, () -> Unit> = versionMap


    /**
     * Returns the key after currVersion, capped at projectVersion when that key exists. An
     * unregistered currVersion has index -1, so it yields the first key. E.g. keys a,b,c with
     * projectVersion b: a gives b, b gives null.
     */
    private fun getNextVersionName(currVersion: String): String? {
        val map = versionMap.toSortedMap()
        val indexCurrentVersion = map.keys.indexOf(currVersion)
        val indexProjectVersion = map.keys.indexOf(projectVersion)

        return if(indexCurrentVersion + 1 < map.keys.size && ( indexProjectVersion == -1 || indexCurrentVersion + 1 <= indexProjectVersion ))
             map.keys.elementAt(indexCurrentVersion + 1)
        else
            null
    }

    /**
     * Recurses once per version run, so each callback runs at most once per call chain.
     */
    fun processVersions(currVersion: String? = ProfileStore.getInstance().lastVersionName) {

        val map = versionMap.toSortedMap()

        if(map.isEmpty()) {
            ProfileStore.getInstance().storeLastVersionName(projectVersion)
            return
        }

        // With no stored version, the first key's callback runs even if it sorts after
        // projectVersion.
        if(currVersion == null) {
            map[map.keys.elementAt(0)]?.invoke()
            processVersions(map.keys.elementAt(0))
        } else {
            val nextVersion = getNextVersionName(currVersion)

            if(nextVersion!=null) {
                "Start process version: $nextVersion"
                map[nextVersion]?.invoke()
                "Finish process version: $nextVersion"
                processVersions(nextVersion)
            } else {
                ProfileStore.getInstance().storeLastVersionName(projectVersion)
            }

        }
    }

}
