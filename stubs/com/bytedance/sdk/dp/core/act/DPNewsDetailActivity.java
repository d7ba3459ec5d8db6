// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) DPNewsDetailActivity: the news detail page it opens.
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPNewsDetailActivity extends Activity {
}
