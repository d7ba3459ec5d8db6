package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the dramas loaded for the notification to its remote views, which show the first one.
 */
public final class DramaFetchCallback implements Function1<List<? extends DramaItem>, Unit> {
    private final DramaNotificationRemoteViews remoteViews;
    private final BooleanCallback<Boolean> callback;

    public DramaFetchCallback(DramaNotificationRemoteViews remoteViews, BooleanCallback<Boolean> callback) {
        this.remoteViews = remoteViews;
        this.callback = callback;
    }

    @Override
    public Unit invoke(List<? extends DramaItem> dramaList) {
        remoteViews.handleDramaList(callback, dramaList);
        return Unit.INSTANCE;
    }
}
