// Stand-in for the Pangle content SDK's com.bytedance.sdk.dp.core.act.DPDrawPlayActivity: its short video play page.
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPDrawPlayActivity extends Activity {
}
