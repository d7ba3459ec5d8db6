package unnamed

import android.view.View

/** Asks the main page to show the new-user guide over the target view, with rounded corners of the given radius. */
class MainPlayEventSubscriber(val targetView: View, val cornerRadius: Int)
