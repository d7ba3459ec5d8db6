package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.utils.date.DateStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

/** Job: general utilities (decimals, dates, external text files) as the program calls them; hashing names its algorithm by a hidden string. */
@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {

    @Test
    public void decimalsAsTheRewardDialogsReckonBalances() {
        // UnlockDramaDialog2 / DataCenter divide at a scale; the red-packet dialogs subtract exactly
        assertEquals("0.67", DecimalUtils.divideStringsScaled("2", "3", 2));
        assertEquals(new BigDecimal("0.20"), DecimalUtils.subtractBigDecimal("0.30", "0.1"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeScaleIsRefused() {
        DecimalUtils.divideStringsScaled("1", "2", -1);
    }

    @Test
    public void daysBetweenCountsWholeCalendarDays() {
        // as the check-in counts its run of days (and the stores name their day by formatDate)
        Calendar late = Calendar.getInstance();
        late.clear();
        late.set(2024, Calendar.MARCH, 5, 23, 59);
        Calendar early = Calendar.getInstance();
        early.clear();
        early.set(2024, Calendar.FEBRUARY, 28, 0, 1);
        assertEquals("2024-03-05", DateUtil.formatDate(late.getTime(), DateStyle.YYYY_MM_DD));
        assertEquals(6, DateUtil.daysBetween(late.getTime(), early.getTime()));
    }

    @Test
    public void aPatternFormattedInOneLocaleIsFormattedInTheNextLocaleAsked() {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MARCH, 5);
        assertEquals("March", DateUtil2.formatDateWith(day.getTime(), "MMMM", Locale.US));
        assertEquals("mars", DateUtil2.formatDateWith(day.getTime(), "MMMM", Locale.FRANCE));
    }

    @Test
    public void aTextWrittenOrAppendedToTheExternalFileReportsSuccess() {
        // ClipboardProviderHelper appends its records so; the file reads back whole
        assertTrue(FileUtils8.writeText(RuntimeEnvironment.getApplication(), "records.txt", "first"));
        assertTrue(FileUtils8.appendTextToFile(RuntimeEnvironment.getApplication(), "records.txt", "second", "\n"));
        assertEquals("firstsecond\n", FileUtils8.readExternalText(RuntimeEnvironment.getApplication(), "records.txt"));
    }

    @Test
    public void aOneArgumentCallbackPassesTheCastToAOneArgumentFunction() {
        // Callback2, Kotlin's one-argument function as the play and view callbacks implement it
        Callback2<String, Object> callback = text -> null;
        assertSame(callback, CastChecksKt.checkFunctionArity(callback, 1));
    }
}
