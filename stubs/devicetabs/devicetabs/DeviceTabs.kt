// Stand-in for the device's tabs under Robolectric. Robolectric's own TabHost and TabSpec shadows keep the tabs in the
// shadow and add each tab's indicator straight to the TabHost's frame, where the labels lie on top of one another.
// These two shadows implement nothing, so the platform's TabHost runs as on a device: indicators side by side in the
// TabWidget, the chosen tab's content shown.
package devicetabs

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

object DeviceTabs {
    @Implements(TabHost::class)
    class Host : ShadowViewGroup()

    @Implements(TabHost.TabSpec::class)
    class Spec
}
