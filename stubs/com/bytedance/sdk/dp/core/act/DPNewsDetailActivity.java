// Stand-in for the Pangle content SDK's com.bytedance.sdk.dp.core.act.DPNewsDetailActivity: its news detail page.
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPNewsDetailActivity extends Activity {
}
