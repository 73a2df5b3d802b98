/*
 * Checks the static helpers in StrUtil, Tools and ChannelUtil by comparing their results with
 * fixed strings. The helpers cover picking a key by a one-based day, parsing numbers leniently,
 * formatting odds, percents and coupon prices, and reading timestamps in seconds or milliseconds.
 * They also cover phrasing time elapsed or remaining, and reading the app channel. No request is
 * stubbed; each test only resets TestBackend first.
 */
package com.braravex.zqmf.rules;

import static org.junit.Assert.assertEquals;

import com.braravex.zqmf.branch.util.ChannelUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import java.util.Arrays;
import com.braravex.zqmf.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared rules of branch.util that the jobs rest on: key choice, numbers, odds, dates, counting time, channel. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {
  @Before
  public void setUp() {
    TestBackend.reset(); // the app keeps the base address in static fields
  }

  /**
   * One minute in milliseconds; the counting-time cases build every offset from it.
   */
  private static final long MIN = 60_000L;

  /** The request signing key is the salt list's entry for the server's day of month (user/GetSalt). */
  @Test
  public void signKeyIsTheEntryOfTheDay() {
    // The index is one-based, so day 2 picks "b". Day 4 is past the three entries, and "a", the
    // first entry, is expected back.
    assertEquals("b", StrUtil.getString(Arrays.asList("a", "b", "c"), 2));
    assertEquals("a", StrUtil.getString(Arrays.asList("a", "b", "c"), 4));
    assertEquals("a", StrUtil.getString(new String[] {"a", "b"}, 0));
    // A JSON array string is read like a list, so day 2 gives "k2". A JSON object is looked up
    // with the day as its key, so 9 finds "k9".
    assertEquals("k2", StrUtil.getString("[\"k1\",\"k2\"]", 2));
    assertEquals("k9", StrUtil.getString("{\"9\":\"k9\"}", 9));
    // Text that is neither array nor object comes back unchanged, and null gives the empty string.
    assertEquals("plain", StrUtil.getString("plain", 5));
    assertEquals("", StrUtil.getString((Object) null, 5));
  }

  @Test
  public void numbersFromServerTextFallBackToZero() {
    assertEquals(12, StrUtil.toInt(" 12 "));
    // "2.9" gives 2, so decimals are cut off, not rounded. The word "null" and other non-numbers
    // give 0 instead of failing.
    assertEquals(2, StrUtil.toInt("2.9"));
    assertEquals(0, StrUtil.toInt("null"));
    assertEquals(0, StrUtil.toInt("x"));
  }

  @Test
  public void oddsAndRatesAreFormatted() {
    assertEquals("1.80", StrUtil.resultStr("1.8", "#0.00"));
    // Empty input formats as zero, while text that is not a number is returned as it is.
    assertEquals("0.00", StrUtil.resultStr("", "#0.00"));
    assertEquals("abc", StrUtil.resultStr("abc", "#0.00"));
    // Fractions become percents with trailing zeros dropped: 0.456 is "45.6%" and 0.5 is "50%".
    assertEquals("45.6%", StrUtil.formatPercent("0.456"));
    assertEquals("50%", StrUtil.formatPercent("0.5"));
    assertEquals("4.00", Tools.reserve2f(Tools.computeCouponPrice(10, 2, 3, 1)));
    assertEquals(0.0, Tools.computeCouponPrice(5, 2, 3, 1), 0);
  }

  /** Server times come in seconds or milliseconds; odds changes are stamped with the minute of play. */
  @Test
  public void timesInSecondsOrMillisReadAlike() {
    // 1700000000 is read as seconds and 1700000000000 as milliseconds, so both format to the same
    // minute.
    assertEquals(Tools.mathTimeToFormat(1700000000000L, "yyyy-MM-dd HH:mm"), Tools.mathTimeToFormat(1700000000L, "yyyy-MM-dd HH:mm"));
    assertEquals("", Tools.mathTime_s("0", "yyyy"));
    // A change 25 minutes after the start is labelled "25'". A change 1000 s before the start
    // falls back to the change's own month-day time.
    assertEquals("25'", Tools.getTimeForOdds(1700000000L, 1700000000L + 25 * 60));
    assertEquals(Tools.mathLongTimeToFormat(1699999000000L, "MM-dd HH:mm"), Tools.getTimeForOdds(1700000000L, 1699999000L));
    // date2TimeStamp answers in seconds as text, so formatting 1700000000000 ms and parsing it
    // back gives "1700000000". Unparsable text gives "0".
    assertEquals("1700000000", Tools.date2TimeStamp(Tools.mathLongTimeToFormat(1700000000000L, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
    assertEquals("0", Tools.date2TimeStamp("soon", "yyyy-MM-dd"));
  }

  @Test
  public void countingTimeAgoAndLeft() {
    long now = System.currentTimeMillis();
    // The extra 1000 ms in the next cases keeps each one clear of a unit boundary while the clock
    // moves between reading now and the call.
    assertEquals("刚刚", Tools.CountTime(now - 30_000L));
    assertEquals("5分钟前", Tools.CountTime(now - 5 * MIN - 1000));
    // Input in seconds and input as a string are counted the same as milliseconds.
    assertEquals("3小时前", Tools.CountTime((now - 3 * 60 * MIN - 1000) / 1000));
    assertEquals("2天前", Tools.CountTime(String.valueOf(now - 2 * 24 * 60 * MIN - 1000)));
    // Forty days back is past the relative wording and shows as a plain date. Text that is not a
    // time comes back unchanged.
    assertEquals(Tools.mathLongTimeToFormat(now - 40 * 24 * 60 * MIN, "yyyy-MM-dd"), Tools.CountTime(now - 40 * 24 * 60 * MIN));
    assertEquals("someday", Tools.CountTime("someday"));
    // A time already past gives "". The 500 ms added to future times absorbs the delay before the
    // call: 1 day, 62 minutes and 3 s reads "1天01:02:03".
    assertEquals("", Tools.headLineTime(now - 1000));
    assertEquals("1天01:02:03", Tools.headLineTime(System.currentTimeMillis() + ((24 * 60 + 62) * 60 + 3) * 1000L + 500));
    assertEquals("00:00:09", Tools.headLineTime(System.currentTimeMillis() + 9500));
  }

  @Test
  public void channelIsEmptyWhenTheManifestNamesNone() {
    assertEquals("", ChannelUtil.getChannel(RuntimeEnvironment.getApplication()));
  }
}
