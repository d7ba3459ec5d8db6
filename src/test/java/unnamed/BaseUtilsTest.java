package unnamed;

import static org.junit.Assert.assertEquals;

import com.syvetor.basis.utils.date.DateStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Job: general utilities (decimals, dates, hex). */
@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {

    @Test
    public void decimalsRoundHalfUpAtTheGivenScale() throws Exception {
        assertEquals("3.01", DecimalUtils.addStringsScaled("1.005", "2", 2));
        assertEquals("0.33", DecimalUtils.divideStringsScaled("1", "3", 2));
        assertEquals(0.3, DecimalUtils.addDoubles(0.1, 0.2), 0.0);
    }

    @Test(expected = IllegalAccessException.class)
    public void negativeScaleIsRefused() throws Exception {
        DecimalUtils.addStringsScaled("1", "2", -1);
    }

    @Test
    public void datesFormatAndParseByStyle() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, 5);
        assertEquals("2024-03-05", DateUtil.formatDate(c.getTime(), DateStyle.YYYY_MM_DD));
        assertEquals(c.getTime(), DateUtil.parseDate("2024-03-05", DateStyle.YYYY_MM_DD));
    }

    @Test
    public void bytesToHex() {
        assertEquals("00ff10", Md5Utils.toHexString(new byte[]{0, (byte) 0xff, 0x10}, false));
        assertEquals("00FF10", Md5Utils.toHexString(new byte[]{0, (byte) 0xff, 0x10}, true));
    }
}
