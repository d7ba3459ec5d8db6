package com.syvetor.drama.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppStatsStore;
import unnamed.MmkvProvider;

/** Content job 6: the A/B user group the server names is kept in the stats store; an empty group matches nobody. */
@RunWith(RobolectricTestRunner.class)
public class UserGroupTestManagerTest {

    @Test
    public void groupValuesAreStoredAndAnEmptyGroupMatchesNobody() {
        MmkvProvider.getInstance().initialize();
        UserGroupTestManager manager = UserGroupTestManager.Companion.getInstance();

        manager.setPartner("0,1,2");
        manager.setRegion("3");
        assertEquals("0,1,2", AppStatsStore.INSTANCE.getPartner());
        assertEquals("3", AppStatsStore.INSTANCE.getRegion());

        assertFalse(manager.matchesToken(""));
        assertFalse(manager.matchesToken(null));
    }
}
