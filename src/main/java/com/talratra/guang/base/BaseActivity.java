package com.talratra.guang.base;

import androidx.fragment.app.FragmentActivity;

/** Base of the content SDK's activities. */
public abstract class BaseActivity extends FragmentActivity {
}
