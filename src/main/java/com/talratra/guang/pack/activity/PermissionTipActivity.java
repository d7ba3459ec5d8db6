package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppCore;

/** Shows why a permission is asked (the text comes with the intent) until a {@link DismissEvent} is posted. */
public class PermissionTipActivity extends Activity {

    /** Posted (sticky) when the permission request is over. */
    public static class DismissEvent {
    }

    /** Opens the tip page with this text; the returned action closes it. */
    public static Runnable showTip(String tip) {
        Context context = AppCore.getApplication();
        context.startActivity(new Intent(context, PermissionTipActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("tip", tip));
        return () -> EventBus.getDefault().postSticky(new DismissEvent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER_HORIZONTAL);
        tip.setPadding(48, 48, 48, 48);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof CharSequence) {
                    tip.setText((CharSequence) value);
                    break;
                }
            }
        }
        setContentView(tip);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
