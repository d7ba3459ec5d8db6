// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) DPDrawPlayActivity: the draw-video play page it opens.
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPDrawPlayActivity extends Activity {
}
